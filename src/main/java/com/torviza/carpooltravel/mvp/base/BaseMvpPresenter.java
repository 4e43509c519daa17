/*
 * Presenter base that builds its model in the constructor and reaches its view only through a weak
 * reference set by bindView.
 */
package com.torviza.carpooltravel.mvp.base;

import android.util.Log;

import java.lang.ref.WeakReference;

public abstract class BaseMvpPresenter<V extends BaseMvpView,M extends BaseMvpModel,C> {
	
	public M model;
	private static final String TAG="BaseMvpPresenter";
	
	public WeakReference<V> viewRef;
	
	public void bindView(V view) {
		this.viewRef=new WeakReference<V>(view);
		
		Log.i(TAG, "bindView: "+this.viewRef);
		
	}
	
	public BaseMvpPresenter() {
		
		// createModel runs inside this base constructor, so subclass field initializers have not
		// run yet when it is called.
		this.model=createModel();
	}
	
	public V getView() {
		
		return viewRef!=null ? viewRef.get():null;
	}
	
	
	
	
	public abstract M createModel();
	
	public abstract C getData();
	
	
	
	public void unBindView() {
		Log.i(TAG, "unBindView: ");
		if (viewRef!=null) {
			viewRef.clear();
			viewRef=null;
		}
		System.gc();
		
	}
	
	

}

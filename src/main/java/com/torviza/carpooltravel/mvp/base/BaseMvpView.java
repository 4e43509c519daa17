/*
 * Activity base that, in onCreate, creates its presenter, binds itself to it and then calls
 * initData; onDestroy unbinds it so the presenter stops returning this view.
 */
package com.torviza.carpooltravel.mvp.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.torviza.carpooltravel.base.BaseCompatActivity;

public abstract class BaseMvpView<P extends BaseMvpPresenter,C> extends BaseCompatActivity {

	public P presenter;
	
	
	
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The presenter is created and bound before initData, so subclasses can use it there.
		this.presenter=createPresenter();
		this.presenter.bindView(this);
		initData();
	}
	
	
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// presenter is set only in onCreate, so this relies on onCreate having completed.
		this.presenter.unBindView();
		
	}
	
	public abstract P createPresenter();
	public abstract C createModel();
	protected abstract void initData();

}

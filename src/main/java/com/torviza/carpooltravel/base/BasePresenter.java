package com.torviza.carpooltravel.base;

import java.lang.ref.WeakReference;

/**
 * Presenter base that holds its view through a WeakReference, so a presenter that outlives its
 * screen does not keep the activity or fragment alive. Callers check isViewAttached, or check
 * getView for null.
 */
public abstract class BasePresenter<V extends BaseView> implements Presenter {
    protected WeakReference<V> viewRef;

    public BasePresenter(V view){
        attachView(view);
    }

    private void attachView(V view) {
        this.viewRef = new WeakReference<>(view);
    }

    @Override
    public void detachView() {
        // After detachView, getView returns null and isViewAttached returns false; a second call
        // does nothing.
        if (viewRef != null){
            viewRef.clear();
            viewRef = null;
        }
    }

    public V getView(){
        return viewRef != null ? viewRef.get() : null;
    }

    public boolean isViewAttached(){
        return viewRef != null && viewRef.get() != null;
    }

}

package com.qh.scrblibrary.base;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import java.lang.ref.WeakReference;

/**
 * Holds its view weakly. Screens that add it as a lifecycle observer get onCreate and onDestroy.
 */
public abstract class BasePresenter implements LifecycleObserver {

    /**
     * Never null; get() returns null until attachView.
     */
    protected WeakReference<IBaseView> baseView = new WeakReference<>(null);

    public void attachView(IBaseView view) {
        baseView = new WeakReference<>(view);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate(LifecycleOwner owner) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    protected void onDestroy(LifecycleOwner owner) {
    }
}

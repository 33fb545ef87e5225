package com.qh.scrblibrary.http;

import com.qh.scrblibrary.util.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Hands the unwrapped data to getData. Network errors and failed results reach error with their
 * message.
 */
public abstract class BaseObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        getData(t);
    }

    @Override
    public void onError(Throwable e) {
        error(e.getMessage());
    }

    @Override
    public void onComplete() {
    }

    protected abstract void getData(T data);

    /**
     * Only logs; subclasses pass the message on.
     */
    public void error(String msg) {
        LogUtils.d(BaseObserver.class, "error: " + msg);
    }
}

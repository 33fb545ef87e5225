package com.qh.scrblibrary.http;

import com.qh.scrblibrary.http.entity.Result;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a request on the io thread, answers on the main thread, and unwraps the Result: a result
 * that is not a success becomes an error carrying its msg.
 */
public class RxSchedulers {

    public static <T> ObservableTransformer<Result<T>, T> compose() {
        return upstream -> upstream
                .flatMap(result -> result.isSuccess()
                        ? Observable.just(result.getData())
                        : Observable.<T>error(new Exception(result.getMsg())))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

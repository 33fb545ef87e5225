/*
 * Handles three sign requests for one userId: fetching the SignInfo list, signing now, and
 * checking hasSign. Each builds an ApiManager call, applies RxSchedulers.compose and subscribes a
 * BaseObserver that passes the result to onComplete. signNow and hasSign also forward errors to
 * onError, while loadSignList reports success only.
 */
package com.telvaren.btbyyu.model;

import com.telvaren.btbyyu.base.OnLoadListener;
import com.telvaren.btbyyu.http.ApiManager;
import com.qh.scrblibrary.entity.SignInfo;
import com.qh.scrblibrary.http.BaseObserver;
import com.qh.scrblibrary.http.RxSchedulers;

import java.util.List;

public class SignModel implements ISignModel {
    @Override
    public void loadSignList(long userId, final OnLoadListener<List<SignInfo>> loadListener) {
        ApiManager.getSignList(userId)
                .compose(RxSchedulers.<List<SignInfo>>compose())
                .subscribe(new BaseObserver<List<SignInfo>>() {
                    @Override
                    protected void getData(List<SignInfo> signInfos) {
                        // The list is passed on as received, so an empty list still completes
                        // normally.
                        loadListener.onComplete(signInfos);
                    }
                });
    }

    @Override
    public void signNow(long userId, final OnLoadListener<Boolean> loadListener) {
        // The Boolean from the server is passed through as it is, so onComplete may receive false.
        ApiManager.signNow(userId)
                .compose(RxSchedulers.<Boolean>compose())
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    protected void getData(Boolean aBoolean) {
                        loadListener.onComplete(aBoolean);
                    }

                    @Override
                    public void error(String msg) {
                        super.error(msg);
                        loadListener.onError(msg);
                    }
                });
    }

    @Override
    public void hasSign(long userId, final OnLoadListener<Boolean> loadListener) {
        // hasSign's Boolean comes straight from the server; this code draws no conclusion from it
        // and leaves that to the listener.
        ApiManager.hasSign(userId)
                .compose(RxSchedulers.<Boolean>compose())
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    protected void getData(Boolean aBoolean) {
                        loadListener.onComplete(aBoolean);
                    }

                    @Override
                    public void error(String msg) {
                        super.error(msg);
                        loadListener.onError(msg);
                    }
                });
    }
}

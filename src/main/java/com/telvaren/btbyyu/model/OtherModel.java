/*
 * Wraps three ApiManager calls: loading a UserInfo, changing the attention relation and checking
 * it. Each builds an Rx chain, applies RxSchedulers.compose and subscribes a BaseObserver whose
 * getData hands the value to the listener. Only attention also forwards errors to onError;
 * loadUserInfo and isAttention report success alone.
 */
package com.telvaren.btbyyu.model;

import com.telvaren.btbyyu.base.OnLoadListener;
import com.telvaren.btbyyu.http.ApiManager;
import com.qh.scrblibrary.entity.UserInfo;
import com.qh.scrblibrary.http.BaseObserver;
import com.qh.scrblibrary.http.RxSchedulers;

public class OtherModel implements IOtherModel {
    @Override
    public void loadUserInfo(long userId, final OnLoadListener<UserInfo> loadListener) {
        ApiManager.getUserInfoById(userId)
                .compose(RxSchedulers.<UserInfo>compose())
                .subscribe(new BaseObserver<UserInfo>() {
                    @Override
                    protected void getData(UserInfo userInfo) {
                        loadListener.onComplete(userInfo);
                    }
                });
    }

    @Override
    public void attention(long fromId, long toId, boolean b, final OnLoadListener<Boolean> loadListener) {
        // The parameter names here are fromId and toId rather than the interface's names; they
        // reach ApiManager.attention in that order, with b unchanged.
        ApiManager.attention(fromId, toId, b)
                .compose(RxSchedulers.<Boolean>compose())
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    protected void getData(Boolean aBoolean) {
                        // The server's Boolean goes straight through, so onComplete can receive
                        // false.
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
    public void isAttention(long userId, long authorId, final OnLoadListener<Boolean> loadListener) {
        ApiManager.isAttention(userId, authorId)
                .compose(RxSchedulers.<Boolean>compose())
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    protected void getData(Boolean aBoolean) {
                        // isAttention has no error override, so on failure this code calls nothing
                        // on the listener.
                        loadListener.onComplete(aBoolean);
                    }
                });
    }
}

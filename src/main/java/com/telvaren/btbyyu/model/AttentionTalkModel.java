/*
 * Loads recommended users and changes attention state, turning each Rx result into an
 * OnLoadListener callback. Both methods go through ApiManager and subscribe at once, so each call
 * starts one request.
 */
package com.telvaren.btbyyu.model;

import com.telvaren.btbyyu.base.OnLoadListener;
import com.telvaren.btbyyu.http.ApiManager;
import com.qh.scrblibrary.entity.UserInfo;
import com.qh.scrblibrary.http.BaseObserver;
import com.qh.scrblibrary.http.RxSchedulers;
import com.qh.scrblibrary.http.entity.Result;

import java.util.List;

public class AttentionTalkModel implements IAttentionTalkModel {

    @Override
    public void loadUser(long userId, OnLoadListener<List<UserInfo>> loadListener) {
        // There is no error override here, so on failure this code does not call loadListener and
        // only BaseObserver's own handling runs.
        ApiManager.getRecommandUserList(userId).compose(RxSchedulers.<List<UserInfo>>compose())
                .subscribe(new BaseObserver<List<UserInfo>>() {
                    @Override
                    protected void getData(List<UserInfo> data) {
                        loadListener.onComplete(data);
                    }
                });
    }

    @Override
    public void attention(long userId, long fansId, boolean isUp, final OnLoadListener<Boolean> loadListener) {
        ApiManager.attention(userId, fansId, isUp).compose(RxSchedulers.<Boolean>compose())
                .subscribe(new BaseObserver<Boolean>() {

                    @Override
                    protected void getData(Boolean data) {
                        loadListener.onComplete(data);
                    }

                    @Override
                    public void error(String msg) {
                        // The base handling runs first, and then the listener gets the same
                        // message.
                        super.error(msg);
                        loadListener.onError(msg);
                    }
                });
    }
}

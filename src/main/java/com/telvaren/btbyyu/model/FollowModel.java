/*
 * Loads the follow list and reads or changes attention state, passing each payload to an
 * OnLoadListener. loadFollow and attention forward error messages after BaseObserver's handling,
 * while isAttention reports success only.
 */
package com.telvaren.btbyyu.model;

import com.telvaren.btbyyu.base.OnLoadListener;
import com.telvaren.btbyyu.http.ApiManager;
import com.qh.scrblibrary.entity.FansInfo;
import com.qh.scrblibrary.http.BaseObserver;
import com.qh.scrblibrary.http.RxSchedulers;
import com.qh.scrblibrary.http.entity.Result;

import java.util.Map;

public class FollowModel implements IFollowModel {

    @Override
    public void loadFollow(Map<String, Object> params, final OnLoadListener<FansInfo> loadListener) {
        // params goes to getUserFollowList unchanged, and the whole FansInfo payload is passed on.
        ApiManager.getUserFollowList(params).compose(RxSchedulers.<FansInfo>compose())
                .subscribe(new BaseObserver<FansInfo>() {

                    @Override
                    protected void getData(FansInfo data) {
                        loadListener.onComplete(data);
                    }

                    @Override
                    public void error(String msg) {
                        super.error(msg);
                        loadListener.onError(msg);
                    }
                });
    }

    @Override
    public void attention(long userId, long fansId, boolean isUp, OnLoadListener<Boolean> loadListener) {
        ApiManager.attention(userId, fansId, isUp).compose(RxSchedulers.<Boolean>compose())
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    protected void getData(Boolean data) {
                        loadListener.onComplete(data);
                    }

                    @Override
                    public void error(String msg) {
                        super.error(msg);
                        // Forwarded after the base handling, so the listener sees the same message
                        // BaseObserver received.
                        loadListener.onError(msg);
                    }
                });
    }

    @Override
    public void isAttention(long userId, long fansId, final int type, final OnLoadListener<Boolean> loadListener) {
        ApiManager.isAttention(userId, fansId).compose(RxSchedulers.<Boolean>compose())
                .subscribe(new BaseObserver<Boolean>() {

                    @Override
                    protected void getData(Boolean data) {
                        // With no error override, a failed check never reaches loadListener from
                        // this code.
                        loadListener.onComplete(data);
                    }

                });
    }
}

/*
 * Loads a user's list of MineTalk.ListBean entries and that user's UserInfo through two client
 * styles. loadTalkInfo enqueues a Retrofit Call and checks the body itself. loadUserInfo goes
 * through an Rx chain with a BaseObserver. The two requests share nothing and run independently.
 */
package com.telvaren.btbyyu.model;

import com.telvaren.btbyyu.base.OnLoadListener;
import com.telvaren.btbyyu.http.ApiManager;
import com.qh.scrblibrary.entity.MineTalk;
import com.qh.scrblibrary.entity.UserInfo;
import com.qh.scrblibrary.http.BaseObserver;
import com.qh.scrblibrary.http.RxSchedulers;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OtherTalkModel implements IOtherTalkModel {
    @Override
    public void loadTalkInfo(long userId, final OnLoadListener<List<MineTalk.ListBean>> loadListener) {
        // getTalkById is enqueued, so the Callback runs later; the list is passed on as received,
        // and an empty list still counts as success.
        ApiManager.getTalkById(userId)
                .enqueue(new Callback<List<MineTalk.ListBean>>() {
                    @Override
                    public void onResponse(Call<List<MineTalk.ListBean>> call, Response<List<MineTalk.ListBean>> response) {
                        // A null response or body is reported as a failure, like a transport one.
                        if (response != null && response.body() != null) {
                            loadListener.onComplete(response.body());
                        } else {
                            loadListener.onError("加载失败");
                        }
                    }

                    @Override
                    public void onFailure(Call<List<MineTalk.ListBean>> call, Throwable t) {
                        // A transport failure gives the same fixed text as a missing body, so the
                        // listener cannot distinguish them.
                        loadListener.onError("加载失败");
                    }
                });
    }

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
}

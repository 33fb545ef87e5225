/*
 * Sends a resetPassword request and a code request, and turns each reply into an OnLoadListener
 * call. resetPost goes through an Rx chain with a BaseObserver. sendCode uses a Retrofit Callback
 * and checks the Result body itself. Both paths forward failures to onError.
 */
package com.telvaren.btbyyu.model;

import com.telvaren.btbyyu.base.OnLoadListener;
import com.telvaren.btbyyu.http.ApiManager;
import com.qh.scrblibrary.http.BaseObserver;
import com.qh.scrblibrary.http.RxSchedulers;
import com.qh.scrblibrary.http.entity.Result;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ModifyModel implements IModifyModel {
    @Override
    public void resetPost(Map<String, Object> map, final OnLoadListener<Boolean> loadListener) {
        // The map goes to ApiManager.resetPassword unchanged, and the server's Boolean is passed
        // through as it is, so a completed call may carry false.
        ApiManager.resetPassword(map)
                .compose(RxSchedulers.<Boolean>compose())
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    protected void getData(Boolean aBoolean) {
                        loadListener.onComplete(aBoolean);
                    }

                    @Override
                    public void error(String msg) {
                        // BaseObserver's error handling runs before the listener receives the same
                        // msg.
                        super.error(msg);
                        loadListener.onError(msg);
                    }
                });
    }

    @Override
    public void sendCode(Map<String, Object> map, final OnLoadListener<Boolean> loadListener) {
        ApiManager.sendCode(map).enqueue(new Callback<Result>() {
            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
                // A null body is reported as a failure; on non-success, the server's getMsg text
                // goes to onError.
                if (response.body() != null) {
                    if (response.body().isSuccess()) {
                        // This branch is reached only when isSuccess() is true, so onComplete
                        // always receives true here.
                        loadListener.onComplete(response.body().isSuccess());
                    } else {
                        loadListener.onError(response.body().getMsg());
                    }
                } else {
                    loadListener.onError("出错了");
                }
            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                // A transport failure yields the same fixed text as a null body.
                loadListener.onError("出错了");
            }
        });
    }
}

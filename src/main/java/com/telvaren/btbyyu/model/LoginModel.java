/*
 * Turns ApiManager network calls for login, user lookup and code sending into OnLoadListener
 * callbacks. Each method starts its request and returns at once, and the result arrives later
 * through onComplete or onError. The class keeps no fields, so each listener is bound only to the
 * request it was passed with.
 */
package com.telvaren.btbyyu.model;

import com.telvaren.btbyyu.base.OnLoadListener;
import com.telvaren.btbyyu.http.ApiManager;
import com.qh.scrblibrary.entity.UserInfo;
import com.qh.scrblibrary.http.BaseObserver;
import com.qh.scrblibrary.http.RxSchedulers;
import com.qh.scrblibrary.http.entity.Result;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * getCode uses a Retrofit callback; the other two calls go through Rx observers.
 */
public class LoginModel implements ILoginModel {


    /**
     * Sends the caller's map to ApiManager.login unchanged and hands the returned UserInfo to
     * onComplete.
     */
    @Override
    public void load(Map<String, Object> map, final OnLoadListener<UserInfo> loadListener) {
        ApiManager.login(map)
                .compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<UserInfo>() {
                    @Override
                    protected void getData(UserInfo userInfo) {
                        loadListener.onComplete(userInfo);
                    }

                    @Override
                    public void error(String msg) {
                        // BaseObserver's own error handling runs first, and then the same msg
                        // reaches the listener; removing the super call would leave only onError.
                        super.error(msg);
                        loadListener.onError(msg);
                    }
                });
    }

    /**
     * Only getData is overridden, so this code calls onComplete alone, and failures are left to
     * BaseObserver's error.
     */
    @Override
    public void loadUser(long userId, final OnLoadListener<UserInfo> loadListener) {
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
    public void getCode(Map<String, Object> map, final OnLoadListener<Boolean> loadListener) {
        ApiManager.sendCode(map).enqueue(new Callback<Result>() {
            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
                // A null body is reported as a failure, and a success always completes with true.
                if (response.body() != null) {
                    if (response.body().isSuccess()) {
                        loadListener.onComplete(response.body().isSuccess());
                    } else {
                        // When the call is not a success, the server's getMsg text becomes the
                        // error message as it is.
                        loadListener.onError(response.body().getMsg());
                    }
                } else {
                    loadListener.onError("出错了");
                }
            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                // A transport failure gets the same fixed message as a null body, so the listener
                // cannot tell the two apart.
                loadListener.onError("出错了");
            }
        });
    }
}

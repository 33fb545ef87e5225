/*
 * Runs the requests declared by IRegisterModel. getCode enqueues a Retrofit Call and reads the
 * Result body itself. register, login and loadUser subscribe BaseObservers to Rx chains after
 * RxSchedulers.compose. register and login forward errors to onError after BaseObserver's own
 * handling, and loadUser reports success only. The class holds no state, so each listener is tied
 * only to the request it was passed with.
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

public class RegisterModel implements IRegisterModel {
    @Override
    public void getCode(Map<String, Object> map, final OnLoadListener<Boolean> loadListener) {
        ApiManager.sendCode(map).enqueue(new Callback<Result>() {
            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
                // A null body is reported as a failure; on non-success, the server's getMsg text
                // goes to onError.
                if (response.body() != null) {
                    if (response.body().isSuccess()) {
                        // This branch is reached only when isSuccess() is true, so onComplete
                        // always receives true, and a false from the server goes to onError
                        // instead.
                        loadListener.onComplete(response.body().isSuccess());
                    } else {
                        loadListener.onError(response.body().getMsg());
                    }
                } else {
                    // A null body and a transport failure yield the same fixed message, so the
                    // listener cannot tell them apart.
                    loadListener.onError("出错了");
                }
            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                loadListener.onError("出错了");
            }
        });
    }

    @Override
    public void register(Map<String, Object> map, final OnLoadListener<UserInfo> loadListener) {
        // The map goes to ApiManager.register unchanged, and the returned UserInfo is handed to
        // onComplete.
        ApiManager.register(map)
                .compose(RxSchedulers.<UserInfo>compose())
                .subscribe(new BaseObserver<UserInfo>() {
                    @Override
                    protected void getData(UserInfo userInfo) {
                        loadListener.onComplete(userInfo);
                    }

                    @Override
                    public void error(String msg) {
                        // super.error keeps BaseObserver's own handling; without it, only the
                        // listener's onError would react to a failure.
                        super.error(msg);
                        loadListener.onError(msg);
                    }
                });
    }

    @Override
    public void login(Map<String, Object> map, final OnLoadListener<UserInfo> loadListener) {
        // Same shape as register, but the map goes to ApiManager.login.
        ApiManager.login(map)
                .compose(RxSchedulers.<UserInfo>compose())
                .subscribe(new BaseObserver<UserInfo>() {
                    @Override
                    protected void getData(UserInfo userInfo) {
                        loadListener.onComplete(userInfo);
                    }

                    @Override
                    public void error(String msg) {
                        super.error(msg);
                        loadListener.onError(msg);
                    }
                });
    }

    @Override
    public void loadUser(long userId, final OnLoadListener<UserInfo> loadListener) {
        // loadUser has no error override, so this code calls only onComplete, and on failure the
        // listener gets no callback from here.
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

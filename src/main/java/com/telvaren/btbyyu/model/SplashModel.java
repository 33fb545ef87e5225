/*
 * Fetches a base-URL record each time load is called. It builds a fresh Retrofit client with a
 * Gson converter, an RxJava2 call adapter and HostInterceptor on its OkHttp client, enqueues
 * NewsApiService.getBaseUrl, and passes the outcome to the listener. Data reaches onComplete only
 * when a body exists and its code is 200; every other outcome goes to onError.
 */
package com.telvaren.btbyyu.model;

import com.telvaren.btbyyu.base.OnLoadListener;
import com.qh.scrblibrary.entity.BaseUrlInfo;
import com.qh.scrblibrary.http.HostInterceptor;
import com.qh.scrblibrary.http.apiservice.NewsApiService;
import com.qh.scrblibrary.http.entity.ResultUrl;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class SplashModel implements ISplashModel {


    @Override
    public void load(OnLoadListener<BaseUrlInfo> loadListener) {
        // A new Retrofit and OkHttp client are built on every call, so nothing is cached or shared
        // between loads.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://203.0.113.1:8080/")
                .client(new OkHttpClient.Builder().addInterceptor(new HostInterceptor()).build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        NewsApiService apiService = retrofit.create(NewsApiService.class);
        // enqueue runs the request off the calling thread, and on Android Retrofit delivers these
        // callbacks on the main thread by default.
        apiService.getBaseUrl().enqueue(new Callback<ResultUrl<BaseUrlInfo>>() {
            @Override
            public void onResponse(Call<ResultUrl<BaseUrlInfo>> call, Response<ResultUrl<BaseUrlInfo>> response) {
                // All three checks must pass, so an HTTP 200 whose body carries code 500 still
                // goes to onError.
                if(response != null && response.body() != null && response.body().getCode() == 200) {
                    loadListener.onComplete(response.body().getData());
                } else {
                    loadListener.onError("");
                }
            }

            @Override
            public void onFailure(Call<ResultUrl<BaseUrlInfo>> call, Throwable t) {
                // Network and parse failures end here, and t is not passed on, so the listener
                // gets the same call as for a non-200 body.
                loadListener.onError("");
            }
        });
    }
}

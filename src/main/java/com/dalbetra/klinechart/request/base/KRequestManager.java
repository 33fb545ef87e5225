/*
 * Lazily builds a single Retrofit-backed KApi that returns RxJava 2 Observables and parses JSON
 * with Gson, on an OkHttp client carrying HostInterceptor; KChartModel reaches it through
 * getInstance.
 */
package com.dalbetra.klinechart.request.base;

import com.qh.scrblibrary.http.HostInterceptor;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the one KApi of the module. KApi names absolute URLs, so the base URL only completes the
 * builder.
 */
public class KRequestManager {

    private static KRequestManager instance;

    public final KApi getCKApi;

    private KRequestManager() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new HostInterceptor())
                .build();
        getCKApi = new Retrofit.Builder()
                .client(client)
                .baseUrl("https://data.block.cc/")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(KApi.class);
    }

    /**
     * Synchronized so that two threads calling it first at the same moment cannot build two
     * clients; the first call pays the cost of building the client and the service.
     */
    public static synchronized KRequestManager getInstance() {
        if (instance == null) {
            instance = new KRequestManager();
        }
        return instance;
    }
}

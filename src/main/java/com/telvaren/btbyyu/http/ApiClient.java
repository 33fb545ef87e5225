/*
 * Builds one shared OkHttpClient and Retrofit instance and hands out service proxies from it.
 * initHttp fills the static client and Retrofit fields, and getInstance reads them, so initHttp
 * must run before any getInstance call. Requests pass through the host interceptor, then the
 * logging interceptor, and replies are cached on disk.
 */
package com.telvaren.btbyyu.http;

import android.content.Context;

import com.qh.scrblibrary.http.HostInterceptor;
import com.qh.scrblibrary.util.LogUtils;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    private static Retrofit retrofit;
    private static OkHttpClient okHttpClient;
    private static Context contexts;
    /**
     * The value is in milliseconds, so 30 * 1000 gives a 30-second connect timeout; read and write
     * timeouts stay at OkHttp's defaults.
     */
    private static final int TIME_OUT = 30 * 1000;

    public ApiClient(Context contexts) {
        ApiClient.contexts = contexts;
    }

    public static void initHttp(Context mContext, String baseUrl) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // 超时时间
        builder.connectTimeout(TIME_OUT, TimeUnit.MILLISECONDS);
        // Interceptors run in the order they are added, so the logging interceptor below sees each
        // request after HostInterceptor has handled it.
        builder.addInterceptor(new HostInterceptor());

        // log拦截器
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                // The interceptor still formats every line at BODY level; this check only decides
                // whether a line reaches LogUtils.
                if (LogUtils.isEnabled()) {
                    LogUtils.d(ApiClient.class, "message = " + message);
                }
            }
        });
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        builder.addInterceptor(logging);

        // Responses are cached in the app's external cache directory, or its internal one while
        // external storage is unavailable; the directory is created here if it is absent.
        File cacheDir = mContext.getExternalCacheDir();
        File cacheFile = new File((cacheDir != null ? cacheDir : mContext.getCacheDir()).getPath());
        if (!cacheFile.exists()) {
            cacheFile.mkdirs();
        }
        // 100 * 1024 * 1024 = 104,857,600 bytes, the most the cache holds before it evicts
        // entries.
        int cacheSize = 100 * 1024 * 1024;
        Cache cache = new Cache(cacheFile, cacheSize);
        // Calling initHttp again replaces both static fields, but service proxies created earlier
        // stay bound to the old Retrofit.
        okHttpClient = builder.cache(cache).build();
        LogUtils.d(ApiClient.class, "init api client:" + baseUrl);
        // Calls can be returned as RxJava2 Observables or as plain Calls, and JSON bodies are
        // parsed with Gson.
        retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * Each call makes a new proxy for the service interface. retrofit stays null until initHttp
     * has run.
     */
    public static <T> T getInstance(Class<T> service) {
        return retrofit.create(service);
    }
}

package com.qh.scrblibrary.http;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The setting that points the app's hosts at this machine: when the system property api.host is
 * set (e.g. "http://127.0.0.1:8090/"), every request goes to its scheme, host and port, keeping
 * path and query. Unset, requests are left alone.
 */
public class HostInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String host = System.getProperty("api.host");
        if (host == null || host.isEmpty()) {
            return chain.proceed(request);
        }
        HttpUrl target = HttpUrl.get(host);
        HttpUrl url = request.url().newBuilder()
                .scheme(target.scheme())
                .host(target.host())
                .port(target.port())
                .build();
        return chain.proceed(request.newBuilder().url(url).build());
    }
}

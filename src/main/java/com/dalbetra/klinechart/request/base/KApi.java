/*
 * Declares Retrofit endpoints that return RxJava Observables: ticker and kline queries built from
 * a caller-supplied parameter map, and a flash-news page read as plain text. Each annotation holds
 * a full URL, so the client's base URL is not used.
 */
package com.dalbetra.klinechart.request.base;

import com.dalbetra.klinechart.request.bean.KLineInfo;
import com.dalbetra.klinechart.request.bean.MarketInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface KApi {

    @GET("https://data.block.cc/api/v1/tickers")
    Observable<MarketInfo> getMarketData(@QueryMap Map<String, Object> params);

    @GET("https://data.block.cc/api/v3/kline")
    Observable<List<KLineInfo>> getKData(@QueryMap Map<String, Object> params);

    @GET("https://news.huoxing24.com/flash")
    Observable<String> getFlashHtmlData();
}

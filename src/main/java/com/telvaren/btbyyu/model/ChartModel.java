/*
 * Loads market chart data for one parameter map and hands the ResultMarket payload to an
 * OnLoadListener. It uses the same ApiManager.getMarketDatas Call as HomeModel.loadChart and
 * handles the reply the same way, with logging added.
 */
package com.telvaren.btbyyu.model;

import android.util.Log;

import com.telvaren.btbyyu.base.OnLoadListener;
import com.telvaren.btbyyu.http.ApiManager;
import com.qh.scrblibrary.entity.MarketInfos;
import com.qh.scrblibrary.http.entity.ResultMarket;
import com.qh.scrblibrary.util.JsonUtil;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChartModel implements IChartModel {
    @Override
    public void load(Map<String, Object> params, final OnLoadListener<MarketInfos> loadListener) {
        ApiManager.getMarketDatas(params).enqueue(new Callback<ResultMarket<MarketInfos>>() {
            @Override
            public void onResponse(Call<ResultMarket<MarketInfos>> call, Response<ResultMarket<MarketInfos>> response) {
                // Logs the body as JSON at error level before the null check, so the log line also
                // runs for a reply whose body is null.
                Log.e("tag","返回数据："+ JsonUtil.toJson(response.body()));
                if (response!=null&&response.body()!=null){
                    // getData() may itself be null and is passed on without a check.
                    loadListener.onComplete(response.body().getData());
                } else {
                    loadListener.onError("加载失败");
                }
            }

            @Override
            public void onFailure(Call<ResultMarket<MarketInfos>> call, Throwable t) {
                Log.e("tag","返回数据失败：");
                // Transport failures give a fixed message, as does a null body.
                loadListener.onError("加载失败");
            }
        });

    }
}

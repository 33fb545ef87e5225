/*
 * Loads market chart data and a list of recommended talks, each for a parameter map. loadChart
 * enqueues a Retrofit Call as ChartModel.load does, and loadTalk uses the Rx path. Both report any
 * failure with the same fixed message.
 */
package com.telvaren.btbyyu.model;

import com.telvaren.btbyyu.base.OnLoadListener;
import com.telvaren.btbyyu.http.ApiManager;
import com.qh.scrblibrary.entity.MarketInfos;
import com.qh.scrblibrary.entity.MineTalk;
import com.qh.scrblibrary.http.BaseObserver;
import com.qh.scrblibrary.http.RxSchedulers;
import com.qh.scrblibrary.http.entity.Result;
import com.qh.scrblibrary.http.entity.ResultMarket;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeModel implements IHomeModel {
    @Override
    public void loadChart(Map<String, Object> params, final OnLoadListener<MarketInfos> loadListener) {
        ApiManager.getMarketDatas(params).enqueue(new Callback<ResultMarket<MarketInfos>>() {
            @Override
            public void onResponse(Call<ResultMarket<MarketInfos>> call, Response<ResultMarket<MarketInfos>> response) {
                // A non-2xx reply has a null body and is reported as a failure. A body with null
                // data is passed on as null.
                if (response!=null&&response.body()!=null){
                    loadListener.onComplete(response.body().getData());
                } else {
                    loadListener.onError("加载失败！");
                }
            }

            @Override
            public void onFailure(Call<ResultMarket<MarketInfos>> call, Throwable t) {
                // Transport and conversion failures end here and get the same message as a null
                // body.
                loadListener.onError("加载失败！");
            }
        });
    }

    @Override
    public void loadTalk(Map<String, Object> params, final OnLoadListener<MineTalk> loadListener) {
        // The request goes through getRecommandTalk with params unchanged, and the MineTalk
        // payload is passed on whole.
        ApiManager.getRecommandTalk(params).compose(RxSchedulers.<MineTalk>compose())

                .subscribe(new BaseObserver<MineTalk>() {
                    @Override
                    protected void getData(MineTalk data) {
                        loadListener.onComplete(data);
                    }

                    @Override
                    public void error(String msg) {
                        super.error(msg);
                        // The server's message is dropped after the base handling, so the listener
                        // always gets the fixed text.
                        loadListener.onError("加载失败！");
                    }
                });
    }
}

/*
 * Contract of the chart screen's MVP pieces: the presenter takes a request's parameter map, has
 * the model return an Observable of tickers or candles, and passes the resulting list to a view's
 * onSuccess.
 */
package com.dalbetra.klinechart.request.chart;

import com.dalbetra.klinechart.request.bean.KLineInfo;
import com.dalbetra.klinechart.request.bean.MarketInfo;
import com.winks.base_utils.ui.mvp.KBaseView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface KChartContract {
    /**
     * 定义请求网络的接口,把约定好的参数传入,返回Observable
     */
    interface model {
        Observable<MarketInfo> getMarketData(Map<String, Object> params);

        Observable<List<KLineInfo>> getKData(Map<String, Object> params);
    }

    interface view<T> extends KBaseView {
        void onSuccess(List<T> data);
    }

    /**
     * 定义请求网络的接口
     */
    interface presenter {
        void getMarketData(Map<String, Object> params);

        void getKData(Map<String, Object> params);
    }
}

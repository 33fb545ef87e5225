/*
 * Passes each parameter map unchanged to the shared KApi from KRequestManager. The Observable
 * Retrofit returns sends nothing until the presenter subscribes, and each subscription sends its
 * own request.
 */
package com.dalbetra.klinechart.request.chart;

import com.dalbetra.klinechart.request.base.KRequestManager;
import com.dalbetra.klinechart.request.bean.KLineInfo;
import com.dalbetra.klinechart.request.bean.MarketInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class KChartModel implements KChartContract.model {
    @Override
    public Observable<MarketInfo> getMarketData(Map<String, Object> params) {
        return KRequestManager.getInstance().getCKApi.getMarketData(params);
    }

    @Override
    public Observable<List<KLineInfo>> getKData(Map<String, Object> params) {
        return KRequestManager.getInstance().getCKApi.getKData(params);
    }
}

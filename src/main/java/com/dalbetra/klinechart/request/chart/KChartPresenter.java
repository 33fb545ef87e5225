package com.dalbetra.klinechart.request.chart;

import com.dalbetra.klinechart.request.bean.KLineInfo;
import com.dalbetra.klinechart.request.bean.MarketInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * Loads through KChartModel off the main thread and answers on it: the market list to marketView,
 * the candles to kLineView. A reply without data counts as a failure.
 */
public class KChartPresenter implements KChartContract.presenter {

    private final KChartContract.model model = new KChartModel();
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final KChartContract.view<MarketInfo.ListBean> marketView;
    private final KChartContract.view<KLineInfo> kLineView;

    public KChartPresenter(KChartContract.view<MarketInfo.ListBean> marketView, KChartContract.view<KLineInfo> kLineView) {
        this.marketView = marketView;
        this.kLineView = kLineView;
    }

    @Override
    public void getMarketData(Map<String, Object> params) {
        // An exception in onSuccess (e.g. a null data) goes to the error consumer.
        disposables.add(model.getMarketData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> marketView.onSuccess(info.getData().getList()),
                        throwable -> marketView.onError("加载失败")));
    }

    @Override
    public void getKData(Map<String, Object> params) {
        disposables.add(model.getKData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(kLineView::onSuccess,
                        throwable -> kLineView.onError("加载失败")));
    }

    /**
     * Drops the requests in flight, so no answer reaches a closed screen.
     */
    public void detachView() {
        disposables.clear();
    }
}

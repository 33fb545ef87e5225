/*
 * Loads market chart data through ChartModel and wraps the request in the view's loading
 * indicator. An isFinish flag, reset in onCreate and set in onDestroy, stops callbacks from
 * touching the view after the owner is destroyed.
 */
package com.telvaren.btbyyu.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.telvaren.btbyyu.base.OnLoadListener;
import com.telvaren.btbyyu.model.ChartModel;
import com.telvaren.btbyyu.model.IChartModel;
import com.telvaren.btbyyu.view.IChartView;
import com.qh.scrblibrary.base.BasePresenter;
import com.qh.scrblibrary.entity.MarketInfos;

import java.util.Map;

public class ChartPresenter<T extends IChartView> extends BasePresenter {

    private IChartModel iChartModel = new ChartModel();

    private boolean isFinish = false;

    @Override
    public void onCreate(LifecycleOwner owner) {
        super.onCreate(owner);
        isFinish = false;
    }


    @Override
    protected void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        isFinish = true;
    }

    public void loadData(Map<String, Object> map){
        if (baseView.get() == null || iChartModel == null)
            return;
        ((IChartView) baseView.get()).showLoading();
        iChartModel.load(map, new OnLoadListener<MarketInfos>() {
            @Override
            public void onComplete(MarketInfos data) {
                // After destruction the callback returns before hideLoading, so the destroyed view
                // is never called.
                if (isFinish)
                    return;
                ((IChartView) baseView.get()).hideLoading();
                ((IChartView) baseView.get()).showData(data);
            }

            @Override
            public void onError(String err) {
                if (isFinish)
                    return;
                ((IChartView) baseView.get()).hideLoading();
                ((IChartView) baseView.get()).showError(err);
            }
        });
    }
}

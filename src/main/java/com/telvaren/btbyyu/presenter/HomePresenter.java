/*
 * Feeds a home screen with two independent loads through HomeModel: market chart data and a talk
 * list. Each method skips the request when no view is attached and forwards either the result or
 * the error text to IHomeView. Both loads report failures through showError, so the call alone
 * does not tell the view which one failed.
 */
package com.telvaren.btbyyu.presenter;

import com.telvaren.btbyyu.base.OnLoadListener;
import com.telvaren.btbyyu.model.HomeModel;
import com.telvaren.btbyyu.model.IHomeModel;
import com.telvaren.btbyyu.view.IHomeView;
import com.qh.scrblibrary.base.BasePresenter;
import com.qh.scrblibrary.entity.MarketInfos;
import com.qh.scrblibrary.entity.MineTalk;

import java.util.Map;

public class HomePresenter<T extends IHomeView> extends BasePresenter {

    private IHomeModel iHomeModel = new HomeModel();


    public void loadChart(Map<String,Object> map) {
        // The two loads share nothing, so both can be in flight at once and their results arrive
        // in whatever order the model completes them.
        if (baseView.get() == null || iHomeModel == null)
            return;
        iHomeModel.loadChart(map, new OnLoadListener<MarketInfos>() {
            @Override
            public void onComplete(MarketInfos marketInfos) {
                ((IHomeView) baseView.get()).resultChart(marketInfos);
            }

            @Override
            public void onError(String err) {
                ((IHomeView) baseView.get()).showError(err);
            }
        });
    }

    public void loadTalk(Map<String,Object> map){
        if (baseView.get() == null || iHomeModel == null)
            return;
        iHomeModel.loadTalk(map, new OnLoadListener<MineTalk>() {
            @Override
            public void onComplete(MineTalk mineTalk) {
                ((IHomeView) baseView.get()).resultTalk(mineTalk);
            }

            @Override
            public void onError(String err) {
                ((IHomeView) baseView.get()).showError(err);
            }
        });
    }
}

/*
 * Screen contract to toggle a loading indicator and to render a MarketInfos result.
 */
package com.telvaren.btbyyu.view;

import com.qh.scrblibrary.base.IBaseView;
import com.qh.scrblibrary.entity.MarketInfos;

public interface IChartView extends IBaseView{

    void showLoading();
    void hideLoading();

    void showData(MarketInfos marketInfos);
}

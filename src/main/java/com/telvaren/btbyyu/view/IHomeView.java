/*
 * Home screen callbacks that receive talk data as MineTalk and chart data as MarketInfos.
 */
package com.telvaren.btbyyu.view;

import com.qh.scrblibrary.base.IBaseView;
import com.qh.scrblibrary.entity.MarketInfos;
import com.qh.scrblibrary.entity.MineTalk;

public interface IHomeView extends IBaseView {

    void resultTalk(MineTalk mineTalk);
    void resultChart(MarketInfos marketInfos);
}

/*
 * Contract for chart data and a recommended talk list, each loaded from a parameter map and
 * delivered through its own listener.
 */
package com.telvaren.btbyyu.model;

import com.telvaren.btbyyu.base.OnLoadListener;
import com.qh.scrblibrary.entity.MarketInfos;
import com.qh.scrblibrary.entity.MineTalk;

import java.util.Map;

public interface IHomeModel {
    void loadChart(Map<String, Object> params, OnLoadListener<MarketInfos> loadListener);

    void loadTalk(Map<String, Object> params, OnLoadListener<MineTalk> loadListener);
}

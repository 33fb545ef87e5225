/*
 * Contract for loading MarketInfos for a parameter map through a listener.
 */
package com.telvaren.btbyyu.model;

import com.telvaren.btbyyu.base.OnLoadListener;
import com.qh.scrblibrary.entity.MarketInfos;

import java.util.Map;

public interface IChartModel {
    void load(Map<String, Object> params, OnLoadListener<MarketInfos> loadListener);
}

/*
 * Contract for loading finance calendar entries for a parameter map and the full country list,
 * both delivered asynchronously through an OnLoadListener.
 */
package com.telvaren.btbyyu.model;

import com.telvaren.btbyyu.base.OnLoadListener;
import com.qh.scrblibrary.entity.CalenderData;
import com.qh.scrblibrary.entity.CountryData;

import java.util.List;
import java.util.Map;

public interface ICalendarModel {

    void loadData(Map<String, Object> params, OnLoadListener<List<CalenderData>> loadListener);

    void getAllCountry(OnLoadListener<List<CountryData>> loadListener);
}

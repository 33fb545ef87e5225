/*
 * Receives two result lists for a calendar screen, one of CalenderData entries and one of
 * CountryData entries.
 */
package com.telvaren.btbyyu.view;

import com.qh.scrblibrary.base.IBaseView;
import com.qh.scrblibrary.entity.CalenderData;
import com.qh.scrblibrary.entity.CountryData;

import java.util.List;

public interface ICalendarView extends IBaseView {

    void resultData(List<CalenderData> calenderData);
    void resultCountry(List<CountryData> countryData);
}

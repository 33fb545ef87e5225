/*
 * Loads calendar entries and a country list through CalendarModel and pushes them to an
 * ICalendarView. onCreate clears the isFinish flag, onDestroy sets it, and every callback reads
 * it. A response that arrives after the lifecycle owner is destroyed is therefore dropped instead
 * of reaching the view. If the same presenter is reused after a destroy, onCreate must run again
 * before results are delivered.
 */
package com.telvaren.btbyyu.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.telvaren.btbyyu.base.OnLoadListener;
import com.telvaren.btbyyu.model.CalendarModel;
import com.telvaren.btbyyu.model.ICalendarModel;
import com.telvaren.btbyyu.view.ICalendarView;
import com.qh.scrblibrary.base.BasePresenter;
import com.qh.scrblibrary.entity.CalenderData;
import com.qh.scrblibrary.entity.CountryData;

import java.util.List;
import java.util.Map;

public class CalendarPresenter<T extends ICalendarView> extends BasePresenter {

    private ICalendarModel iCalendarModel = new CalendarModel();

    /**
     * Written by the lifecycle callbacks and read by the request callbacks. It starts false, so
     * requests made before onCreate still deliver.
     */
    private boolean isFinish = false;



    @Override
    public void onCreate(LifecycleOwner owner) {
        // The base class runs first, then the flag is reset so a presenter reused after onDestroy
        // delivers results again.
        super.onCreate(owner);
        isFinish = false;
    }


    @Override
    protected void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        // Set after super.onDestroy; from then on both success and error callbacks return without
        // touching the view.
        isFinish = true;
    }

    public void loadData(Map<String, Object> map){
        if (baseView.get() == null || iCalendarModel == null)
            return;
        // The view is checked only when the request starts. By the time onComplete runs the owner
        // may be destroyed, which the isFinish test covers.
        iCalendarModel.loadData(map, new OnLoadListener<List<CalenderData>>() {
            @Override
            public void onComplete(List<CalenderData> data) {
                if (isFinish)
                    return;
                ((ICalendarView) baseView.get()).resultData(data);
            }

            @Override
            public void onError(String err) {
                if (isFinish)
                    return;
                ((ICalendarView) baseView.get()).showError(err);
            }
        });
    }

    /**
     * Same pattern as loadData: no view means no request, and results are ignored once the owner
     * is destroyed.
     */
    public void getAllCountry(){
        if (baseView.get() == null || iCalendarModel == null)
            return;
        iCalendarModel.getAllCountry(new OnLoadListener<List<CountryData>>() {
            @Override
            public void onComplete(List<CountryData> countryData) {
                if (isFinish)
                    return;
                ((ICalendarView) baseView.get()).resultCountry(countryData);
            }

            @Override
            public void onError(String err) {
                if (isFinish)
                    return;
                ((ICalendarView) baseView.get()).showError(err);
            }
        });
    }
}

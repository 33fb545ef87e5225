/*
 * Fetches finance calendar entries and the country list and reports each through an
 * OnLoadListener. loadData uses the Rx path and forwards error messages as given. getAllCountry
 * enqueues a Retrofit Call and turns every failure into one fixed message.
 */
package com.telvaren.btbyyu.model;

import com.telvaren.btbyyu.base.OnLoadListener;
import com.telvaren.btbyyu.http.ApiManager;
import com.qh.scrblibrary.entity.CalenderData;
import com.qh.scrblibrary.entity.CountryData;
import com.qh.scrblibrary.http.BaseObserver;
import com.qh.scrblibrary.http.RxSchedulers;
import com.qh.scrblibrary.http.entity.Result;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CalendarModel implements ICalendarModel {

    @Override
    public void loadData(Map<String, Object> params, final OnLoadListener<List<CalenderData>> loadListener) {
        // Each call subscribes right away, so calling loadData twice sends two requests and both
        // results reach the listener.
        ApiManager.getFinanceCalender(params).compose(RxSchedulers.<List<CalenderData>>compose())
                .subscribe(new BaseObserver<List<CalenderData>>() {

                    @Override
                    protected void getData(List<CalenderData> data) {
                        loadListener.onComplete(data);
                    }

                    @Override
                    public void error(String msg) {
                        super.error(msg);
                        loadListener.onError(msg);
                    }
                });
    }

    @Override
    public void getAllCountry(final OnLoadListener<List<CountryData>> loadListener) {
        // enqueue runs the request off the calling thread, and Retrofit delivers the callback
        // later, on Android's main thread by default.
        ApiManager.getAllCountry().enqueue(new Callback<List<CountryData>>() {
            @Override
            public void onResponse(Call<List<CountryData>> call, Response<List<CountryData>> response) {
                // Retrofit gives a null body for non-2xx replies, which is reported as a failure.
                if (response!=null&&response.body()!=null){
                    loadListener.onComplete(response.body());
                } else {
                    loadListener.onError("出错了！");
                }
            }

            @Override
            public void onFailure(Call<List<CountryData>> call, Throwable t) {
                // Network and conversion errors get the same fixed text as a null body, so the
                // listener cannot tell them apart.
                loadListener.onError("出错了！");
            }
        });
    }
}

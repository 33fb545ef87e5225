/*
 * Shows finance calendar events in a list and lets the user filter them by country. onCreate
 * registers the presenter as a lifecycle observer, then asks for the country names and for all
 * events. The presenter answers through resultCountry and resultData, which refill the two lists.
 * Choosing a name in the country dialog sets the label and requests events again with that name.
 */
package com.telvaren.btbyyu.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvaren.btbyyu.R;
import com.telvaren.btbyyu.adapter.CalendarAdapter;
import com.telvaren.btbyyu.presenter.CalendarPresenter;
import com.telvaren.btbyyu.view.ICalendarView;
import com.gyf.immersionbar.ImmersionBar;
import com.qh.scrblibrary.base.BaseActivity;
import com.qh.scrblibrary.entity.CalenderData;
import com.qh.scrblibrary.entity.CountryData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Finance calendar. It opens with every country's events; choosing a country reloads the list for it.
 */
public class CalendarActivity extends BaseActivity<CalendarPresenter, ICalendarView> implements ICalendarView {

    @BindView(R.id.btn_back)
    TextView btnBack;
    @BindView(R.id.btn_header_right)
    Button btnHeaderRight;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_country)
    TextView tvCountry;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private CalendarAdapter calendarAdapter;
    /**
     * The same object is handed to CalendarAdapter, so it is refilled in place and never
     * reassigned.
     */
    private List<CalenderData> list = new ArrayList<>();
    /**
     * Empty until resultCountry fills it; the country dialog reads it.
     */
    private List<CountryData> countryList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar);
        ButterKnife.bind(this);
        // Registered before the first request, so the presenter observes this screen's lifecycle
        // while the requests run.
        getLifecycle().addObserver(presenter);
        initView();
        presenter.getAllCountry();
        // Both requests go out together; until the countries arrive, tapping the label only shows
        // a toast.
        initData(null);
    }

    @Override
    protected CalendarPresenter createPresenter() {
        return new CalendarPresenter();
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(R.id.toolbar).init();
        tvHeaderTitle.setText("财经日历");
        btnBack.setOnClickListener(v -> onBackPressed());
        calendarAdapter = new CalendarAdapter(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(calendarAdapter);
        tvCountry.setOnClickListener(v -> showCountryDialog());
    }

    /**
     * A null country asks for all countries.
     */
    private void initData(String country) {
        Map<String, Object> map = new HashMap<>();
        if (country != null) {
            map.put("country", country);
        }
        presenter.loadData(map);
    }

    private void showCountryDialog() {
        if (countryList.isEmpty()) {
            showToast("暂无国家");
            return;
        }
        // names keeps countryList's order, so the dialog's which index maps straight back to a
        // name.
        String[] names = new String[countryList.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = countryList.get(i).getName();
        }
        new AlertDialog.Builder(this)
                .setTitle("选择国家")
                .setItems(names, (dialog, which) -> {
                    tvCountry.setText(names[which]);
                    // The display name itself goes out as the country parameter.
                    initData(names[which]);
                })
                .show();
    }

    @Override
    public void resultData(List<CalenderData> calenderData) {
        // A null answer still clears the list, so the screen shows no stale events.
        list.clear();
        if (calenderData != null) {
            list.addAll(calenderData);
        }
        calendarAdapter.notifyDataSetChanged();
    }

    @Override
    public void resultCountry(List<CountryData> countryData) {
        countryList.clear();
        // Same for countries: a null answer empties the list, and the dialog then shows its toast.
        if (countryData != null) {
            countryList.addAll(countryData);
        }
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }
}

/*
 * Standalone screen that sets up the status bar and adds a new MarketFragment into fl_info; it
 * binds no views and owns no presenter.
 */
package com.telvaren.btbyyu.activity;

import android.os.Bundle;

import com.telvaren.btbyyu.R;
import com.telvaren.btbyyu.fragment.MarketFragment;
import com.gyf.immersionbar.ImmersionBar;
import com.qh.scrblibrary.base.BaseActivity;
import com.qh.scrblibrary.base.BasePresenter;

/**
 * Market list on its own page: hosts a MarketFragment, which loads and pages the list itself.
 */
public class MarketActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market);
        // initView runs after setContentView because fl_info must exist for the fragment to go
        // into it.
        initView();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        // Transparent status bar with dark icons, as on the main screen.
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        getSupportFragmentManager().beginTransaction().add(R.id.fl_info, new MarketFragment()).commit();
    }
}

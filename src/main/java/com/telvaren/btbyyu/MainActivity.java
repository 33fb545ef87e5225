/*
 * Hosts the four tab fragments in one container and switches them on RadioGroup checks. Each check
 * builds one transaction that hides every tab created so far, then adds the chosen tab on its
 * first visit or shows it again, and commits. The four fragment fields are the state both steps
 * share. initView first fills them from fragments the manager restored, then checks the home
 * button, whose listener shows the first tab.
 */
package com.telvaren.btbyyu;

import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvaren.btbyyu.fragment.FindFragment;
import com.telvaren.btbyyu.fragment.HomeFragment;
import com.telvaren.btbyyu.fragment.MarketFragment;
import com.telvaren.btbyyu.fragment.MineFragment;
import com.gyf.immersionbar.ImmersionBar;
import com.qh.scrblibrary.base.BaseActivity;
import com.qh.scrblibrary.base.BasePresenter;

/**
 * Main screen with the home, find, market and mine tabs in fl_info, switching by hide and show
 * rather than replace, so each tab keeps its views and loaded data.
 */
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.rg_btn)
    RadioGroup rgBtn;

    /**
     * Created on first selection, or restored with a recreated screen, and reused afterwards.
     */
    private HomeFragment homeFragment;
    /**
     * Same rule as homeFragment: null until that tab is first chosen or restored.
     */
    private FindFragment findFragment;
    private MarketFragment marketFragment;
    private MineFragment mineFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Runs after ButterKnife.bind, since initView uses rgBtn.
        initView();
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen has no presenter of its own.
        return null;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        // The listener must be set before the check below, or the home tab would never be shown.
        rgBtn.setOnCheckedChangeListener(this);
        // A recreated screen takes up the tab fragments restored with it instead of adding new
        // ones over them.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            // A tab missing from the restored set keeps its null field and is created on its first
            // selection.
            if (fragment instanceof HomeFragment) homeFragment = (HomeFragment) fragment;
            if (fragment instanceof FindFragment) findFragment = (FindFragment) fragment;
            if (fragment instanceof MarketFragment) marketFragment = (MarketFragment) fragment;
            if (fragment instanceof MineFragment) mineFragment = (MineFragment) fragment;
        }
        // Fires onCheckedChanged, which shows the home tab.
        rgBtn.check(R.id.rb_home);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Hiding every existing tab first means only the tab handled by the switch ends up
        // visible.
        hideFragment(ft);
        switch (checkedId) {
            case R.id.rb_home:
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                    // Added only here, while the field is null; adding again would place a second
                    // copy in fl_info.
                    ft.add(R.id.fl_info, homeFragment);
                } else {
                    ft.show(homeFragment);
                }
                break;
            case R.id.rb_find:
                if (findFragment == null) {
                    findFragment = new FindFragment();
                    ft.add(R.id.fl_info, findFragment);
                } else {
                    ft.show(findFragment);
                }
                break;
            case R.id.rb_market:
                if (marketFragment == null) {
                    marketFragment = new MarketFragment();
                    ft.add(R.id.fl_info, marketFragment);
                } else {
                    ft.show(marketFragment);
                }
                break;
            case R.id.rb_mine:
                if (mineFragment == null) {
                    mineFragment = new MineFragment();
                    ft.add(R.id.fl_info, mineFragment);
                } else {
                    ft.show(mineFragment);
                }
                break;
        }
        // One commit per check, so the hide and the show or add take effect together.
        ft.commit();
    }

    /**
     * Null fields are tabs not created yet; they are not in the manager and are skipped.
     */
    private void hideFragment(FragmentTransaction ft) {
        if (homeFragment != null) {
            ft.hide(homeFragment);
        }
        if (findFragment != null) {
            ft.hide(findFragment);
        }
        if (marketFragment != null) {
            ft.hide(marketFragment);
        }
        if (mineFragment != null) {
            ft.hide(mineFragment);
        }
    }
}

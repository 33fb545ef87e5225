/*
 * Shows a home screen with a horizontal row of market entries and a vertical list of posts, and
 * sends taps on them and on seven header views to other screens. createPresenter returns the
 * HomePresenter, and initView gives both lists adapters built over this fragment's own list
 * objects. lazyLoadShow calls initData, which asks the presenter for market data and for the first
 * page of posts. The IHomeView callbacks resultChart and resultTalk refill those same lists in
 * place and notify the adapters, so the adapters must keep pointing at these list objects. Chart
 * and post detail screens open only for a logged-in user; otherwise a login dialog is shown.
 */
package com.telvaren.btbyyu.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvaren.btbyyu.R;
import com.telvaren.btbyyu.activity.CalendarActivity;
import com.telvaren.btbyyu.activity.MarketActivity;
import com.telvaren.btbyyu.activity.QuickActivity;
import com.telvaren.btbyyu.activity.SearchActivity;
import com.telvaren.btbyyu.activity.SignActivity;
import com.telvaren.btbyyu.activity.StoreActivity;
import com.telvaren.btbyyu.activity.TalkDetailActivity;
import com.telvaren.btbyyu.adapter.HomeInfoAdapter;
import com.telvaren.btbyyu.adapter.HomeMarketAdapter;
import com.telvaren.btbyyu.presenter.HomePresenter;
import com.telvaren.btbyyu.view.IHomeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.qh.scrblibrary.base.BaseFragment;
import com.qh.scrblibrary.entity.MarketInfos;
import com.qh.scrblibrary.entity.MineTalk;
import com.qh.scrblibrary.http.ApiConstants;
import com.dalbetra.klinechart.ui.activity.KChartDetailsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeFragment extends BaseFragment<HomePresenter, IHomeView> implements IHomeView {
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.iv_sign)
    ImageView ivSign;
    @BindView(R.id.rv_market)
    RecyclerView rvMarket;
    @BindView(R.id.rv_info)
    RecyclerView rvInfo;

    /**
     * Built over marketList in initView; resultChart refills that list and then calls
     * notifyDataSetChanged on this adapter.
     */
    private HomeMarketAdapter marketAdapter;

    private HomeInfoAdapter homeInfoAdapter;

    /**
     * Holds only entries whose isHas_kline() is true, so click positions from the market row index
     * into this filtered list.
     */
    private List<MarketInfos.ListBean> marketList = new ArrayList<>();

    /**
     * Posts shown in the lower list; the entry at index 0 also supplies the notice text and is
     * what the notice tap opens.
     */
    private List<MineTalk.ListBean> list = new ArrayList<>();


    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    protected void initView() {
        // Lets the toolbar sit clear of the status bar in the immersive layout.
        ImmersionBar.setTitleBar(mActivity, toolbar);
        marketAdapter = new HomeMarketAdapter(marketList);
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        rvMarket.setLayoutManager(manager);
        rvMarket.setAdapter(marketAdapter);
        homeInfoAdapter = new HomeInfoAdapter(list);
        rvInfo.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rvInfo.setAdapter(homeInfoAdapter);
        // position comes from the adapter that shows marketList itself, so it is a valid index
        // into that list.
        marketAdapter.setOnItemClickListener((adapter, view, position) -> {
            gotoChartDetail(marketList.get(position).getMarket(), marketList.get(position).getSymbol_pair());
        });
        homeInfoAdapter.setListener(new HomeInfoAdapter.OnClickViewListener() {
            @Override
            public void listeners(int index) {
                gotoDetail(list.get(index));
            }
        });
    }

    /**
     * Passes the entry's market and symbol pair to the chart screen; a logged-out user gets the
     * login dialog instead.
     */
    private void gotoChartDetail(String market, String symbol) {
        if (isLogin()) {
            KChartDetailsActivity.startActivity(getActivity(), market, symbol);
        } else {
            showLoginDialog();
        }
    }

    /**
     * Uses the same login gate as gotoChartDetail.
     */
    private void gotoDetail(MineTalk.ListBean info) {
        if (isLogin()) {
            Bundle bundle = new Bundle();
            // The post travels as a Serializable under TALK_INFO, and the receiving screen must
            // read the same key.
            bundle.putSerializable(TalkDetailActivity.TALK_INFO, info);
            gotoActivity(TalkDetailActivity.class, bundle);
        } else {
            showLoginDialog();
        }
    }

    /**
     * Sends two requests: market data for MARKET_NAME, and one page of posts for PROJECT_MAIN.
     */
    protected void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("api_key", "YOUR_API_KEY");
        map.put("market", ApiConstants.MARKET_NAME);
        if (presenter != null) {
            presenter.loadChart(map);
        }
        Map<String, Object> map2 = new HashMap<>();
        map2.put("project", ApiConstants.PROJECT_MAIN);
        // pageNumber 1 with pageSize 10 asks for the first ten posts; no later page is ever
        // requested from this screen.
        map2.put("pageNumber",1);
        map2.put("pageSize",10);
        presenter.loadTalk(map2);
    }

    @Override
    protected void lazyLoadShow() {
        // Repeated calls do not duplicate entries, because both result callbacks clear their list
        // before refilling it.
        initData();
    }

    @Override
    public void showError(String s) {

    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_home;
    }

    /**
     * One handler for seven views, whose clicks are routed here by HomeFragment_ViewBinding;
     * search uses the one-argument gotoActivity overload and every other target passes true.
     */
    @OnClick({R.id.iv_sign, R.id.tv_market, R.id.tv_notice, R.id.tv_quick, R.id.tv_search, R.id.tv_store, R.id.tv_data})
    protected void setViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_sign:
                gotoActivity(SignActivity.class, true);
                break;
            case R.id.tv_data:
                gotoActivity(CalendarActivity.class, true);
                break;
            case R.id.tv_market:
                gotoActivity(MarketActivity.class, true);
                break;
            case R.id.tv_notice:
                // Before any posts have arrived the notice tap does nothing.
                if (list != null && list.size() > 0) {
                    gotoDetail(list.get(0));
                }
                break;
            case R.id.tv_quick:
                gotoActivity(QuickActivity.class, true);
                break;
            case R.id.tv_search:
                gotoActivity(SearchActivity.class);
                break;
            case R.id.tv_store:
                gotoActivity(StoreActivity.class, true);
                break;
        }
    }

    @Override
    public void resultChart(MarketInfos jsonObject) {
        // Clearing first means a null or empty result leaves the row empty rather than showing old
        // entries.
        marketList.clear();
        if (jsonObject != null && jsonObject.getList() != null && jsonObject.getList().size() > 0) {
            for (MarketInfos.ListBean bean : jsonObject.getList()) {
                // Entries without kline data are dropped because their taps open a chart screen.
                if (bean.isHas_kline()) {
                    marketList.add(bean);
                }
            }
        }
        marketAdapter.notifyDataSetChanged();
    }

    @Override
    public void resultTalk(MineTalk talk) {
        list.clear();
        // On a null or empty result the list stays empty and tvNotice keeps whatever text it had
        // before.
        if(talk!=null&&talk.getList()!=null&&talk.getList().size()>0){
            tvNotice.setText(talk.getList().get(0).getContent());
            list.addAll(talk.getList());
        }
        homeInfoAdapter.notifyDataSetChanged();
    }
}

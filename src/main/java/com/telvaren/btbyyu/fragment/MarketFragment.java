/*
 * Shows a paged, pull-to-refresh list of market entries that have kline data, with loading and
 * empty views swapped into the same frame as the list. A pull-to-refresh resets page to 1 and a
 * load-more increments it; both call initData, which asks ChartPresenter for 20 entries of that
 * page. The IChartView callbacks update the list and the frame: page 1 replaces the list, later
 * pages append, and a failed load-more decrements page so the same page is asked for again.
 * isLoadMore, set by the last gesture, decides which refresh animation hideLoading finishes.
 * Tapping an entry opens its chart for logged-in users, otherwise a login dialog.
 */
package com.telvaren.btbyyu.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telvaren.btbyyu.R;
import com.telvaren.btbyyu.adapter.MarketAdapter;
import com.telvaren.btbyyu.presenter.ChartPresenter;
import com.telvaren.btbyyu.view.IChartView;
import com.gyf.immersionbar.ImmersionBar;
import com.qh.scrblibrary.base.BaseFragment;
import com.qh.scrblibrary.entity.MarketInfos;
import com.qh.scrblibrary.http.ApiConstants;
import com.dalbetra.klinechart.ui.activity.KChartDetailsActivity;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MarketFragment extends BaseFragment<ChartPresenter, IChartView> implements IChartView {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.k_chart_recycler_view_box)
    FrameLayout mRecyclerViewBox;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ik_chart_smart_refresh_layout)
    RefreshLayout refresh;
    private MarketAdapter chartAdapter;
    /**
     * Holds only entries with kline data; click positions from chartAdapter index into it.
     */
    private List<MarketInfos.ListBean> mKChartBeanList = new ArrayList<>();
    /**
     * 1-based page number. Example: two load-mores take it 1 to 2 to 3; if the third page fails it
     * drops back to 2, so the next load-more asks for 3 again.
     */
    private int page = 1;
    /**
     * Records which gesture started the current request; showData, showError and setRefresh all
     * read it.
     */
    private boolean isLoadMore = false;
    /**
     * 加载提示框
     */
    private View mLoadingView;

    /**
     * Created together with the loading view and reused each time that view is added.
     */
    private ViewGroup.LayoutParams mLoadingLayoutParams;
    /**
     * 没有数据提示框
     */
    private View mEmptyView;
    private ViewGroup.LayoutParams mEmptyLayoutParams;
    /**
     * These three views are looked up once, when the empty view is first inflated, and then
     * reused.
     */
    private ImageView mEmptyImageView;
    private TextView mEmptyTextView;
    private Button mEmptyRefreshBtn;

    @Override
    protected ChartPresenter createPresenter() {
        return new ChartPresenter();
    }

    @Override
    protected void initView() {
        ImmersionBar.setTitleBar(mActivity, toolbar);
        refresh.setRefreshHeader(new MaterialHeader(getContext()));
        refresh.setRefreshFooter(new ClassicsFooter(getContext()));
        // Resetting page to 1 makes showData clear the list before adding the new entries.
        refresh.setOnRefreshListener((RefreshLayout layout) -> {
            isLoadMore = false;
            page = 1;
            initData();
        });
        // page is incremented before the request, so initData sends the next page number.
        refresh.setOnLoadMoreListener((RefreshLayout layout) -> {
            isLoadMore = true;
            page++;
            initData();
        });
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(RecyclerView.VERTICAL);
        chartAdapter=new MarketAdapter(mKChartBeanList);
        chartAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (isLogin()){
                KChartDetailsActivity.startActivity(getActivity(),mKChartBeanList.get(position).getMarket(),mKChartBeanList.get(position).getSymbol_pair());
            }else {
                showLoginDialog();
            }
        });
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(chartAdapter);
    }

    /**
     * Sends the current page with a size of 20; for example page 3 with size 20.
     */
    protected void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("api_key", "YOUR_API_KEY");
        map.put("market", ApiConstants.MARKET_NAME);
        map.put("page", page);
        map.put("size", 20);
        if (presenter!=null){
            presenter.loadData(map);
        }

    }

    @Override
    protected void lazyLoadShow() {
        initData();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_market;
    }

    @Override
    public void showData(MarketInfos jsonObject) {
        // A null result shows the no-data variant of the empty view and keeps the current list;
        // after a load-more, the same page is asked for next time.
        if (jsonObject==null){
            if (isLoadMore) {
                page--;
            }
            showEmptyView(true);
            return;
        }
        // Example: on page 1 the list is replaced; on page 2 the new entries are appended after
        // the first page's.
        if (page==1){
            mKChartBeanList.clear();
        }
        for (MarketInfos.ListBean bean : jsonObject.getList()) {
            if (bean.isHas_kline()){
                mKChartBeanList.add(bean);
            }
        }
        chartAdapter.notifyDataSetChanged();
        // The list goes back into the box when the empty view had taken its place.
        if (mRecyclerViewBox != null && mRecyclerView != null && mRecyclerView.getParent() == null) {
            mRecyclerViewBox.addView(mRecyclerView);
        }
    }

    /**
     * 显示加载中
     */
    private void showLoadingView() {
        // Inflated once, then reused on later calls.
        if (mLoadingView == null) {
            mLoadingView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_view, null);
            mLoadingLayoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // Added over the list in the frame; showLoading removes the other children first, so only
        // one loading view is present at a time.
        mRecyclerViewBox.addView(mLoadingView, mLoadingLayoutParams);
    }

    @Override
    public void showLoading() {
        // Once entries are shown no loading view is added, so a refresh or load-more leaves the
        // list visible.
        if (mKChartBeanList.size() != 0) {
            return;
        }
        removeAllView();
        showLoadingView();
    }

    @Override
    public void hideLoading() {
        // Removes the loading or empty view but keeps the list, then stops the matching refresh
        // animation.
        removeAllView();
        setRefresh();
    }

    /**
     * Finishes the footer animation after a load-more and the header animation after a refresh;
     * does nothing if the layout is unbound.
     */
    private void setRefresh() {
        if (refresh != null) {
            if (isLoadMore) {
                refresh.finishLoadMore();
            } else {
                refresh.finishRefresh();
            }
        }
    }

    @Override
    public void showError(String errorMsg) {
        // Errors show the no-data variant, with the retry button hidden. A failed load-more asks
        // for the same page next time.
        if (isLoadMore) {
            page--;
        }
        showEmptyView(true);
    }

    /**
     * isEmptyView true gives the no-data image and text with the retry button hidden; false gives
     * the network-error image and text with the retry button shown. The views are inflated on the
     * first call and reused.
     */
    private void showEmptyView(boolean isEmptyView) {
        if (mEmptyView == null) {
            mEmptyView = LayoutInflater.from(mActivity).inflate(R.layout.k_line_chart_empty, null);
            mEmptyTextView = (TextView) mEmptyView.findViewById(R.id.k_line_chart_empty_text);
            mEmptyRefreshBtn = (Button) mEmptyView.findViewById(R.id.k_line_chart_empty_refresh_btn);
            mEmptyImageView = (ImageView) mEmptyView.findViewById(R.id.k_line_chart_empty_img);
            mEmptyLayoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }
        /** 修改提示框状态 */
        int imgId = isEmptyView ? R.drawable.ic_empty : R.drawable.ic_net_work_error;
        mEmptyImageView.setImageDrawable(getResources().getDrawable(imgId));
        int stringId = isEmptyView ? R.string.no_data : R.string.net_work_error;
        mEmptyTextView.setText(getResources().getString(stringId));
        mEmptyRefreshBtn.setVisibility(isEmptyView ? View.GONE : View.VISIBLE);
        // The retry listener is set again on each call, replacing the previous one, and reloads
        // the current page.
        mEmptyRefreshBtn.setOnClickListener(view -> initData());

        /** 修改提示框状态 end */
        if (mRecyclerViewBox != null) {
            // removeAllViews also detaches the list itself, which showData later adds back when
            // its parent is null.
            mRecyclerViewBox.removeAllViews();
            mRecyclerViewBox.addView(mEmptyView, mEmptyLayoutParams);
        }
    }

    /**
     * Unlike showEmptyView this keeps the list attached, and it does not re-add the list if the
     * empty view had already removed it.
     */
    private void removeAllView() {
        // Removes every child but the list, from the last one back so that no child is skipped.
        int counts = mRecyclerViewBox.getChildCount();
        for (int i = counts - 1; i >= 0; i--) {
            if (mRecyclerViewBox.getChildAt(i) != mRecyclerView) {
                mRecyclerViewBox.removeView(mRecyclerViewBox.getChildAt(i));
            }
        }
    }

}

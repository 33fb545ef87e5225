/*
 * Shows a list of items fetched through the presenter and opens a detail screen for the one
 * tapped. onCreate starts an automatic refresh. Its listener resets page to 1 and calls initData,
 * and the answer comes back through showResult or showError; both of them stop the refresh
 * indicator first. Load-more is switched off and page is never raised, so each request asks for
 * page 1 with 30 items and each result replaces the list.
 */
package com.telvaren.btbyyu.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvaren.btbyyu.R;
import com.telvaren.btbyyu.adapter.StoreAdapter;
import com.telvaren.btbyyu.presenter.StorePresenter;
import com.telvaren.btbyyu.view.IStoreView;
import com.gyf.immersionbar.ImmersionBar;
import com.qh.scrblibrary.base.BaseActivity;
import com.qh.scrblibrary.entity.NewInfo;
import com.qh.scrblibrary.http.ApiConstants;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoreActivity extends BaseActivity<StorePresenter, IStoreView> implements IStoreView {
    @BindView(R.id.btn_back)
    TextView btnBack;
    @BindView(R.id.btn_header_right)
    Button btnHeaderRight;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_quick)
    RecyclerView rvQuick;
    @BindView(R.id.refresh)
    RefreshLayout refresh;
    private StoreAdapter storeAdapter;
    /**
     * The adapter is given this same list instance, so the list is cleared and filled in place and
     * then notifyDataSetChanged is called; assigning a new list would leave the adapter showing
     * the old one.
     */
    private List<NewInfo.ListBean> list = new ArrayList<>();
    private int page = 1;
    private boolean isLoadMore = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store);
        ButterKnife.bind(this);
        getLifecycle().addObserver(presenter);
        initView();
        // autoRefresh calls the refresh listener set in initView, and that call makes the first
        // request.
        refresh.autoRefresh();
    }

    @Override
    protected StorePresenter createPresenter() {
        return new StorePresenter();
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(R.id.toolbar).init();
        tvHeaderTitle.setText("行业风云");
        btnBack.setOnClickListener(v -> {
            onBackPressed();
        });
        refresh.setRefreshHeader(new MaterialHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));
        // With load-more disabled, isLoadMore stays false, so setRefresh always ends the refresh
        // indicator.
        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshListener(refreshLayout -> {
            isLoadMore = false;
            page = 1;
            initData();
        });

        storeAdapter = new StoreAdapter(list);
        rvQuick.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvQuick.setAdapter(storeAdapter);
        storeAdapter.setListener(position -> {
            Bundle bundle = new Bundle();
            // position indexes the list the adapter shows, so the tapped item is sent as a
            // Serializable extra under StoreDetailActivity.INFO.
            bundle.putSerializable(StoreDetailActivity.INFO, list.get(position));
            gotoActivity(StoreDetailActivity.class, bundle);
        });
    }

    private void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("project", ApiConstants.PROJECT);
        map.put("pageNumber", page);
        map.put("pageSize", 30);
        presenter.loadTalk(map);
    }

    @Override
    public void showResult(NewInfo baseRequest) {
        setRefresh();
        // Page 1 replaces the existing items rather than appending to them, so a pull-to-refresh
        // does not duplicate entries.
        if (page == 1) {
            list.clear();
        }
        list.addAll(baseRequest.getList());
        storeAdapter.notifyDataSetChanged();
    }

    private void setRefresh() {
        if (refresh != null) {
            // The refresh field is checked for null because the result can arrive after the view
            // fields were cleared.
            if (isLoadMore) {
                refresh.finishLoadMore();
            } else {
                refresh.finishRefresh();
            }
        }
    }

    @Override
    public void showError(String msg) {
        setRefresh();
        showToast(msg);
    }
}

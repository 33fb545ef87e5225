/*
 * Shows a scrolling list of Article lives entries, loaded in pages of up to 40 through
 * QuickPresenter, and opens QuickDetailActivity for a tapped entry. Pull-to-refresh and load-more
 * both call initData, and isLoadMore records which of them is running. showResult replaces or
 * extends the shared list. Both result callbacks end the matching animation through setRefresh.
 */
package com.telvaren.btbyyu.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvaren.btbyyu.R;
import com.telvaren.btbyyu.adapter.QuickAdapter;
import com.telvaren.btbyyu.presenter.QuickPresenter;
import com.telvaren.btbyyu.view.IQuickView;
import com.gyf.immersionbar.ImmersionBar;
import com.qh.scrblibrary.base.BaseActivity;
import com.qh.scrblibrary.entity.Article;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuickActivity extends BaseActivity<QuickPresenter,IQuickView> implements IQuickView {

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

    private QuickAdapter quickAdapter;
    private List<Article.ListBean.LivesBean> list = new ArrayList<>();
    /**
     * True while a load-more request runs and false for a refresh; showResult and setRefresh read
     * it to choose between appending and replacing, and to pick which animation to stop.
     */
    private boolean isLoadMore = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick);
        ButterKnife.bind(this);
        // Registers the presenter as a lifecycle observer before any load starts.
        getLifecycle().addObserver(presenter);
        initView();
        // Must come after initView, which attaches the refresh listener; autoRefresh then runs the
        // first load through that listener.
        refresh.autoRefresh();
    }

    @Override
    protected QuickPresenter createPresenter() {
        return new QuickPresenter();
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .init();
        tvHeaderTitle.setText("实时快讯");

        btnBack.setOnClickListener(v -> onBackPressed());

        refresh.setRefreshHeader(new MaterialHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));

        refresh.setOnRefreshListener(refreshLayout -> {
            isLoadMore = false;
            initData();
        });
        refresh.setOnLoadMoreListener(refreshLayout -> {
            isLoadMore = true;
            initData();
        });

        quickAdapter = new QuickAdapter(list);

        rvQuick.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvQuick.setAdapter(quickAdapter);

        // The adapter shows this view in place of rows when the list has no items.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_layout,null,false);
        TextView tvEmpty = emptyView.findViewById(R.id.tv_empty);
        tvEmpty.setText("空空如也！");
        quickAdapter.setEmptyView(emptyView);

        quickAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            // Passes the tapped entry as a Serializable under QuickDetailActivity.INFO, the key
            // that screen reads back from its extras.
            bundle.putSerializable(QuickDetailActivity.INFO, list.get(position));
            gotoActivity(QuickDetailActivity.class, bundle);
        });
    }

    private void initData(){
        Map<String,Object> params = new HashMap<>();
        // Each request asks for up to 40 items; load-more asks for those after the last one shown.
        params.put("limit",40);
        // With an empty list, load-more sends no id, so it requests the same first page as a
        // refresh.
        if (isLoadMore && !list.isEmpty()) params.put("id",list.get(list.size() - 1).getId());
        presenter.load(params);
    }

    @Override
    public void showResult(Article result) {
        setRefresh();
        // A refresh replaces the list and load-more appends to it; only the lives of the first
        // entry in result.getList() are used.
        if (!isLoadMore) list.clear();
        list.addAll(result.getList().get(0).getLives());
        quickAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String errorMsg) {
        setRefresh();
        showToast(errorMsg);
    }

    private void setRefresh(){
        // Stops only the animation of the running request type: the footer for load-more, the
        // header for a refresh.
        if (refresh != null){
            if (isLoadMore) refresh.finishLoadMore();
            else refresh.finishRefresh();
        }
    }
}

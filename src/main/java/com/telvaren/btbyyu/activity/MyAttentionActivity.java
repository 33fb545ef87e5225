/*
 * Shows a paged list of the users the logged-in user follows, with pull-to-refresh, load-more and
 * an empty placeholder. onCreate binds the views, sets up the listeners in initView, then calls
 * autoRefresh, which fires the refresh listener and so the first initData request. The presenter
 * answers through fansData on success or showError on failure. Both stop the running spinner,
 * choosing it by isLoadMore, so that flag must be set before each request. The list field is the
 * adapter's own backing list: page 1 replaces its contents and later pages append to it. Tapping
 * an item's follow control goes to the presenter; a successful result in attentionState posts a
 * RefreshEvent and reloads page 1.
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
import com.telvaren.btbyyu.adapter.MyAttentionAdapter;
import com.telvaren.btbyyu.presenter.FollowPresenter;
import com.telvaren.btbyyu.view.IFollowView;
import com.gyf.immersionbar.ImmersionBar;
import com.qh.scrblibrary.base.BaseActivity;
import com.qh.scrblibrary.entity.FansInfo;
import com.qh.scrblibrary.entity.RefreshEvent;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MyAttentionActivity extends BaseActivity<FollowPresenter, IFollowView> implements IFollowView {

    @BindView(R.id.btn_back)
    TextView btnBack;
    @BindView(R.id.btn_header_right)
    Button btnHeaderRight;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_attention)
    RecyclerView rvAttention;
    @BindView(R.id.refresh)
    RefreshLayout refresh;
    private MyAttentionAdapter attentionAdapter;
    /**
     * Handed to the adapter in initView, so it is changed in place and followed by
     * notifyDataSetChanged; assigning a new list would leave the adapter showing the old one.
     */
    private List<FansInfo.ListBean> list = new ArrayList<>();
    /**
     * One-based page number, sent as pageNumber: refresh sets it to 1, load-more raises it to 2,
     * and a failed load-more takes it back to 1.
     */
    private int page = 1;
    /**
     * Tells setRefresh whether to stop the load-more footer or the refresh header, and tells
     * showError whether to roll page back.
     */
    private boolean isLoadMore = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_attention);
        ButterKnife.bind(this);
        initView();
        // Runs after initView so the refresh listener already exists to start the first load.
        refresh.autoRefresh();
    }

    @Override
    protected FollowPresenter createPresenter() {
        return new FollowPresenter();
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(R.id.toolbar).init();
        tvHeaderTitle.setText("关注");
        btnBack.setOnClickListener(view -> onBackPressed());
        refresh.setRefreshHeader(new MaterialHeader(this));
        refresh.setRefreshFooter(new ClassicsFooter(this));

        refresh.setOnRefreshListener(refreshLayout -> {
            isLoadMore = false;
            // Back to page 1 so fansData clears the old rows before adding the new ones.
            page = 1;
            initData();
        });
        refresh.setOnLoadMoreListener(refreshLayout -> {
            isLoadMore = true;
            // The page is advanced before the request; after pages 1 and 2 have loaded, the next
            // load asks for pageNumber 3. A failed load-more takes it back in showError.
            page++;
            initData();
        });

        attentionAdapter = new MyAttentionAdapter(list);
        rvAttention.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvAttention.setAdapter(attentionAdapter);
        // The adapter shows this view while the list is empty.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_layout, null, false);
        TextView tvView = emptyView.findViewById(R.id.tv_empty);
        tvView.setText("你还没有关注的人！");
        attentionAdapter.setEmptyView(emptyView);

        // position indexes list directly, which works because the adapter and this activity share
        // the same list object.
        attentionAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_yi_attention) {
                // The presenter gets the followed user's id, the false flag and the row position;
                // its answer comes back through attentionState.
                presenter.attention(getLoginUserId(), list.get(position).getId(), false, position);
            } else if (view.getId() == R.id.iv_avatar) {
                Bundle bundle = new Bundle();
                // OtherMainActivity reads this id with getLong under the same USER_ID key.
                bundle.putLong(OtherMainActivity.USER_ID, list.get(position).getId());

                gotoActivity(OtherMainActivity.class, bundle);
            }
        });
    }

    /**
     * pageSize is fixed at 20 and type at 1; only pageNumber changes between requests.
     */
    private void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", getLoginUserId());
        map.put("type", 1);
        map.put("pageNumber", page);
        map.put("pageSize", 20);
        presenter.loadFollow(map);
    }

    @Override
    public void isAttention(boolean state, int position) {

    }

    @Override
    public void fansData(FansInfo data) {
        // Must run before isLoadMore is cleared, because setRefresh reads the flag to pick
        // finishLoadMore or finishRefresh.
        setRefresh();
        isLoadMore = false;
        // Load-more is on while the server reports further pages.
        refresh.setEnableLoadMore(data.isHasMore());
        // Page 1 replaces the contents; e.g. page 2 appends its rows after the first 20.
        if (page == 1) {
            list.clear();
        }
        list.addAll(data.getList());
        attentionAdapter.notifyDataSetChanged();
    }

    @Override
    public void attentionState(boolean state, int position) {
        // Only a successful result reloads; page is reset to 1 so the list is rebuilt from the
        // start.
        if (state) {
            EventBus.getDefault().post(new RefreshEvent(true));
            page = 1;
            initData();
        }
    }

    @Override
    public void showError(String msg) {
        // Same order as in fansData: stop the spinner while isLoadMore still says which one is
        // running.
        setRefresh();
        // The page that failed to load is asked for again by the next load-more.
        if (isLoadMore) {
            isLoadMore = false;
            page--;
        }
        showToast(msg);
    }

    private void setRefresh() {
        // refresh is null before ButterKnife binds it and after the binding's unbind clears it.
        if (refresh != null) {
            if (isLoadMore){
                refresh.finishLoadMore();
            }else {
                refresh.finishRefresh();
            }
        }
    }
}

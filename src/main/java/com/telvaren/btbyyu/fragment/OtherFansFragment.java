/*
 * Shows a paged list of one user's fans, or of the users they follow when a subclass overrides
 * getType, and lets each row be followed, unfollowed or opened. The user id comes from the
 * arguments when the view is created. Every load starts from the refresh layout: pull-to-refresh
 * resets to page 1, load-more advances the page, and both call initData, which sends the request
 * through FollowPresenter. The answer comes back in fansData or showError, and both finish
 * whichever spinner isLoadMore says was started. page and isLoadMore are shared by the listeners
 * and these callbacks, so a request and its answer rely on them staying unchanged in between.
 */
package com.telvaren.btbyyu.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telvaren.btbyyu.R;
import com.telvaren.btbyyu.activity.OtherMainActivity;
import com.telvaren.btbyyu.adapter.OtherUserAdapter;
import com.telvaren.btbyyu.presenter.FollowPresenter;
import com.telvaren.btbyyu.view.IFollowView;
import com.qh.scrblibrary.base.BaseFragment;
import com.qh.scrblibrary.entity.FansInfo;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One user's fans, 20 per page, with follow and unfollow per row. OtherAttentionFragment shows
 * the users they follow by overriding getType.
 */
public class OtherFansFragment extends BaseFragment<FollowPresenter, IFollowView> implements IFollowView {

    @BindView(R.id.rv_attention)
    RecyclerView rvAttention;
    @BindView(R.id.refresh)
    RefreshLayout refresh;

    private List<FansInfo.ListBean> list = new ArrayList<>();
    private OtherUserAdapter userAdapter;
    private long userId;
    private int page = 1;
    private boolean isLoadMore = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments must exist and carry "userId"; Bundle.getLong gives 0 when the key is
        // absent.
        userId = getArguments().getLong("userId");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * The list type sent to the server: 2 the user's fans, 1 the users they follow.
     */
    protected int getType() {
        return 2;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_other_fans;
    }

    @Override
    protected FollowPresenter createPresenter() {
        return new FollowPresenter<>();
    }

    @Override
    protected void initView() {
        refresh.setRefreshHeader(new MaterialHeader(getContext()));
        refresh.setRefreshFooter(new ClassicsFooter(getContext()));
        // A refresh always restarts at page 1, which makes fansData clear the list before adding.
        refresh.setOnRefreshListener(refreshLayout -> {
            isLoadMore = false;
            page = 1;
            initData();
        });
        refresh.setOnLoadMoreListener(refreshLayout -> {
            isLoadMore = true;
            // The page is raised before the request is sent, so fansData sees the new number; it
            // is not lowered again if the request fails.
            page++;
            initData();
        });

        // The adapter is given this same list instance, and fansData mutates it in place, so list
        // must never be reassigned.
        userAdapter = new OtherUserAdapter(list);
        rvAttention.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rvAttention.setAdapter(userAdapter);
        userAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.empty_layout, null, false));
        userAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_attention:
                    // position indexes list directly; the first argument comes from getUserId, not
                    // from the userId field of the user being viewed.
                    presenter.attention(getUserId(), list.get(position).getId(), true, position);
                    break;
                case R.id.tv_yi_attention:
                    presenter.attention(getUserId(), list.get(position).getId(), false, position);
                    break;
                case R.id.iv_avatar:
                    Bundle bundle = new Bundle();
                    bundle.putLong(OtherMainActivity.USER_ID, list.get(position).getId());
                    gotoActivity(OtherMainActivity.class, bundle);
                    break;
            }
        });
    }

    @Override
    protected void lazyLoadShow() {
        // autoRefresh fires the refresh listener above, so the first load takes the page-1 path.
        refresh.autoRefresh();
    }

    /**
     * For example, load-more on the fans tab from page 2 sends userId, type 2, pageNumber 3 and
     * pageSize 20.
     */
    private void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("type", getType());
        map.put("pageNumber", page);
        map.put("pageSize", 20);
        presenter.loadFollow(map);
    }

    @Override
    public void fansData(FansInfo data) {
        setRefresh();
        // Load-more stays possible only while the server reports hasMore.
        refresh.setEnableLoadMore(data.isHasMore());
        // Page 1 replaces the list and later pages append.
        if (page == 1) {
            list.clear();
        }
        // With 20 rows on page 1 and 20 more on page 2, the list holds 40 rows after the second
        // answer.
        list.addAll(data.getList());
        userAdapter.notifyDataSetChanged();
    }

    @Override
    public void isAttention(boolean state, int position) {

    }

    @Override
    public void attentionState(boolean state, int position) {
        // Rebinding the row asks the server for its follow state again.
        if (state) {
            userAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void showError(String msg) {
        // The list is left as it was; only the spinner stops and the message is toasted.
        setRefresh();
        showToast(msg);
    }

    /**
     * Does nothing when refresh is null; otherwise isLoadMore picks which indicator the last
     * request started.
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
}

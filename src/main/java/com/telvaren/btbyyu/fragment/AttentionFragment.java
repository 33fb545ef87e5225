/*
 * Shows a two-column grid of recommended users with follow buttons, fed by AttentionPresenter
 * through the IAttentionView callbacks. A pull or autoRefresh calls loadUser. resultUser then
 * replaces the shared list in place and redraws the grid, while showError only ends the refresh
 * animation. Follow actions hand the item's position to the presenter, which reports back through
 * attentionState so that only that row is redrawn. Every action that needs an account checks
 * isLogin first and opens the login dialog when the user is not logged in.
 */
package com.telvaren.btbyyu.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvaren.btbyyu.R;
import com.telvaren.btbyyu.activity.OtherMainActivity;
import com.telvaren.btbyyu.adapter.RecommendUserAdapter;
import com.telvaren.btbyyu.presenter.AttentionPresenter;
import com.telvaren.btbyyu.view.IAttentionView;
import com.qh.scrblibrary.base.BaseFragment;
import com.qh.scrblibrary.entity.UserInfo;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;

import java.util.ArrayList;
import java.util.List;

public class AttentionFragment extends BaseFragment<AttentionPresenter, IAttentionView> implements IAttentionView {

    @BindView(R.id.btn_change)
    ImageButton btnChange;
    @BindView(R.id.ll_a)
    LinearLayout llA;
    @BindView(R.id.rv_user)
    RecyclerView rvUser;
    @BindView(R.id.btn_all_attention)
    ImageButton btnAllAttention;
    @BindView(R.id.refresh)
    RefreshLayout refresh;

    /**
     * The adapter holds this same list instance, so the list is changed in place with clear and
     * addAll, not reassigned; a new list would leave the grid showing the old items.
     */
    private List<UserInfo> list = new ArrayList<>();

    private RecommendUserAdapter userAdapter;

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_attention;
    }

    @Override
    protected AttentionPresenter createPresenter() {
        return new AttentionPresenter<>();
    }

    @Override
    protected void lazyLoadShow() {
        // Starts the refresh listener, which calls initData, so users are fetched when the
        // fragment is shown.
        refresh.autoRefresh();
    }

    @Override
    protected void initView() {
        refresh.setRefreshHeader(new MaterialHeader(getContext()));
        refresh.setRefreshFooter(new ClassicsFooter(getContext()));
        // Only pull-to-refresh is used; there is no paging footer action.
        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshListener(refreshLayout -> {
            initData();
        });
        /**
         * 初始化推荐用户列表
         */
        userAdapter = new RecommendUserAdapter(list);
        rvUser.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvUser.setAdapter(userAdapter);
        // The clicked child is told apart by view id, and position indexes the shared list.
        userAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int id = view.getId();
            switch (id) {
                case R.id.btn_attention:
                    attention(list.get(position).getId(), true, position);
                    break;
                case R.id.iv_avatar:
                    if (isLogin()) {
                        Bundle bundle = new Bundle();
                        bundle.putLong(OtherMainActivity.USER_ID, list.get(position).getId());
                        gotoActivity(OtherMainActivity.class, bundle);
                    } else {
                        showLoginDialog();
                    }
                    break;
                // The followed-state button unfollows when tapped.
                case R.id.btn_yi_attention:
                    attention(list.get(position).getId(), false, position);
                    break;
            }
        });
    }

    /**
     * 切换/全部关注
     */
    @OnClick({R.id.btn_change, R.id.btn_all_attention})
    protected void setBtnChange(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.btn_change:
                if (isLogin()) {
                    refresh.autoRefresh();
                } else {
                    showLoginDialog();
                }
                break;
            case R.id.btn_all_attention:
                if (isLogin()) {
                    // Sends one follow request per listed user, each with its own position. With 6
                    // users, 6 requests go out and each success redraws only its own row.
                    for (int i = 0; i < list.size(); i++) {
                        attention(list.get(i).getId(), true, i);
                    }
                } else {
                    showLoginDialog();
                }
                break;
        }
    }

    /**
     * 关注/取消关注
     *
     * @param toUserid    被关注用户
     * @param setLike     true点击就关注 false点击就是取消关注
     */
    private void attention(long toUserid, boolean setLike, int position) {
        // Checked here as well as by some callers, so a logged-out tap on any row button opens the
        // login dialog and never reaches the presenter.
        if (isLogin()) {
            presenter.attention(getUserId(), toUserid, setLike, position);
        } else {
            showLoginDialog();
        }
    }

    /**
     * 加载数据
     */
    private void initData() {
        presenter.loadUser(getUserId());
    }

    @Override
    public void attentionState(boolean isSuccess, int position) {
        // On failure nothing is redrawn and no message is shown.
        if (isSuccess) {
            userAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void resultUser(List<UserInfo> list) {
        // The animation is ended on success here, as it is on failure in showError.
        refresh.finishRefresh();
        this.list.clear();
        this.list.addAll(list);
        userAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String error) {
        // The error text is ignored and the current list stays on screen.
        refresh.finishRefresh();
    }
}

/*
 * Shows one user's talks in a pull-to-refresh list. The first time the fragment is shown, the
 * presenter loads the user's profile. When showUserInfo receives it, a talk request follows, and
 * showTalkInfo fills the shared list with the author stamped onto each talk, newest-first order
 * reversed. The presenter reads which user to query through userId(), which takes the id from the
 * fragment arguments.
 */
package com.telvaren.btbyyu.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telvaren.btbyyu.R;
import com.telvaren.btbyyu.activity.TalkDetailActivity;
import com.telvaren.btbyyu.adapter.OtherTalkAdapter;
import com.telvaren.btbyyu.presenter.OtherTalkPresenter;
import com.telvaren.btbyyu.view.IOtherTalkView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qh.scrblibrary.base.BaseFragment;
import com.qh.scrblibrary.entity.MineTalk;
import com.qh.scrblibrary.entity.UserInfo;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OtherTalkFragment extends BaseFragment<OtherTalkPresenter, IOtherTalkView> implements IOtherTalkView {

    @BindView(R.id.rv_talk)
    RecyclerView rvTalk;
    @BindView(R.id.refresh)
    RefreshLayout refresh;

    private List<MineTalk.ListBean> list = new ArrayList<>();
    private OtherTalkAdapter talkAdapter;

    private UserInfo userInfo;
    private long userId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment must be created with an arguments bundle; if the "userId" key is absent the
        // long defaults to 0.
        userId = getArguments().getLong("userId");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected OtherTalkPresenter createPresenter() {
        return new OtherTalkPresenter<>();
    }

    @Override
    protected void initView() {

        refresh.setRefreshHeader(new MaterialHeader(getContext()));
        refresh.setRefreshFooter(new ClassicsFooter(getContext()));

        // Only pull-to-refresh is offered; the whole list is reloaded each time, with no paging.
        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The header is closed after a fixed 300 ms delay rather than when the reload
                // finishes.
                refresh.finishRefresh(300);
                // A pull reloads only the talks and reuses the cached userInfo from the first
                // load.
                initData();
            }
        });

        talkAdapter = new OtherTalkAdapter(list);
        rvTalk.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rvTalk.setAdapter(talkAdapter);

        View view = LayoutInflater.from(getContext()).inflate(R.layout.empty_layout, null, false);
        talkAdapter.setEmptyView(view);

        talkAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // list is the same object the adapter was built with, so position matches the
                // reversed order on screen.
                bundle.putSerializable(TalkDetailActivity.TALK_INFO, list.get(position));
                gotoActivity(TalkDetailActivity.class, bundle);
            }
        });

    }

    private void loadData() {
        presenter.loadUserInfo();
    }

    private void initData() {
        presenter.loadTalkInfo();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_other_talk;
    }

    @Override
    protected void lazyLoadShow() {
        // Loads the profile first; the talk request is chained from showUserInfo.
        loadData();
    }

    @Override
    public long userId() {
        // When logged out the presenter is given -1 instead of the argument id.
        if (isLogin()) {
            return userId;
        }
        return -1;
    }

    @Override
    public void showUserInfo(UserInfo info) {
        // Kept so every later talk batch, including pull refreshes, can be stamped with this
        // author.
        userInfo = info;
        initData();
    }

    @Override
    public void showTalkInfo(List<MineTalk.ListBean> list) {
        this.list.clear();
        // Each talk gets a fresh UserBean copied from the profile; the cast keeps only the low 32
        // bits of the id. If the profile has not arrived, talks keep the user they came with.
        if (userInfo != null && list != null) {
            for (MineTalk.ListBean bean: list) {
                MineTalk.ListBean.UserBean userBean = new MineTalk.ListBean.UserBean();
                userBean.setHead(userInfo.getHead());
                userBean.setId((int) userInfo.getId());
                userBean.setNickName(userInfo.getNickName());
                bean.setUser(userBean);
            }
        }
        if (list != null) {
            this.list.addAll(list);
        }
        // Only the new batch is reversed, because the old items were cleared first: a server order
        // a, b, c is shown as c, b, a.
        Collections.reverse(this.list);
        talkAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }
}

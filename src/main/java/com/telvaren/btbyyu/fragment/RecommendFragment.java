/*
 * Shows a paged feed of recommended talks with pull-to-refresh and load-more. Refresh resets page
 * to 1 and load-more increments it. Both call initData, and resultTalk either replaces the list
 * (page 1) or appends to it. isLoadMore records which gesture is pending, so the matching spinner
 * is closed and a failed load-more rolls page back. Row clicks open a profile, a talk detail or a
 * report/block dialog, each only when logged in.
 */
package com.telvaren.btbyyu.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvaren.btbyyu.R;
import com.telvaren.btbyyu.activity.OtherMainActivity;
import com.telvaren.btbyyu.activity.PutOutActivity;
import com.telvaren.btbyyu.activity.ReportActivity;
import com.telvaren.btbyyu.activity.TalkDetailActivity;
import com.telvaren.btbyyu.adapter.RecommendTalkAdapter;
import com.telvaren.btbyyu.dialog.SelectCaozuoDialog;
import com.telvaren.btbyyu.presenter.RecommendPresenter;
import com.telvaren.btbyyu.view.IRecommendView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qh.scrblibrary.base.BaseFragment;
import com.qh.scrblibrary.entity.MineTalk;
import com.qh.scrblibrary.http.ApiConstants;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecommendFragment extends BaseFragment<RecommendPresenter, IRecommendView> implements IRecommendView {

  @BindView(R.id.rv_talk) RecyclerView rvTalk;
  @BindView(R.id.btn_put) ImageButton btnPut;
  @BindView(R.id.refresh) RefreshLayout refresh;

  private List<MineTalk.ListBean> list = new ArrayList<>();
  private RecommendTalkAdapter talkAdapter;

  /**
   * One-based page number sent as pageNumber; it changes before the request is sent.
   */
  private int page = 1;
  private SelectCaozuoDialog caozuoDialog;
  /**
   * True while a load-more request is pending; setRefresh uses it to pick the footer or the header
   * to close.
   */
  private boolean isLoadMore = false;

  @Override protected RecommendPresenter createPresenter() {
    return new RecommendPresenter<>();
  }

  @Override protected void initView() {

    refresh.setRefreshHeader(new MaterialHeader(getContext()));
    refresh.setRefreshFooter(new ClassicsFooter(getContext()));
    refresh.setOnRefreshListener(new OnRefreshListener() {
      @Override public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isLoadMore = false;
        // Resetting to page 1 makes resultTalk replace the list instead of appending.
        page = 1;
        initData();
      }
    });
    refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        isLoadMore = true;
        // Incremented before the request; showError decrements it if this request fails.
        page++;
        initData();
      }
    });

    talkAdapter = new RecommendTalkAdapter(list);
    rvTalk.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
    rvTalk.setAdapter(talkAdapter);

    View view = LayoutInflater.from(getContext()).inflate(R.layout.empty_layout, null, false);
    TextView tvEmpty = view.findViewById(R.id.tv_empty);
    tvEmpty.setText("空空如也！");
    talkAdapter.setEmptyView(view);

    talkAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
          case R.id.iv_avatar:
            if (isLogin()) {
              Bundle bundle = new Bundle();
              bundle.putLong(OtherMainActivity.USER_ID, list.get(position).getUserId());
              gotoActivity(OtherMainActivity.class, bundle);
            } else {
              showLoginDialog();
            }
            break;
          case R.id.item:
            if (isLogin()) {
              Bundle bundle = new Bundle();
              bundle.putSerializable(TalkDetailActivity.TALK_INFO, list.get(position));
              gotoActivity(TalkDetailActivity.class, bundle);
            } else {
              showLoginDialog();
            }
            break;

          case R.id.btn_select:
            if (isLogin()) {
              showSelect(position);
            } else {
              showLoginDialog();
            }
            break;
        }
      }
    });

  }

  @Override protected void lazyLoadShow() {
    // Starts the refresh animation and fires the refresh listener, so the first load follows the
    // same page-1 path as a pull.
    refresh.autoRefresh();
  }

  private void initData() {
    Map<String, Object> params = new HashMap<>();
    params.put("project", ApiConstants.PROJECT);
    // With pageSize 10, page 3 asks for the third block of ten talks.
    params.put("pageNumber", page);
    params.put("pageSize", 10);
    presenter.loadTalk(params);
  }

  @Override protected int getLayoutID() {
    return R.layout.fragment_recommend;
  }

  @OnClick(R.id.btn_put) protected void setBtnPut() {
    gotoActivity(PutOutActivity.class, true);
  }

  @Override public void resultTalk(MineTalk talk) {
    // Must run before isLoadMore is cleared, since the flag decides between finishLoadMore and
    // finishRefresh.
    setRefresh();
    isLoadMore = false;
    // The footer stays enabled only while the server reports more pages.
    refresh.setEnableLoadMore(talk.isHasMore());
    // Page 1 replaces the list; any later page is appended to it.
    if (page == 1) {
      list.clear();
    }
    list.addAll(talk.getList());
    talkAdapter.notifyDataSetChanged();
  }

  @Override public void attentionState(boolean isFollow, int pos) {
    // pos is not used; the whole list is redrawn.
    talkAdapter.notifyDataSetChanged();
  }

  @Override
  public void block(boolean isBlock) {
    if (isBlock) {
      showToast("已屏蔽该条说说！");
    }
  }

  @Override
  public void showError(String msg) {
    showToast(msg);
    // Errors end the spinner too; otherwise the header or footer would keep spinning. A failed
    // load-more asks for the same page next time.
    setRefresh();
    if (isLoadMore) {
      isLoadMore = false;
      page--;
    }
  }

  private void showSelect(final int position) {
    (caozuoDialog = new SelectCaozuoDialog(mActivity) {
      @Override public void onReport(View view) {
        caozuoDialog.dismiss();
        Bundle bundle = new Bundle();
        bundle.putLong("talk_id", list.get(position).getId());
        gotoActivity(ReportActivity.class, bundle);
      }

      @Override public void onBlock(View view) {
        caozuoDialog.dismiss();
        blockTalk(position);
      }

      @Override public void onCancel(View view) {
        caozuoDialog.dismiss();
      }
    }).setBackCancelable(true);
    // Both back-press and outside-touch cancellation are enabled.
    caozuoDialog.setcancelable(true);
    caozuoDialog.show();
  }

  private void blockTalk(int pos) {
    Map<String, Object> params = new HashMap<>();
    params.put("userId", getUserId());
    // The talk id is read here, before the row is removed below.
    params.put("data", list.get(pos).getId());
    // type 2 is sent as given.
    params.put("type", 2);
    presenter.block(params);
    // The row is removed at once, without waiting for the presenter's reply; block() only shows a
    // toast on success.
    list.remove(pos);
    // Animates removal of just that row instead of redrawing the list.
    talkAdapter.notifyItemRemoved(pos);
  }

  private void setRefresh() {
    // refresh is nulled by unbind, so a presenter callback arriving after the view is gone skips
    // the spinner update.
    if (refresh != null) {
      if (isLoadMore) {
        refresh.finishLoadMore();
      } else {
        refresh.finishRefresh();
      }
    }
  }
}

/*
 * Searches talks by the typed text. The search button checks the input and calls presenter.load.
 * The presenter pulls the query through getRequest and the user through userId. showResult then
 * replaces the contents of the shared list and redraws the adapter. Tapping a row passes that talk
 * to TalkDetailActivity.
 */
package com.telvaren.btbyyu.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvaren.btbyyu.R;
import com.telvaren.btbyyu.adapter.SearchAdapter;
import com.telvaren.btbyyu.presenter.SearchPresenter;
import com.telvaren.btbyyu.view.ISearchView;
import com.gyf.immersionbar.ImmersionBar;
import com.qh.scrblibrary.base.BaseActivity;
import com.qh.scrblibrary.entity.MineTalk;
import com.qh.scrblibrary.http.entity.RequestTalkList;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches talks by their text; a result opens TalkDetailActivity.
 */
public class SearchActivity extends BaseActivity<SearchPresenter, ISearchView> implements ISearchView {

    @BindView(R.id.btn_back)
    TextView btnBack;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.et_info)
    EditText etInfo;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rv_talk)
    RecyclerView rvTalk;

    /**
     * The same list instance is handed to SearchAdapter and read by the click listener. It must be
     * changed in place, never reassigned, or the adapter and the clicks would read different data.
     */
    private List<MineTalk.ListBean> list = new ArrayList<>();
    private SearchAdapter searchAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        // Registers the presenter for this activity's lifecycle events before any search can
        // start.
        getLifecycle().addObserver(presenter);
        initView();
    }

    @Override
    protected SearchPresenter createPresenter() {
        return new SearchPresenter<>();
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(R.id.toolbar).init();
        tvHeaderTitle.setText("搜索");
        btnBack.setOnClickListener(v -> onBackPressed());

        searchAdapter = new SearchAdapter(list);
        rvTalk.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvTalk.setAdapter(searchAdapter);
        // The adapter shows this view while the list is empty, with text naming a search that
        // found nothing.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_layout, null, false);
        TextView tvEmpty = emptyView.findViewById(R.id.tv_empty);
        tvEmpty.setText("没有找到相关内容");
        searchAdapter.setEmptyView(emptyView);
        searchAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            // position indexes the shared list, which is also the adapter's data.
            bundle.putSerializable(TalkDetailActivity.TALK_INFO, list.get(position));
            gotoActivity(TalkDetailActivity.class, bundle);
        });
    }

    @OnClick(R.id.tv_search)
    protected void setViewClick() {
        // Only an empty field is rejected; a field of spaces counts as content and is searched.
        if (TextUtils.isEmpty(etInfo.getText().toString())) {
            showToast("请输入搜索内容");
            return;
        }
        presenter.load();
    }

    @Override
    public RequestTalkList getRequest() {
        // Built fresh on each load from the current text, with the fixed values 1 and 20. No other
        // values are requested anywhere here.
        return new RequestTalkList(etInfo.getText().toString(), 1, 20);
    }

    @Override
    public long userId() {
        return getLoginUserId();
    }

    @Override
    public void showResult(MineTalk mineTalk) {
        // Replaces the contents rather than appending, so each search shows only its own results.
        // getList must not return null, since addAll would throw.
        list.clear();
        list.addAll(mineTalk.getList());
        searchAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }
}

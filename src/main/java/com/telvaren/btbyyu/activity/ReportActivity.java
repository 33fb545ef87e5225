/*
 * Single-screen report form. The send text validates the reason, then builds the request from the
 * logged-in user id, the talk id from the intent and the typed text. It posts the request through
 * ApiManager with the threading composed by RxSchedulers. The page closes only when the server
 * answers true.
 */
package com.telvaren.btbyyu.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvaren.btbyyu.R;
import com.telvaren.btbyyu.http.ApiManager;
import com.gyf.immersionbar.ImmersionBar;
import com.qh.scrblibrary.base.BaseActivity;
import com.qh.scrblibrary.base.BasePresenter;
import com.qh.scrblibrary.http.BaseObserver;
import com.qh.scrblibrary.http.RxSchedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports the talk given by the "talk_id" extra with the reason the user types, then closes. It
 * has no presenter and calls ApiManager directly.
 */
public class ReportActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    TextView btnBack;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.et_info)
    EditText etInfo;
    @BindView(R.id.tv_send)
    TextView tvSend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created and BaseActivity is used as a raw type, so presenter is null
        // here and must not be called.
        return null;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .init();
        tvHeaderTitle.setText("举报");
        btnBack.setOnClickListener(v -> onBackPressed());
        tvSend.setOnClickListener(view -> report());
    }

    private void report() {
        String content = etInfo.getText().toString();
        if (TextUtils.isEmpty(content)) {
            showToast("请输入举报原因");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("userId", getLoginUserId());
        // A missing extra gives 0, which is sent as the talk id unchanged.
        params.put("talkId", getIntent().getLongExtra("talk_id", 0));
        params.put("content", content);
        ApiManager.reportTalk(params)
                .compose(RxSchedulers.<Boolean>compose())
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    protected void getData(Boolean data) {
                        // A false answer leaves the page open with no message, so the user may
                        // send again.
                        if (data) {
                            showToast("举报成功");
                            finish();
                        }
                    }
                });
    }
}

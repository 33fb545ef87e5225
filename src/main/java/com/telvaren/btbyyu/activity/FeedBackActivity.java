/*
 * Feedback screen: tapping send checks that the text field is not empty and shows a progress
 * dialog. After a 1000 ms delay it closes the dialog, shows a thank-you toast and finishes. An
 * empty field shows a prompt instead.
 */
package com.telvaren.btbyyu.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvaren.btbyyu.R;
import com.gyf.immersionbar.ImmersionBar;
import com.qh.scrblibrary.base.BaseActivity;
import com.qh.scrblibrary.base.BasePresenter;

public class FeedBackActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    TextView btnBack;
    @BindView(R.id.btn_header_right)
    Button btnHeaderRight;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_info)
    EditText etInfo;
    @BindView(R.id.tv_send)
    TextView tvSend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used.
        return null;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .init();
        tvHeaderTitle.setText("反馈中心");
        btnBack.setOnClickListener(v -> {
            onBackPressed();
        });
        tvSend.setOnClickListener(view -> {
            // Only emptiness is checked, so text made only of spaces is accepted.
            if (checkData()) {
                showProgressDialog();
                // The Handler is created on the main thread inside the click listener, so the
                // delayed runnable also runs there and can touch the UI.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        showToast("提交成功，感谢你的宝贵意见！");
                        finish();
                    }
                }, 1000);
            }
        });
    }

    private boolean checkData() {
        // An empty field shows a prompt and stops the send, leaving the screen open.
        if (TextUtils.isEmpty(etInfo.getText().toString())) {
            showToast("请输入反馈内容");
            return false;
        }
        return true;
    }
}

/*
 * Shows the privacy policy text from a string resource under a toolbar whose back button leaves
 * the screen. It makes no requests, so createPresenter returns null.
 */
package com.telvaren.btbyyu.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvaren.btbyyu.R;
import com.gyf.immersionbar.ImmersionBar;
import com.qh.scrblibrary.base.BaseActivity;
import com.qh.scrblibrary.base.BasePresenter;

public class PrivacyActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    TextView btnBack;
    @BindView(R.id.btn_header_right)
    Button btnHeaderRight;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_info)
    TextView tvInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(R.id.toolbar).init();
        btnBack.setOnClickListener(view -> onBackPressed());
        tvHeaderTitle.setText("隐私政策");
        // Text comes from the user_privacy string resource, not from a request.
        tvInfo.setText(R.string.user_privacy);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}

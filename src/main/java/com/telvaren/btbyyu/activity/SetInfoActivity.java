/*
 * Edits a single text value. The caller passes the title in the "type" extra and the current value
 * in "info". The right header button returns the edited text as "data" with RESULT_OK. Back leaves
 * through onBackPressed without setting a result, so the caller then sees RESULT_CANCELED.
 */
package com.telvaren.btbyyu.activity;

import android.content.Intent;
import android.os.Bundle;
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

/**
 * Edits one text of the profile: titled by the "type" extra, filled with "info", and returns the
 * text as "data".
 */
public class SetInfoActivity extends BaseActivity {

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_info);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created; the page only moves text between the intent and the result.
        return null;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .init();
        tvHeaderTitle.setText(getIntent().getStringExtra("type"));
        // A missing "info" extra leaves the field empty.
        etInfo.setText(getIntent().getStringExtra("info"));
        btnBack.setOnClickListener(v -> onBackPressed());
        btnHeaderRight.setOnClickListener(v -> {
            Intent intent = new Intent();
            // The text is returned even if it is unchanged or empty; the caller decides what to do
            // with it.
            intent.putExtra("data", etInfo.getText().toString());
            setResult(RESULT_OK, intent);
            finish();
        });
    }
}

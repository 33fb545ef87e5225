/*
 * Shows a single list item sent by StoreActivity: its title, content and, when present, a picture.
 * The item is read from the Serializable extra under INFO. If that extra is missing, setup stops
 * after the header and the views keep their layout content.
 */
package com.telvaren.btbyyu.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvaren.btbyyu.R;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.qh.scrblibrary.base.BaseActivity;
import com.qh.scrblibrary.base.BasePresenter;
import com.qh.scrblibrary.entity.NewInfo;

public class StoreDetailActivity extends BaseActivity {
    public static final String INFO = "info";
    @BindView(R.id.btn_back)
    TextView btnBack;
    @BindView(R.id.btn_header_right)
    Button btnHeaderRight;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_info)
    ImageView ivInfo;
    private NewInfo.ListBean newQuick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_detail);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen has no presenter, so unlike the other activities onCreate registers no
        // lifecycle observer.
        return null;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(R.id.toolbar).init();
        tvHeaderTitle.setText("详情");
        btnBack.setOnClickListener(v -> {
            onBackPressed();
        });
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            newQuick = (NewInfo.ListBean) bundle.getSerializable(INFO);
        }
        // Also covers an extra that holds null; the views below are filled only when an item
        // exists.
        if (newQuick == null) {
            return;
        }
        tvTitle.setVisibility(View.VISIBLE);
        tvContent.setText(newQuick.getContent());
        tvTitle.setText(newQuick.getTitle());
        // Glide is called only for a non-empty picture, so an item without one leaves the image
        // view as the layout defines it.
        if (!TextUtils.isEmpty(newQuick.getPicture())) {
            Glide.with(this).load(newQuick.getPicture()).into(ivInfo);
        }
    }
}

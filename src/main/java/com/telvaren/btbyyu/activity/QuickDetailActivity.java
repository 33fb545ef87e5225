/*
 * Shows one entry handed over from QuickActivity. Its content is split into a title and a body,
 * and its creation time is shown as a formatted date. The screen needs no presenter, so
 * createPresenter returns null, and all the work happens once in initView.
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
import com.qh.scrblibrary.entity.Article;

import java.text.SimpleDateFormat;

public class QuickDetailActivity extends BaseActivity {

    public  static  final String INFO = "info";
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
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;

    /**
     * Entry read from the intent extras under INFO; it stays null when no extras were passed.
     */
    private Article.ListBean.LivesBean livesBean;

    /**
     * Formats times in the device's default time zone and locale.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_detail);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .init();
        tvHeaderTitle.setText("详情");

        btnBack.setOnClickListener(v -> onBackPressed());
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            livesBean = (Article.ListBean.LivesBean) bundle.getSerializable(INFO);
        }
        // With no entry passed, the title, body and time views keep whatever text the layout gives
        // them.
        if (livesBean != null){
            // The title is the text before the first "】" with the bracket added back; the body is
            // the text up to the next one, empty when there is none. For example, "【A】B" gives
            // "【A】" and "B".
            String[] parts = livesBean.getContent().split("】");
            String title = parts[0];
            String content = parts.length > 1 ? parts[1] : "";
            tvTitle.setText(title + "】");
            tvContent.setText(content);
            // created_at is in seconds while SimpleDateFormat takes milliseconds. Multiplying by
            // the long 1000l makes the product a long, so 90 seconds becomes 90000 ms without int
            // overflow for large values.
            tvTime.setText(sdf.format(livesBean.getCreated_at() * 1000l));
        }
    }

}

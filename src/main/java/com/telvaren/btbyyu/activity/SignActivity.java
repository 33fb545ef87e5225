/*
 * Shows daily sign-in for the logged-in user. On start, initData asks the presenter for two
 * things: the sign list, which showResult draws into seven day cells, and today's state, which
 * showIsSign draws into the status text and the button. The sign button calls signNow. On success,
 * signState marks today as signed, reloads the list and opens SignSuccessDialog.
 */
package com.telvaren.btbyyu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvaren.btbyyu.R;
import com.telvaren.btbyyu.dialog.SignSuccessDialog;
import com.telvaren.btbyyu.presenter.SignPresenter;
import com.telvaren.btbyyu.view.ISignView;
import com.gyf.immersionbar.ImmersionBar;
import com.qh.scrblibrary.base.BaseActivity;
import com.qh.scrblibrary.entity.SignInfo;
import com.qh.scrblibrary.util.TimeUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Daily sign-in: this week's sign-ins (Sunday to Saturday), today's state and the sign button.
 */
public class SignActivity extends BaseActivity<SignPresenter, ISignView> implements ISignView {

    /**
     * Day names indexed like Calendar.DAY_OF_WEEK minus one, so index 0 is Sunday and index 6 is
     * Saturday.
     */
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    @BindView(R.id.btn_back)
    TextView btnBack;
    @BindView(R.id.btn_header_right)
    Button btnHeaderRight;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.ll_week)
    LinearLayout llWeek;
    @BindView(R.id.btn_sign)
    Button btnSign;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign);
        ButterKnife.bind(this);
        // The presenter observes this activity's lifecycle and is added before initData sends the
        // first requests.
        getLifecycle().addObserver(presenter);
        initView();
        initData();
    }

    @Override
    protected SignPresenter createPresenter() {
        return new SignPresenter();
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(R.id.toolbar).init();
        tvHeaderTitle.setText("每日签到");
        btnBack.setOnClickListener(v -> onBackPressed());
        btnSign.setOnClickListener(v -> presenter.signNow(getLoginUserId()));
        // Draws all seven days as unsigned, so the row has its day labels before any data arrives.
        showWeek(new boolean[7]);
    }

    private void initData() {
        presenter.loadSignList(getLoginUserId());
        presenter.hasSign(getLoginUserId());
    }

    /**
     * signed[i] is true when the user signed in on day i of this week, 0 being Sunday.
     */
    private void showWeek(boolean[] signed) {
        for (int i = 0; i < WEEK.length; i++) {
            // llWeek must hold at least seven children, each a TextView, in Sunday-to-Saturday
            // order; the cast and the index rely on this.
            TextView tvDay = (TextView) llWeek.getChildAt(i);
            tvDay.setText(String.format("周%s\n%s", WEEK[i], signed[i] ? "已签" : "未签"));
            tvDay.setBackgroundResource(signed[i] ? R.color.use : R.color.white);
            tvDay.setTextColor(getResources().getColor(signed[i] ? R.color.white : R.color.text));
        }
    }

    @Override
    public void showResult(List<SignInfo> list) {
        boolean[] signed = new boolean[7];
        Date now = new Date();
        Calendar cal = Calendar.getInstance();
        // A null list draws all seven days as unsigned.
        if (list != null) {
            for (SignInfo info : list) {
                Date date = new Date(info.getSignTime());
                // Only entries for which TimeUtil.compare(now, date) is true are marked; all
                // others are skipped.
                if (TimeUtil.compare(now, date)) {
                    cal.setTime(date);
                    // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. A Wednesday gives 4,
                    // so signed[3] is set. Two entries on the same day simply set it twice.
                    signed[cal.get(Calendar.DAY_OF_WEEK) - 1] = true;
                }
            }
        }
        showWeek(signed);
    }

    @Override
    public void showIsSign(Boolean isSign) {
        // A null answer counts as not signed, which keeps the button enabled.
        boolean signed = Boolean.TRUE.equals(isSign);
        tvState.setText(signed ? "今日已签到" : "今日未签到");
        btnSign.setEnabled(!signed);
        btnSign.setText(signed ? "已签到" : "签到");
    }

    @Override
    public void signState(Boolean isSign) {
        // A false or null result only shows a toast; the button and the list stay as they were.
        if (!Boolean.TRUE.equals(isSign)) {
            showToast("签到失败");
            return;
        }
        // Marks today as signed at once, which disables the button so it cannot be pressed again
        // while the list reloads.
        showIsSign(true);
        // The list is not reloaded by signNow, so it is asked for again.
        presenter.loadSignList(getLoginUserId());
        SignSuccessDialog dialog = new SignSuccessDialog(this) {
            @Override
            public void onClickConfirm(View view) {
                dismiss();
            }
        };
        dialog.show();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }
}

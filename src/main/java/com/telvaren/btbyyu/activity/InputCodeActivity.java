/*
 * Second login step: the user types a verification code for a phone number passed in through the
 * intent extras, and LoginPresenter logs in with that code sent as the password and type 2.
 * initView fills the phone label, starts the resend countdown, builds the consent text with
 * tappable agreement and privacy links, and keeps the login button disabled until VerifyCodeView
 * reports a full code. Results come back through the ILoginView callbacks. resultData stores the
 * login in LitePal and UserInfoManager, posts a RefreshEvent, then either opens MainActivity or
 * returns RESULT_OK, depending on the flag read in onCreate.
 */
package com.telvaren.btbyyu.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvaren.btbyyu.MainActivity;
import com.telvaren.btbyyu.R;
import com.telvaren.btbyyu.entity.UserLoginInfo;
import com.telvaren.btbyyu.presenter.LoginPresenter;
import com.telvaren.btbyyu.util.VerifyCodeView;
import com.telvaren.btbyyu.view.ILoginView;
import com.gyf.immersionbar.ImmersionBar;
import com.qh.scrblibrary.base.BaseActivity;
import com.qh.scrblibrary.common.UserInfoManager;
import com.qh.scrblibrary.entity.RefreshEvent;
import com.qh.scrblibrary.entity.UserInfo;
import com.qh.scrblibrary.http.ApiConstants;
import com.qh.scrblibrary.util.CountDownTimerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

public class InputCodeActivity extends BaseActivity<LoginPresenter, ILoginView> implements ILoginView {
    public static final String PHONE = "phone";
    private String phone;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_code)
    VerifyCodeView tvCode;
    @BindView(R.id.btn_get_code)
    CountDownTimerView btnGetCode;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.checkbox)
    CheckBox checkbox;

    /**
     * Read from UserInfoManager in onCreate; when true a finished login opens MainActivity,
     * otherwise the screen only returns RESULT_OK to its caller.
     */
    private boolean isOutLogin = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_code);
        // Binding must run before initView, which uses every bound view; the other order would hit
        // null fields.
        ButterKnife.bind(this);
        isOutLogin = UserInfoManager.getInstance().getIsOut();
        initView();
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .init();
        // The number arrives as the PHONE extra; it is shown after a +86 prefix and later sent
        // from getMap and phone().
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            phone = bundle.getString(PHONE);
        }
        tvPhone.setText("+ 86 " + phone);
        tvBack.setOnClickListener(view -> onBackPressed());
        // The resend countdown starts as soon as the screen opens, with a count of 60;
        // resultSendCode restarts it after each successful resend.
        btnGetCode.startCount(60);
        btnLogin.setEnabled(false);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String msg = "我已同意《用户协议》和《隐私政策》";
        builder.append(msg);
        // The message has 17 characters. Indices 4 to 10 (end exclusive) cover 《用户协议》 and 11 to 17
        // cover 《隐私政策》, so each bracketed title becomes its own link; the ranges must change if
        // the text does.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                gotoActivity(AgreementActivity.class);
            }
        }, 4, 10, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                gotoActivity(PrivacyActivity.class);
            }
        }, 11, 17, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        // Two span objects are needed because setting the same object again on a Spannable moves
        // it instead of adding a second copy.
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#333333"));
        ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#333333"));

        builder.setSpan(span, 4, 10, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(span1, 11, 17, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        tvInfo.setText(builder);
        // Without LinkMovementMethod the ClickableSpans are drawn but never receive taps.
        tvInfo.setMovementMethod(LinkMovementMethod.getInstance());

        // The two callbacks toggle the button, so it is enabled only while VerifyCodeView holds a
        // complete entry.
        tvCode.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                btnLogin.setEnabled(true);
            }

            @Override
            public void invalidContent() {
                btnLogin.setEnabled(false);
            }
        });
    }

    /**
     * Login goes ahead only with the consent box checked; otherwise a toast asks for agreement
     * first. The get-code button asks the presenter to send a new code.
     */
    @OnClick({R.id.btn_get_code, R.id.btn_login})
    protected void setOnClickView(View view) {
        int id = view.getId();
        if (id == R.id.btn_login) {
            if (checkbox.isChecked()) {
                presenter.login();
            } else {
                showToast("请先同意隐私政策");
            }
        } else if (id == R.id.btn_get_code) {
            presenter.getCode();
        }
    }

    @Override
    public Map<String, Object> getMap() {
        // The typed code fills the password slot and type is 2, whereas LoginActivity sends the
        // typed password with type 1.
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("password", tvCode.getEditContent());
        map.put("type", 2);
        map.put("project", ApiConstants.PROJECT_MAIN);
        return map;
    }

    @Override
    public String phone() {
        return phone;
    }

    @Override
    public void showResult(UserInfo result) {
        // A null result is ignored; otherwise the presenter is asked to load the user by the
        // returned id.
        if (result != null)
            presenter.loadUser(result.getId());
    }

    @Override
    public void resultSendCode(boolean send) {
        // A failed send does nothing here, so the countdown is not restarted.
        if (send) {
            btnGetCode.startCount(60);
            showToast("验证码已发送，注意查收！");
        }
    }

    /**
     * Stores the login the same way as LoginActivity.saveLogin. Any saved entry with the same uuid
     * and another password is deleted, and a new entry is saved only when none matches both uuid
     * and password. Example: stored (u1, p1) and (u1, p0) with incoming (u1, p1) deletes the
     * second entry and saves nothing new.
     */
    @Override
    public void resultData(UserInfo info) {
        boolean isSave = true;
        List<UserLoginInfo> list = LitePal.order("id desc").find(UserLoginInfo.class);
        if (list != null && list.size() > 0) {
            for (UserLoginInfo userLoginInfo : list) {
                if (userLoginInfo.getUuid().equals(info.getUuid()) && userLoginInfo.getPassword().equals(info.getPassword())) {
                    isSave = false;
                } else if (userLoginInfo.getUuid().equals(info.getUuid()) && !userLoginInfo.getPassword().equals(info.getPassword())) {
                    LitePal.delete(UserLoginInfo.class, userLoginInfo.getId());
                }
            }
        }
        if (isSave) {
            saveInfo(info);
        }
        UserInfoManager.getInstance().saveUserInfo(info);
        EventBus.getDefault().post(new RefreshEvent(true));
        if (isOutLogin) {
            gotoActivity(MainActivity.class);
        } else {
            setResult(RESULT_OK);
        }
        finish();
    }

    /**
     * Copies head, nickname, password, phone and uuid into a new UserLoginInfo row and stores it
     * with LitePal's save().
     */
    private void saveInfo(UserInfo info) {
        UserLoginInfo loginInfo = new UserLoginInfo();
        loginInfo.setHead(info.getHead());
        loginInfo.setNickName(info.getNickName());
        loginInfo.setPassword(info.getPassword());
        loginInfo.setPhone(info.getPhone());
        loginInfo.setUuid(info.getUuid());
        loginInfo.save();
    }

    @Override
    public void showDialogView() {
        showProgressDialog();
    }

    @Override
    public void dismissDialogView() {
        dismissDialog();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

}

/*
 * Password login screen: the user enters a phone number and password and agrees to the terms, then
 * LoginPresenter logs in with type 1. The TextWatcher callbacks keep the login button enabled only
 * while both fields hold text. On a tap, checkData repeats those checks and adds the consent box
 * before the presenter is called. Other links lead to code login, password reset and registration.
 * A finished login goes through saveLogin, then opens MainActivity or returns RESULT_OK according
 * to the flag read in onCreate.
 */
package com.telvaren.btbyyu.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvaren.btbyyu.MainActivity;
import com.telvaren.btbyyu.R;
import com.telvaren.btbyyu.entity.UserLoginInfo;
import com.telvaren.btbyyu.presenter.LoginPresenter;
import com.telvaren.btbyyu.view.ILoginView;
import com.gyf.immersionbar.ImmersionBar;
import com.qh.scrblibrary.base.BaseActivity;
import com.qh.scrblibrary.common.UserInfoManager;
import com.qh.scrblibrary.entity.RefreshEvent;
import com.qh.scrblibrary.entity.UserInfo;
import com.qh.scrblibrary.http.ApiConstants;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

public class LoginActivity extends BaseActivity<LoginPresenter, ILoginView> implements TextWatcher, ILoginView {

    @BindView(R.id.tv_code_login)
    TextView tvCodeLogin;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    /**
     * Set from UserInfoManager in onCreate; chooses between opening MainActivity and returning
     * RESULT_OK after login.
     */
    private boolean isOutLogin = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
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
        tvBack.setOnClickListener(view -> onBackPressed());
        btnLogin.setEnabled(false);
        // The activity itself watches both fields, so afterTextChanged runs whichever one changes.
        etPhone.addTextChangedListener(this);
        etPassword.addTextChangedListener(this);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String msg = "我已同意《用户协议》和《隐私政策》";
        builder.append(msg);
        // Indices 4 to 10 and 11 to 17 of the 17-character message cover the bracketed titles
        // 《用户协议》 and 《隐私政策》, so each title opens its own screen.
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

        // Each range gets its own color span object, because setting one object twice would move
        // it rather than color both ranges.
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#333333"));
        ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#333333"));

        builder.setSpan(span, 4, 10, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(span1, 11, 17, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        tvInfo.setText(builder);
        // Without LinkMovementMethod the ClickableSpans never receive taps.
        tvInfo.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @OnClick({R.id.tv_code_login, R.id.tv_forget_password, R.id.btn_login, R.id.btn_register})
    protected void setOnClick(View view) {
        // Code login and register finish this screen after starting the next one, so going back
        // does not return here. Forgot-password keeps this screen open and passes type "forget" in
        // the bundle.
        switch (view.getId()) {
            case R.id.tv_code_login:
                gotoActivity(CodeLoginActivity.class);
                finish();
                break;
            case R.id.tv_forget_password:
                Bundle bundle = new Bundle();
                bundle.putString("type", "forget");
                gotoActivity(ModifyPasswordActivity.class, bundle);
                break;
            case R.id.btn_login:
                if(checkData()){
                    presenter.login();
                }
                break;
            case R.id.btn_register:
                gotoActivity(RegisterActivity.class);
                finish();
                break;
        }
    }

    /**
     * Checks run in order: phone, password, consent. The first failure shows its toast and returns
     * false, so each tap shows at most one message.
     */
    private boolean checkData() {
        if(TextUtils.isEmpty(etPhone.getText().toString())){
            showToast("请输入账号");
            return false;
        }else if(TextUtils.isEmpty(etPassword.getText().toString())){
            showToast("请输入密码");
            return false;
        }else if(!checkbox.isChecked()){
            showToast("请先同意隐私政策");
            return false;
        }else {
            return true;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Both fields are read on every change instead of using s, since one watcher serves both;
        // the button is enabled only when neither is empty.
        if (!TextUtils.isEmpty(etPhone.getText().toString()) && !TextUtils.isEmpty(etPassword.getText().toString())) {
            btnLogin.setEnabled(true);
        } else {
            btnLogin.setEnabled(false);
        }
    }

    @Override
    public Map<String, Object> getMap() {
        // Sends the typed phone and password with type 1; InputCodeActivity sends the code with
        // type 2.
        Map<String, Object> map = new HashMap<>();
        map.put("phone", etPhone.getText().toString());
        map.put("password", etPassword.getText().toString());
        map.put("type", 1);
        map.put("project", ApiConstants.PROJECT_MAIN);
        return map;
    }

    @Override
    public String phone() {
        return etPhone.getText().toString();
    }

    @Override
    public void showResult(UserInfo result) {
        // A null result is ignored; otherwise the presenter loads the user by the returned id.
        if (result != null)
            presenter.loadUser(result.getId());
    }

    /**
     * Left empty; this screen never asks for a code.
     */
    @Override
    public void resultSendCode(boolean send) {

    }

    @Override
    public void resultData(UserInfo info) {
        saveLogin(info);
        if (isOutLogin) {
            gotoActivity(MainActivity.class);
        } else {
            setResult(RESULT_OK);
        }
        finish();
    }

    /**
     * Keeps the user logged in: the saved login list holds one entry a uuid, replaced when the
     * password changed, and RefreshEvent tells the screens.
     */
    static void saveLogin(UserInfo info) {
        boolean isSave = true;
        // All saved logins, highest id first.
        List<UserLoginInfo> list = LitePal.order("id desc").find(UserLoginInfo.class);
        if (list != null && list.size() > 0) {
            // An entry with the same uuid and password keeps its place and blocks a new save. One
            // with the same uuid and another password is deleted, and entries for other uuids are
            // left alone. Example: stored (u1, p1) and (u1, p0) with incoming (u1, p1) deletes the
            // second and saves nothing new.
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
        // The user goes to UserInfoManager whether or not a new row was saved.
        UserInfoManager.getInstance().saveUserInfo(info);
        EventBus.getDefault().post(new RefreshEvent(true));
    }

    /**
     * Copies five fields of the user into a new UserLoginInfo row and stores it with LitePal's
     * save().
     */
    private static void saveInfo(UserInfo info) {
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

/*
 * Registers a new account through a chain of presenter callbacks. The code button asks for an SMS
 * code, and resultSendCode starts a 60-second countdown. Once checkData passes, the register
 * button calls presenter.register. Its answer in register() triggers presenter.login, whose answer
 * in loginResult triggers presenter.loadUser. resultData then stores the login and closes the
 * page. The presenter reads the form through getMap, getPhone, getCode and getPassword, so the
 * values are taken from the fields at call time.
 */
package com.telvaren.btbyyu.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvaren.btbyyu.MainActivity;
import com.telvaren.btbyyu.R;
import com.telvaren.btbyyu.presenter.RegisterPresenter;
import com.telvaren.btbyyu.view.IRegisterView;
import com.gyf.immersionbar.ImmersionBar;
import com.qh.scrblibrary.base.BaseActivity;
import com.qh.scrblibrary.common.UserInfoManager;
import com.qh.scrblibrary.entity.UserInfo;
import com.qh.scrblibrary.http.ApiConstants;
import com.qh.scrblibrary.util.CountDownTimerView;
import com.qh.scrblibrary.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Registration: phone, code and password; once registered the user is logged in and the login
 * saved by LoginActivity.saveLogin.
 */
public class RegisterActivity extends BaseActivity<RegisterPresenter, IRegisterView> implements IRegisterView {

    @BindView(R.id.btn_back)
    TextView btnBack;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_get_code)
    CountDownTimerView btnGetCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.btn_register)
    Button btnRegister;
    /**
     * Read once in onCreate from UserInfoManager. In resultData it decides whether the finished
     * registration opens MainActivity or only returns RESULT_OK to the caller.
     */
    private boolean isOutLogin = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        isOutLogin = UserInfoManager.getInstance().getIsOut();
        initView();
    }

    @Override
    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter<>();
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .init();
        tvHeaderTitle.setText("注册");
        // LoginActivity finished when it opened this page, so back opens it again.
        btnBack.setOnClickListener(v -> {
            gotoActivity(LoginActivity.class);
            finish();
        });
        // The phone is checked before asking for a code, so no request goes out for a malformed
        // number. The countdown starts later, in resultSendCode, and only when sending succeeded.
        btnGetCode.setOnClickListener(v -> {
            if (StringUtil.isMobile(getPhone())) {
                presenter.getCode();
            } else {
                showToast("请输入正确的手机号");
            }
        });
        btnRegister.setOnClickListener(v -> {
            if (checkData()) {
                presenter.register();
            }
        });
    }

    /**
     * Checks the phone, then the code, then the password, and toasts only the first failure. For
     * example, a bad phone with an empty code shows only the phone message.
     */
    private boolean checkData() {
        if (!StringUtil.isMobile(getPhone())) {
            showToast("请输入正确的手机号");
            return false;
        } else if (TextUtils.isEmpty(getCode())) {
            showToast("请输入验证码");
            return false;
        } else if (TextUtils.isEmpty(getPassword())) {
            showToast("请输入密码");
            return false;
        }
        return true;
    }

    @Override
    public Map<String, Object> getMap() {
        // The request holds the phone, the password, a fixed type of 1 and the project constant.
        // The SMS code is not in this map and is reachable only through getCode.
        Map<String, Object> map = new HashMap<>();
        map.put("phone", getPhone());
        map.put("password", getPassword());
        map.put("type", 1);
        map.put("project", ApiConstants.PROJECT_MAIN);
        return map;
    }

    @Override
    public String getPhone() {
        return etPhone.getText().toString();
    }

    @Override
    public String getCode() {
        return etCode.getText().toString();
    }

    @Override
    public String getPassword() {
        return etPassword.getText().toString();
    }

    @Override
    public void resultSendCode(boolean isOk) {
        // On failure nothing happens here, so the button stays usable without a countdown.
        if (isOk) {
            btnGetCode.startCount(60);
            showToast("验证码已发送，注意查收！");
        }
    }

    @Override
    public void register(UserInfo userInfo) {
        // The UserInfo returned by registration is not used; the next step is a login through the
        // presenter.
        presenter.login();
    }

    @Override
    public void loginResult(UserInfo userInfo) {
        // A null login result stops the chain, so resultData is never reached and the page stays
        // open.
        if (userInfo != null)
            presenter.loadUser(userInfo.getId());
    }

    @Override
    public void resultData(UserInfo info) {
        // The login is saved before either branch, so it is stored whichever way the page closes.
        LoginActivity.saveLogin(info);
        if (isOutLogin) {
            gotoActivity(MainActivity.class);
        } else {
            setResult(RESULT_OK);
        }
        finish();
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

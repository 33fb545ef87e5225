/*
 * Collects phone, SMS code and new password, checks them locally, then hands the work to
 * ModifyPresenter. The presenter calls take no arguments, so the inputs reach it only through the
 * IModifyView getters. Answers come back through resultCode, modify, the dialog callbacks and
 * showError. A sent code locks the code button for 60 seconds.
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

import com.telvaren.btbyyu.R;
import com.telvaren.btbyyu.presenter.ModifyPresenter;
import com.telvaren.btbyyu.view.IModifyView;
import com.gyf.immersionbar.ImmersionBar;
import com.qh.scrblibrary.base.BaseActivity;
import com.qh.scrblibrary.util.CountDownTimerView;
import com.qh.scrblibrary.util.StringUtil;

/**
 * Password reset by SMS code; on success the page closes, back to the login page below it.
 */
public class ModifyPasswordActivity extends BaseActivity<ModifyPresenter, IModifyView> implements IModifyView {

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
    @BindView(R.id.et_confirm_password)
    EditText etConfirmPassword;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_password);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected ModifyPresenter createPresenter() {
        return new ModifyPresenter<>();
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .init();
        // LoginActivity opens this page with type "forget".
        String type = getIntent().getStringExtra("type");
        // Any other or missing type shows the change-password title; the rest of the page is the
        // same.
        tvHeaderTitle.setText("forget".equals(type) ? "忘记密码" : "修改密码");
        btnBack.setOnClickListener(v -> onBackPressed());
        btnGetCode.setOnClickListener(v -> {
            // Only the phone is checked before a code is sent; the other fields may still be
            // empty.
            if (StringUtil.isMobile(getPhone())) {
                presenter.sendCode();
            } else {
                showToast("请输入正确的手机号");
            }
        });
        btnConfirm.setOnClickListener(v -> {
            if (checkData()) {
                presenter.resetPost();
            }
        });
    }

    /**
     * Checks run in order and stop at the first failure with its own toast; for example, a valid
     * phone with an empty code shows only the code prompt.
     */
    private boolean checkData() {
        if (!StringUtil.isMobile(getPhone())) {
            showToast("请输入正确的手机号");
            return false;
        } else if (TextUtils.isEmpty(getCode())) {
            showToast("请输入验证码");
            return false;
        } else if (TextUtils.isEmpty(getPassword())) {
            showToast("请输入新密码");
            return false;
        } else if (!getPassword().equals(getConfirmPassword())) {
            showToast("两次输入的密码不一致");
            return false;
        }
        return true;
    }

    @Override
    public String getPhone() {
        // Returned as typed; none of the getters trim spaces.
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
    public String getConfirmPassword() {
        return etConfirmPassword.getText().toString();
    }

    @Override
    public void resultCode(Boolean isOk) {
        // isOk is unboxed, so a null answer would throw; false leaves the button enabled for
        // another try.
        if (isOk) {
            // The lock starts only after the presenter reports success, so a failed send does not
            // block a retry.
            btnGetCode.startCount(60);
            showToast("验证码已发送，注意查收！");
        }
    }

    @Override
    public void modify(Boolean isOk) {
        if (isOk) {
            showToast("密码重置成功，请重新登录");
            finish();
        }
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

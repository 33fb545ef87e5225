/*
 * Screen where the user types a phone number to log in by code. The get-code button is enabled
 * only while the text is non-empty and passes StringUtil.isMobile. Pressing it asks the
 * LoginPresenter for a code. A successful resultSendCode opens InputCodeActivity with the number.
 * The back and register buttons move to other screens and finish this one, and onPause finishes it
 * whenever it leaves the foreground.
 */
package com.telvaren.btbyyu.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvaren.btbyyu.R;
import com.telvaren.btbyyu.presenter.LoginPresenter;
import com.telvaren.btbyyu.view.ILoginView;
import com.gyf.immersionbar.ImmersionBar;
import com.qh.scrblibrary.base.BaseActivity;
import com.qh.scrblibrary.entity.UserInfo;
import com.qh.scrblibrary.util.StringUtil;

import java.util.Map;

public class CodeLoginActivity extends BaseActivity<LoginPresenter, ILoginView> implements TextWatcher,ILoginView {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.btn_get_code)
    Button btnGetCode;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code_login);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * 登录界面
     */
    protected LoginPresenter createPresenter() {
        // BaseActivity's generics type the presenter as LoginPresenter and the view as ILoginView;
        // setViewClick calls getCode on this instance.
        return new LoginPresenter();
    }

    /**
     * 初始化内容
     */
    protected void initView() {
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .init();
        tvBack.setOnClickListener(v -> {
            gotoActivity(LoginActivity.class);
            finish();
        });
        // Starts disabled because the field is empty; afterTextChanged re-evaluates it after each
        // edit.
        btnGetCode.setEnabled(false);
        // The activity is its own TextWatcher, so only afterTextChanged does any work.
        etPhone.addTextChangedListener(this);
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.btn_get_code, R.id.btn_register})
    protected void setViewClick(View v) {
        // Both ids bound by @OnClick arrive here and are told apart by view id.
        if (v.getId() == R.id.btn_get_code) {
            presenter.getCode();
        } else if (v.getId() == R.id.btn_register) {
            gotoActivity(RegisterActivity.class);
            finish();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Both checks must pass to enable the button. A partly typed number fails isMobile and
        // keeps it disabled, and clearing the field disables it again.
        if(TextUtils.isEmpty(etPhone.getText().toString())|| !StringUtil.isMobile(etPhone.getText().toString())){
            btnGetCode.setEnabled(false);
        }else {
            btnGetCode.setEnabled(true);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void resultData(UserInfo userInfo) {

    }

    @Override
    public void showError(String error) {
        showToast(error);
    }

    @Override
    public void dismissDialogView() {

    }

    @Override
    public void showDialogView() {

    }

    @Override
    public Map<String, Object> getMap() {
        // This screen supplies no parameter map; the typed number is exposed only through phone().
        return null;
    }

    @Override
    public String phone() {
        // Returns the raw text of the phone field, without trimming.
        return etPhone.getText().toString();
    }

    @Override
    public void showResult(UserInfo userInfo) {

    }

    /**
     * 发送验证码返回
     */
    @Override
    public void resultSendCode(boolean isSuccess) {
        // A false result does nothing here, and the user stays on this screen.
        if (isSuccess) {

            Bundle bundle = new Bundle();
            // The number is passed under InputCodeActivity.PHONE, the key that screen defines.
            bundle.putString(InputCodeActivity.PHONE, etPhone.getText().toString());
            gotoActivity(InputCodeActivity.class, bundle);
        }
    }

    /**
     * 离开页面时关闭自身
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Finishing on every pause means that opening InputCodeActivity, or any other screen, also
        // ends this one, so going Back does not return here.
        finish();
    }
}

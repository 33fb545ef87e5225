package com.qh.scrblibrary.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.qh.scrblibrary.common.UserInfoManager;

/**
 * Creates the presenter and attaches this screen to it before the subclass's onCreate goes on.
 * Subclasses set their content view, bind their views and call initView themselves.
 */
public abstract class BaseActivity<P extends BasePresenter, V extends IBaseView> extends AppCompatActivity {

    /**
     * The app's login screen, named by class name because this library cannot import the app.
     */
    private static final String LOGIN_ACTIVITY = "com.telvaren.btbyyu.activity.LoginActivity";

    protected P presenter;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Screens that load nothing return no presenter.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView((IBaseView) this);
        }
    }

    protected abstract P createPresenter();

    protected abstract void initView();

    protected void gotoActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    protected void gotoActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    protected void gotoActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(this, cls), requestCode);
    }

    protected void gotoActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, cls);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    protected void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    protected void showProgressDialog() {
        showProgressDialog("加载中...");
    }

    protected void showProgressDialog(String msg) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    protected void dismissDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    protected boolean isLogin() {
        return UserInfoManager.getInstance().isLogin();
    }

    protected void showLoginDialog() {
        showLoginDialog(this);
    }

    /**
     * The dialog that offers the login screen; fragments show the same one.
     */
    static void showLoginDialog(Context context) {
        new AlertDialog.Builder(context)
                .setMessage("您还没有登录，请先登录")
                .setNegativeButton("取消", null)
                .setPositiveButton("去登录", (dialog, which) -> {
                    Intent intent = new Intent();
                    intent.setClassName(context, LOGIN_ACTIVITY);
                    context.startActivity(intent);
                })
                .show();
    }

    /**
     * The logged-in user's id, 0 when logged out.
     */
    protected long getLoginUserId() {
        return UserInfoManager.getInstance().getUserId();
    }
}

/*
 * Lets the signed-in user delete their account. Tapping the confirm text opens a confirmation
 * dialog. Confirming it sends a delete request for the login user id, and a true reply leads to
 * toLogin. toLogin removes the saved login records that share the current user's uuid, marks the
 * user as logged out, clears the stored user info and restarts the app at LoginActivity in a fresh
 * task. Cancelling or dismissing the dialog leaves everything unchanged.
 */
package com.telvaren.btbyyu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvaren.btbyyu.R;
import com.telvaren.btbyyu.entity.UserLoginInfo;
import com.telvaren.btbyyu.http.ApiManager;
import com.gyf.immersionbar.ImmersionBar;
import com.qh.scrblibrary.base.BaseActivity;
import com.qh.scrblibrary.base.BasePresenter;
import com.qh.scrblibrary.common.UserInfoManager;
import com.qh.scrblibrary.dialog.CancellationDialog;
import com.qh.scrblibrary.entity.UserInfo;
import com.qh.scrblibrary.http.BaseObserver;
import com.qh.scrblibrary.http.RxSchedulers;

import java.util.List;

import org.litepal.LitePal;

public class CancelAccountActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    TextView btnBack;
    @BindView(R.id.btn_header_right)
    Button btnHeaderRight;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * A new dialog is created on each tap; its callbacks dismiss it through this field, which is
     * assigned before show() so it is set by the time a button can be clicked.
     */
    private CancellationDialog cancellationDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_account);
        // Binding has to follow setContentView because lookups search the inflated layout, and
        // initView then relies on the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; the delete request and the navigation are done directly in this
        // activity.
        return null;
    }

    @Override
    protected void initView() {
        // Uses the toolbar as the immersive status bar's title bar, so the header is laid out
        // below the status bar.
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .init();
        tvHeaderTitle.setText("注销账号");
        btnBack.setOnClickListener(v -> {
            onBackPressed();
        });
        tvConfirm.setOnClickListener(view -> {
            showCancelDialog();
        });
    }

    private void showCancelDialog() {
        cancellationDialog = new CancellationDialog(this) {
            @Override
            public void onClickConfirm(View confirm) {
                // The dialog is closed before the request starts, so the confirm button cannot be
                // pressed again on this dialog instance.
                cancellationDialog.dismiss();
                cancellation();
            }

            @Override
            public void onClickCancel(View cancel) {
                cancellationDialog.dismiss();
            }
        };
        // Cancelling is allowed without confirming; only onClickConfirm leads to the delete
        // request.
        cancellationDialog.setcancelable(true);
        cancellationDialog.setBackCancelable(true);

        cancellationDialog.show();
    }

    /**
     * 注销账号
     */
    private void cancellation() {
        // BaseObserver hands the reply's Boolean to getData. A false reply does nothing, so the
        // user stays signed in on this screen.
        ApiManager.deleteByUserId(getLoginUserId())
                .compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    protected void getData(Boolean data) {
                        if (data) {
                            toLogin();
                        }
                    }
                });
    }

    /**
     * 跳去登录页面
     */
    private void toLogin() {
        // Sorting by id does not change the result, because every row with a matching uuid is
        // deleted.
        List<UserLoginInfo> infoList = LitePal.order("id desc").find(UserLoginInfo.class);
        UserInfo userInfo = UserInfoManager.getInstance().getUserInfo();
        if (infoList != null && infoList.size() > 0) {
            for (UserLoginInfo info : infoList) {
                // The uuid comes from the user info still in memory. The rows must be removed
                // before clearUserInfo below, or there would be no uuid left to match. Duplicate
                // records for the same account are all removed.
                if (info.getUuid().equals(userInfo.getUuid())) {
                    LitePal.delete(UserLoginInfo.class, info.getId());
                }
            }
        }
        // Marks the session as ended. ChangeAccountActivity sets this back to false before opening
        // the login screen to add an account.
        UserInfoManager.getInstance().saveIsOut(true);
        UserInfoManager.getInstance().clearUserInfo();
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity in the task, so Back from the
        // login screen cannot return to screens of the deleted account.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}

/*
 * Shows the saved login records from LitePal, newest id first, and switches to the account tapped
 * by logging in again with its stored phone and password. Tapping the account already in use only
 * shows a toast. The add button clears the logged-out flag and opens LoginActivity for a result
 * with request code 102. A RESULT_OK for that code reruns initView to reload the list. A
 * successful switch saves the returned user info, posts RefreshEvent(true) on EventBus and closes
 * this screen.
 */
package com.telvaren.btbyyu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvaren.btbyyu.R;
import com.telvaren.btbyyu.adapter.AccountAdapter;
import com.telvaren.btbyyu.entity.UserLoginInfo;
import com.telvaren.btbyyu.http.ApiManager;
import com.gyf.immersionbar.ImmersionBar;
import com.qh.scrblibrary.base.BaseActivity;
import com.qh.scrblibrary.base.BasePresenter;
import com.qh.scrblibrary.common.UserInfoManager;
import com.qh.scrblibrary.entity.RefreshEvent;
import com.qh.scrblibrary.entity.UserInfo;
import com.qh.scrblibrary.http.ApiConstants;
import com.qh.scrblibrary.http.BaseObserver;
import com.qh.scrblibrary.http.RxSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

public class ChangeAccountActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    TextView btnBack;
    @BindView(R.id.btn_header_right)
    Button btnHeaderRight;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_user)
    RecyclerView rvUser;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    private AccountAdapter accountAdapter;
    /**
     * The adapter is given this same list object. initView clears and refills it, and the click
     * listener reads the tapped position from it.
     */
    private List<UserLoginInfo> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_account);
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
        tvHeaderTitle.setText("切换账号");
        btnBack.setOnClickListener(v -> {
            onBackPressed();
        });
        tvAdd.setOnClickListener(view -> {
            UserInfoManager.getInstance().saveIsOut(false);
            // The request code must match the 102 checked in onActivityResult, or the list is not
            // reloaded after an account is added.
            gotoActivityForResult(LoginActivity.class,102);
        });

        // Read on each load, so clicks compare against the user signed in when the list was filled.
        UserInfo userInfo = UserInfoManager.getInstance().getUserInfo();
        // Clearing first keeps a reload after returning from login from showing each record twice.
        list.clear();
        List<UserLoginInfo> infoList = LitePal.order("id desc").find(UserLoginInfo.class);
        list.addAll(infoList);
        // A new adapter is built on each load; setting it replaces the one from the previous load.
        accountAdapter = new AccountAdapter(list);
        rvUser.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvUser.setAdapter(accountAdapter);
        accountAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Compares against the user captured when this list was filled. For example, if the
            // tapped row has the current uuid, only the toast is shown and no request is sent.
            if (!list.get(position).getUuid().equals(userInfo.getUuid())) {
                login(list.get(position));
            }else {
                showToast("当前正在使用此账号");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An account added through login is now the one in use: the list is loaded again.
        if (requestCode == 102 && resultCode == RESULT_OK) {
            // initView also reapplies the status bar setup and the click listeners, besides
            // reloading the records.
            initView();
        }
    }

    /**
     * 切换账号
     */
    private void login(UserLoginInfo info) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", info.getPhone());
        map.put("password", info.getPassword());
        // The saved record's phone and password are sent as the credentials; type and project are
        // fixed values.
        map.put("type", 1);
        map.put("project", ApiConstants.PROJECT_MAIN);
        ApiManager.login(map)
                .compose(RxSchedulers.compose())
                .subscribe(new BaseObserver<UserInfo>() {
                    @Override
                    protected void getData(UserInfo data) {
                        // The new user is saved before the event is posted, so any subscriber that
                        // reads UserInfoManager sees the switched account.
                        UserInfoManager.getInstance().saveUserInfo(data);
                        EventBus.getDefault().post(new RefreshEvent(true));
                        showToast("切换成功");
                        finish();
                    }

                    @Override
                    public void error(String e) {
                        // The base handling runs first, then the message is shown. The screen
                        // stays open so another account can be picked.
                        super.error(e);
                        showToast(e);
                    }
                });
    }
}

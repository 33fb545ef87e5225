/*
 * Base for the library's fragments. onCreateView inflates getLayoutID, binds views with
 * ButterKnife, then creates and attaches the presenter before calling initView, so initView can
 * use both the bound views and the presenter. onResume and onHiddenChanged both call
 * loadOnFirstShow, which runs lazyLoadShow a single time per instance, once the fragment is both
 * resumed and visible. The navigation, toast and login helpers act through mActivity, which
 * onAttach sets.
 */
package com.qh.scrblibrary.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.qh.scrblibrary.common.UserInfoManager;

/**
 * Inflates getLayoutID, binds its views, attaches the presenter, then calls initView.
 * lazyLoadShow runs once, the first time the fragment is resumed and not hidden.
 */
public abstract class BaseFragment<P extends BasePresenter, V extends IBaseView> extends Fragment {

    protected Activity mActivity;
    protected P presenter;
    private boolean isLoaded = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Requires an Activity host; mActivity backs the toast, navigation and login dialog
        // helpers.
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutID(), container, false);
        ButterKnife.bind(this, view);
        // Fragments that load nothing return no presenter.
        presenter = createPresenter();
        if (presenter != null) {
            // When a presenter is returned, the fragment itself must implement IBaseView, or this
            // cast throws.
            presenter.attachView((IBaseView) this);
        }
        initView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadOnFirstShow();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        loadOnFirstShow();
    }

    /**
     * isLoaded is never reset, so later resume and hide/show cycles do not rerun lazyLoadShow; for
     * example, a tab that is resumed while hidden waits for onHiddenChanged(false).
     */
    private void loadOnFirstShow() {
        if (!isLoaded && isResumed() && !isHidden()) {
            isLoaded = true;
            lazyLoadShow();
        }
    }

    protected abstract int getLayoutID();

    protected abstract P createPresenter();

    protected abstract void initView();

    protected void lazyLoadShow() {
    }

    protected void gotoActivity(Class<?> cls) {
        startActivity(new Intent(mActivity, cls));
    }

    protected void gotoActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(mActivity, cls);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * With needLogin and no user logged in, the login dialog shows instead.
     */
    protected void gotoActivity(Class<?> cls, boolean needLogin) {
        // Login is checked at tap time from the stored user info, not cached.
        if (needLogin && !isLogin()) {
            showLoginDialog();
        } else {
            gotoActivity(cls);
        }
    }

    protected void showToast(String msg) {
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
    }

    protected boolean isLogin() {
        return UserInfoManager.getInstance().isLogin();
    }

    protected void showLoginDialog() {
        BaseActivity.showLoginDialog(mActivity);
    }

    /**
     * The logged-in user's id, 0 when logged out.
     */
    protected long getUserId() {
        return UserInfoManager.getInstance().getUserId();
    }
}

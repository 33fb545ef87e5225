/*
 * Shows the logged-in user's profile header and routes taps to other screens. Loading starts in
 * lazyLoadShow and runs again on each RefreshEvent, both through loadUser, which asks
 * MinePresenter. The presenter gets the user id through getUser and answers in showResult or
 * showError. The EventBus subscription lasts from initView to onDestroyView.
 */
package com.telvaren.btbyyu.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvaren.btbyyu.R;
import com.telvaren.btbyyu.activity.AgreementActivity;
import com.telvaren.btbyyu.activity.CancelAccountActivity;
import com.telvaren.btbyyu.activity.ChangeAccountActivity;
import com.telvaren.btbyyu.activity.FeedBackActivity;
import com.telvaren.btbyyu.activity.MyAttentionActivity;
import com.telvaren.btbyyu.activity.PrivacyActivity;
import com.telvaren.btbyyu.activity.UpdateActivity;
import com.telvaren.btbyyu.presenter.MinePresenter;
import com.telvaren.btbyyu.view.IMineView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.qh.scrblibrary.base.BaseFragment;
import com.qh.scrblibrary.entity.RefreshEvent;
import com.qh.scrblibrary.entity.UserInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Mine tab: the logged-in user's avatar, nickname and signature, and the entries to the account
 * screens. The account screens need login; logged out they show the login dialog instead.
 */
public class MineFragment extends BaseFragment<MinePresenter, IMineView> implements IMineView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_signature)
    TextView tvSignature;

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_mine;
    }

    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter<>();
    }

    @Override
    protected void initView() {
        // Pads the toolbar by the status bar height, so the immersive header is not covered.
        ImmersionBar.setTitleBar(mActivity, toolbar);
        // Unregistered in onDestroyView, so events only arrive while the views exist.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void lazyLoadShow() {
        loadUser();
    }

    /**
     * Logged out, the header keeps its login prompt and no request is sent.
     */
    private void loadUser() {
        if (isLogin() && presenter != null) {
            presenter.loadUser();
        }
    }

    /**
     * Login, account switch and profile edits post this; the header reloads each time.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEvent(RefreshEvent event) {
        loadUser();
    }

    @OnClick({R.id.ll_avatar, R.id.tv_attention, R.id.tv_change_account, R.id.tv_cancel_account,
            R.id.tv_feed_back, R.id.tv_privacy, R.id.tv_agreement})
    protected void setViewClick(View v) {
        // One handler serves all seven ids; any other id matches no case and does nothing.
        switch (v.getId()) {
            case R.id.ll_avatar:
                gotoActivity(UpdateActivity.class, true);
                break;
            case R.id.tv_attention:
                gotoActivity(MyAttentionActivity.class, true);
                break;
            case R.id.tv_change_account:
                gotoActivity(ChangeAccountActivity.class, true);
                break;
            case R.id.tv_cancel_account:
                gotoActivity(CancelAccountActivity.class, true);
                break;
            case R.id.tv_feed_back:
                gotoActivity(FeedBackActivity.class, true);
                break;
            // Privacy and agreement use the one-argument form, so they open without login.
            case R.id.tv_privacy:
                gotoActivity(PrivacyActivity.class);
                break;
            case R.id.tv_agreement:
                gotoActivity(AgreementActivity.class);
                break;
        }
    }

    @Override
    public long getUser() {
        return getUserId();
    }

    @Override
    public void showResult(UserInfo data) {
        // A null user leaves the header as it was.
        if (data == null) {
            return;
        }
        // The nickname is set exactly as given, null included.
        tvName.setText(data.getNickName());
        // With no avatar URL the image view is not touched.
        if (!TextUtils.isEmpty(data.getHead())) {
            // Glide shows ic_user while loading and on failure, and crops the image to a circle.
            RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.mipmap.ic_user).error(R.mipmap.ic_user);
            Glide.with(this).load(data.getHead()).apply(options).into(ivAvatar);
        }
        // An empty or null signature shows the default text instead of a blank line.
        if (TextUtils.isEmpty(data.getSignature())) {
            tvSignature.setText("这个人太懒了，什么都没留...");
        } else {
            tvSignature.setText(data.getSignature());
        }
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Must pair with the register call in initView, because EventBus throws on a second
        // register of the same subscriber. Unregistering here also stops events from reaching
        // views that are gone.
        EventBus.getDefault().unregister(this);
    }
}

/*
 * Shows the profile of the user whose id arrives in the extras under USER_ID: a header with name,
 * avatar and signature, follow and unfollow buttons, and three tabs of fragments inside fl_info
 * picked by a radio group. onCreate binds views, adds the presenter as a lifecycle observer and
 * registers with EventBus (undone in onDestroy). It then calls initView, which reads userId,
 * before initData, which uses it. The presenter reports back through showResult, isAttention,
 * attentionState and showError. After a follow or unfollow, and on a LoadAttention event asking
 * for refresh, the follow status is queried again and isAttention sets the buttons.
 */
package com.telvaren.btbyyu.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvaren.btbyyu.R;
import com.telvaren.btbyyu.entity.LoadAttention;
import com.telvaren.btbyyu.fragment.OtherAttentionFragment;
import com.telvaren.btbyyu.fragment.OtherFansFragment;
import com.telvaren.btbyyu.fragment.OtherTalkFragment;
import com.telvaren.btbyyu.presenter.OtherMainPresenter;
import com.telvaren.btbyyu.view.IOtherView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.qh.scrblibrary.base.BaseActivity;
import com.qh.scrblibrary.entity.UserInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OtherMainActivity extends BaseActivity<OtherMainPresenter, IOtherView> implements RadioGroup.OnCheckedChangeListener, IOtherView {

    /**
     * Tab indexes passed to showFragment; the radio buttons map to them in onCheckedChanged.
     */
    private static final int FRAGMENT_ONE = 1;
    private static final int FRAGMENT_TWO = 2;
    private static final int FRAGMENT_THREE = 3;
    /**
     * Extras key for the profile's user id; MyAttentionActivity writes a long under it.
     */
    public static final String USER_ID = "user_id";
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_signature)
    TextView tvSignature;
    @BindView(R.id.btn_attention)
    ImageButton btnAttention;
    @BindView(R.id.btn_yi_attention)
    ImageButton btnYiAttention;
    @BindView(R.id.ll_btn)
    LinearLayout llBtn;
    @BindView(R.id.btn_back)
    TextView btnBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rb_talk)
    RadioButton rbTalk;
    @BindView(R.id.rb_fans)
    RadioButton rbFans;
    @BindView(R.id.rb_attention)
    RadioButton rbAttention;
    @BindView(R.id.rg_btn)
    RadioGroup rgBtn;
    @BindView(R.id.fl_info)
    FrameLayout flInfo;
    private OtherTalkFragment otherTalkFragment;
    private OtherFansFragment otherFansFragment;
    private OtherAttentionFragment otherAttentionFragment;
    /**
     * Stays 0 when the activity is started without extras.
     */
    private long userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_main);
        ButterKnife.bind(this);
        getLifecycle().addObserver(presenter);
        // Registered before any request, so a LoadAttention event can reach this screen from the
        // start.
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    @Override
    protected OtherMainPresenter createPresenter() {
        return new OtherMainPresenter();
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(R.id.toolbar).init();
        Bundle intent = getIntent().getExtras();
        if (intent != null) {
            // getLong yields 0 when the key is absent.
            userId = intent.getLong(USER_ID);
        }
        // On the user's own profile both buttons are hidden; otherwise both start visible until
        // isAttention leaves just one.
        if (userId == getLoginUserId()) {
            btnAttention.setVisibility(View.GONE);
            btnYiAttention.setVisibility(View.GONE);
        } else {
            btnAttention.setVisibility(View.VISIBLE);
            btnYiAttention.setVisibility(View.VISIBLE);
        }
        btnBack.setOnClickListener(view -> onBackPressed());
        // Set before showDefaultShow, so checking rbTalk there may already run onCheckedChanged.
        rgBtn.setOnCheckedChangeListener(this);
        showDefaultShow();
    }

    private void initData() {
        // No id is passed here; the view exposes it to the presenter through userId().
        presenter.loadUserInfo();
        // Follow status is only asked for when viewing someone else.
        if (userId != getLoginUserId()) {
            presenter.isAttention(getLoginUserId(), userId);
        }
    }

    /**
     * Delivered on the main thread, so the presenter call and later UI updates start there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEvent(LoadAttention event) {
        if (event.isRefresh()) {
            presenter.isAttention(getLoginUserId(), userId);
        }
    }

    /**
     * Bound by the generated binding through a debouncing listener; btn_attention sends true and
     * btn_yi_attention sends false.
     */
    @OnClick({R.id.btn_attention, R.id.btn_yi_attention})
    protected void setViewClick(View v) {
        if (v.getId() == R.id.btn_attention) {
            presenter.attention(getLoginUserId(), userId, true);
        } else if (v.getId() == R.id.btn_yi_attention) {
            presenter.attention(getLoginUserId(), userId, false);
        }
    }

    private void showDefaultShow() {
        // If rbTalk was unchecked, this already shows the first tab through the group listener;
        // the direct call below then finds the fragment created and only shows it.
        rbTalk.setChecked(true);
        showFragment(FRAGMENT_ONE);
    }

    /**
     * Each tab's fragment is made on first selection with userId in its arguments under "userId",
     * then reused. Every change is one transaction that hides all existing fragments and adds or
     * shows the chosen one. Example: talk, then fans, then talk adds talk, then hides talk and
     * adds fans, then hides both and shows talk.
     */
    private void showFragment(int index) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        hideFragment(ft);
        switch (index) {
            case FRAGMENT_ONE:
                if (otherTalkFragment == null) {
                    otherTalkFragment = new OtherTalkFragment();
                    Bundle bundle = new Bundle();
                    bundle.putLong("userId", userId);
                    otherTalkFragment.setArguments(bundle);
                    ft.add(R.id.fl_info, otherTalkFragment);
                } else {
                    ft.show(otherTalkFragment);
                }
                break;

            case FRAGMENT_TWO:
                if (otherFansFragment == null) {
                    otherFansFragment = new OtherFansFragment();
                    Bundle bundle = new Bundle();
                    bundle.putLong("userId", userId);
                    otherFansFragment.setArguments(bundle);
                    ft.add(R.id.fl_info, otherFansFragment);
                } else {
                    ft.show(otherFansFragment);
                }
                break;
            case FRAGMENT_THREE:
                if (otherAttentionFragment == null) {
                    otherAttentionFragment = new OtherAttentionFragment();
                    Bundle bundle = new Bundle();
                    bundle.putLong("userId", userId);
                    otherAttentionFragment.setArguments(bundle);
                    ft.add(R.id.fl_info, otherAttentionFragment);
                } else {
                    ft.show(otherAttentionFragment);
                }
                break;
        }
        ft.commit();
    }

    /**
     * Null checks because fragments exist only after their tab has been chosen once.
     */
    private void hideFragment(FragmentTransaction ft) {
        if (otherTalkFragment != null) {
            ft.hide(otherTalkFragment);
        }
        if (otherFansFragment != null) {
            ft.hide(otherFansFragment);
        }
        if (otherAttentionFragment != null) {
            ft.hide(otherAttentionFragment);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other id leaves the current tab unchanged.
        switch (checkedId) {
            case R.id.rb_attention:
                showFragment(FRAGMENT_THREE);
                break;
            case R.id.rb_fans:
                showFragment(FRAGMENT_TWO);
                break;
            case R.id.rb_talk:
                showFragment(FRAGMENT_ONE);
                break;
        }
    }

    private void setUserUI(UserInfo data) {
        // A null result leaves the header as it was.
        if (data == null) {
            return;
        }
        tvName.setText(data.getNickName());
        // With no avatar URL Glide is skipped and the image view keeps its current picture.
        if (!TextUtils.isEmpty(data.getHead())) {
            // Circle-cropped avatar, with ic_user shown while loading and on error.
            RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.mipmap.ic_user).error(R.mipmap.ic_user);
            Glide.with(this).load(data.getHead()).apply(options).into(ivAvatar);
        }
        // TextUtils.isEmpty also covers null, so a missing signature gets the fallback text.
        if (TextUtils.isEmpty(data.getSignature())) {
            tvSignature.setText("这个人太懒了，什么都没留...");
        } else {
            tvSignature.setText(data.getSignature());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the bus stops delivering to this activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public long userId() {
        return userId;
    }

    @Override
    public void showResult(UserInfo data) {
        setUserUI(data);
    }

    @Override
    public void attentionState(boolean state) {
        // The action's result is not used directly; the status is asked for again and isAttention
        // sets the buttons from the answer.
        presenter.isAttention(getLoginUserId(), userId);
    }

    @Override
    public void isAttention(boolean state) {
        // Exactly one of the two buttons ends up visible.
        if (state) {
            btnYiAttention.setVisibility(View.VISIBLE);
            btnAttention.setVisibility(View.GONE);
        } else {
            btnYiAttention.setVisibility(View.GONE);
            btnAttention.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }
}

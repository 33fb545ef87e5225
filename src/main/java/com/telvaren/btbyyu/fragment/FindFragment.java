/*
 * Discovery screen with a toolbar, a search entry and a two-button radio group. The group switches
 * fl_info between a recommended feed and the follow-suggestion page. Each switch runs one child
 * transaction that hides both children and then shows or adds the chosen one, so a child is
 * created only once and keeps its state while hidden. initView takes up any restored children
 * before showing the default tab.
 */
package com.telvaren.btbyyu.fragment;

import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvaren.btbyyu.R;
import com.telvaren.btbyyu.activity.SearchActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.qh.scrblibrary.base.BaseFragment;
import com.qh.scrblibrary.base.BasePresenter;

public class FindFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.rb_recommend)
    RadioButton rbRecommend;
    @BindView(R.id.rb_attention)
    RadioButton rbAttention;
    @BindView(R.id.rg_btn)
    RadioGroup rgBtn;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.fl_info)
    FrameLayout flInfo;

    /**
     * Created on first selection, or restored with a recreated screen, and reused afterwards.
     */
    private RecommendFragment recommendFragment;
    private AttentionFragment attentionFragment;

    /**
     * Selectors for showFragment; any other value hides both pages and adds nothing.
     */
    private static final int FRAGMENT_ONE = 1;
    private static final int FRAGMENT_TWO = 2;


    @Override
    protected int getLayoutID() {
        return R.layout.fragment_find;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created; this screen only hosts its child pages.
        return null;
    }

    @OnClick(R.id.tv_search)
    protected void setViewClick() {
        gotoActivity(SearchActivity.class);
    }

    @Override
    protected void initView() {
        // ImmersionBar pads the toolbar for the status bar so it is not drawn under it.
        ImmersionBar.setTitleBar(mActivity, toolbar);
        rgBtn.setOnCheckedChangeListener(this);
        // A recreated screen takes up the child fragments restored with it instead of adding new
        // ones over them.
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment instanceof RecommendFragment) recommendFragment = (RecommendFragment) fragment;
            if (fragment instanceof AttentionFragment) attentionFragment = (AttentionFragment) fragment;
        }
        showDefaultShow();
    }

    @Override
    protected void lazyLoadShow() {

    }

    private void showDefaultShow() {
        // The listener is already registered, so setChecked can fire onCheckedChanged, which shows
        // the first page. The call below then only hides and reshows that fragment. Either way the
        // default page ends up visible, whether or not the check state changed.
        rbRecommend.setChecked(true);
        setRbUI();
        showFragment(FRAGMENT_ONE);
    }

    private void showFragment(int CurrentFragment) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        hideFragment(transaction);
        switch (CurrentFragment) {
            case FRAGMENT_ONE:
                if (recommendFragment == null) {
                    recommendFragment = new RecommendFragment();
                    // Added to fl_info only on first use; later switches only show it.
                    transaction.add(R.id.fl_info, recommendFragment);
                } else {
                    transaction.show(recommendFragment);
                }
                break;
            case FRAGMENT_TWO:
                if (attentionFragment == null) {
                    attentionFragment = new AttentionFragment();
                    transaction.add(R.id.fl_info, attentionFragment);
                } else {
                    transaction.show(attentionFragment);
                }
                break;
        }
        // commit is asynchronous, so the change is applied on a later pass of the main thread.
        transaction.commit();
    }

    private void hideFragment(FragmentTransaction transaction) {
        // Null fields are skipped, so a child not yet created is left alone.
        if (recommendFragment != null) {
            transaction.hide(recommendFragment);
        }
        if (attentionFragment != null) {
            transaction.hide(attentionFragment);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
        // RadioGroup passes -1 when the check is cleared, and that value matches neither branch.
        if (checkId == R.id.rb_recommend) {
            setRbUI();
            showFragment(FRAGMENT_ONE);
        } else if (checkId == R.id.rb_attention) {
            setRbUI();
            showFragment(FRAGMENT_TWO);
        }
    }

    private void setRbUI() {
        if (rbRecommend.isChecked()) {
            // setTextSize(float) takes scaled pixels, so the checked button is drawn at 21sp and
            // the other at 16sp.
            rbRecommend.setTextSize(21);
            rbAttention.setTextSize(16);
        } else if (rbAttention.isChecked()) {
            rbAttention.setTextSize(21);
            rbRecommend.setTextSize(16);
        }
    }
}

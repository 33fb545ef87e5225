/*
 * Binds MineFragment's views for ButterKnife: the constructor looks up four fields and seven
 * tappable views in the inflated layout, and unbind later undoes both in the same order. Every one
 * of the seven listeners forwards the tapped view to target.setViewClick, so that method has to
 * tell the header and the six entries apart by the view's id. The binding holds the fragment from
 * construction until unbind, and a second unbind is refused.
 */
package com.telvaren.btbyyu.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvaren.btbyyu.R;

/**
 * Fills MineFragment's bound fields and routes taps on the header and the entries to setViewClick.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind; unbind uses the null to detect a second call.
   */
  private MineFragment target;

  /**
   * Kept only so unbind can detach the click listeners.
   */
  private View llAvatarView;
  private View tvAttentionView;
  private View tvChangeAccountView;
  private View tvCancelAccountView;
  private View tvFeedBackView;
  private View tvPrivacyView;
  private View tvAgreementView;

  /**
   * Each findRequired call fails with an error that names the field or method in its description
   * string if the id is missing from source or has the wrong type, so the layout must contain all
   * eleven ids.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tvSignature'", TextView.class);
    // The one local view is reused for each lookup; only the copy in the matching field survives
    // for unbind.
    view = Utils.findRequiredView(source, R.id.ll_avatar, "method 'setViewClick'");
    llAvatarView = view;
    // ButterKnife's debouncing shares one enabled flag across all such listeners, so after a tap
    // any second tap, on this or another entry, is dropped until the main looper runs the posted
    // re-enable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_attention, "method 'setViewClick'");
    tvAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_account, "method 'setViewClick'");
    tvChangeAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_account, "method 'setViewClick'");
    tvCancelAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feed_back, "method 'setViewClick'");
    tvFeedBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'setViewClick'");
    tvPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'setViewClick'");
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClick(p0);
      }
    });
  }

  /**
   * The anonymous listeners capture the fragment, so removing them here stops the views from
   * keeping it alive.
   */
  @Override
  public void unbind() {
    // target is read into a local and the field cleared first, so a repeated unbind throws instead
    // of touching views that are already nulled.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvSignature = null;

    llAvatarView.setOnClickListener(null);
    llAvatarView = null;
    tvAttentionView.setOnClickListener(null);
    tvAttentionView = null;
    tvChangeAccountView.setOnClickListener(null);
    tvChangeAccountView = null;
    tvCancelAccountView.setOnClickListener(null);
    tvCancelAccountView = null;
    tvFeedBackView.setOnClickListener(null);
    tvFeedBackView = null;
    tvPrivacyView.setOnClickListener(null);
    tvPrivacyView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
  }
}

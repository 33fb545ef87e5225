/*
 * Binds OtherMainActivity's annotated view fields by id from a view tree, failing if a view is
 * missing or of the wrong type. The two follow buttons also get click listeners that call the
 * activity's setViewClick with the tapped view. The binder keeps those two views so unbind can
 * detach the listeners after clearing every field.
 */
package com.telvaren.btbyyu.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvaren.btbyyu.R;

public class OtherMainActivity_ViewBinding implements Unbinder {
  private OtherMainActivity target;

  /**
   * Kept only so unbind can remove this button's listener.
   */
  private View btnAttentionView;

  private View btnYiAttentionView;

  public OtherMainActivity_ViewBinding(OtherMainActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners below capture it.
   */
  public OtherMainActivity_ViewBinding(final OtherMainActivity target, View source) {
    this.target = target;

    View view;
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tvSignature'", TextView.class);
    // Looked up and cast in two steps so the same view object can be both stored in the field and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.btn_attention, "field 'btnAttention' and method 'setViewClick'");
    target.btnAttention = Utils.castView(view, R.id.btn_attention, "field 'btnAttention'", ImageButton.class);
    btnAttentionView = view;
    // DebouncingOnClickListener drops quick repeat taps, so a double tap calls setViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_yi_attention, "field 'btnYiAttention' and method 'setViewClick'");
    target.btnYiAttention = Utils.castView(view, R.id.btn_yi_attention, "field 'btnYiAttention'", ImageButton.class);
    btnYiAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setViewClick(clicked);
      }
    });
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rbTalk = Utils.findRequiredViewAsType(source, R.id.rb_talk, "field 'rbTalk'", RadioButton.class);
    target.rbFans = Utils.findRequiredViewAsType(source, R.id.rb_fans, "field 'rbFans'", RadioButton.class);
    target.rbAttention = Utils.findRequiredViewAsType(source, R.id.rb_attention, "field 'rbAttention'", RadioButton.class);
    target.rgBtn = Utils.findRequiredViewAsType(source, R.id.rg_btn, "field 'rgBtn'", RadioGroup.class);
    target.flInfo = Utils.findRequiredViewAsType(source, R.id.fl_info, "field 'flInfo'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    OtherMainActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.tvSignature = null;
    target.btnAttention = null;
    target.btnYiAttention = null;
    target.llBtn = null;
    target.btnBack = null;
    target.toolbar = null;
    target.rbTalk = null;
    target.rbFans = null;
    target.rbAttention = null;
    target.rgBtn = null;
    target.flInfo = null;

    // Removing the listeners drops their captured reference to the activity.
    btnAttentionView.setOnClickListener(null);
    btnAttentionView = null;
    btnYiAttentionView.setOnClickListener(null);
    btnYiAttentionView = null;
  }
}

/*
 * Binds the views of an UpdateActivity's layout to its fields and routes clicks on four of them to
 * its setOnClickView handler; unbind undoes both. The constructor looks up each view by id under a
 * source view and casts it to the field's type. For each clickable view it also keeps the view in
 * a private field, so unbind can detach the listener later. Every id is required, so the views
 * must already be in the window when the binding is created, and unbind may run only once.
 */
package com.telvaren.btbyyu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvaren.btbyyu.R;

public class UpdateActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind clears it; null afterwards marks the bindings as cleared.
   */
  private UpdateActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the same holds for the three fields
   * below.
   */
  private View btnHeaderRightView;

  private View llAvatarView;

  private View tvNameView;

  private View tvSignatureView;

  public UpdateActivity_ViewBinding(UpdateActivity target) {
    // Searches from the window's decor view, so an id anywhere in the activity's window is found.
    this(target, target.getWindow().getDecorView());
  }

  public UpdateActivity_ViewBinding(final UpdateActivity target, View source) {
    this.target = target;

    View view;
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", TextView.class);
    // The description goes into the exception message when the id is missing, naming both the
    // field and the handler that needed it.
    view = Utils.findRequiredView(source, R.id.btn_header_right, "field 'btnHeaderRight' and method 'setOnClickView'");
    target.btnHeaderRight = Utils.castView(view, R.id.btn_header_right, "field 'btnHeaderRight'", TextView.class);
    btnHeaderRightView = view;
    // The debouncing listener drops a click that arrives right after another one, so a quick
    // double tap reaches setOnClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views share this handler, which has to tell them apart by the view it
        // is passed.
        target.setOnClickView(p0);
      }
    });
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_avatar, "field 'llAvatar' and method 'setOnClickView'");
    target.llAvatar = Utils.castView(view, R.id.ll_avatar, "field 'llAvatar'", LinearLayout.class);
    llAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'setOnClickView'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_signature, "field 'tvSignature' and method 'setOnClickView'");
    target.tvSignature = Utils.castView(view, R.id.tv_signature, "field 'tvSignature'", TextView.class);
    tvSignatureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateActivity target = this.target;
    // A second call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.btnHeaderRight = null;
    target.tvHeaderTitle = null;
    target.toolbar = null;
    target.ivAvatar = null;
    target.llAvatar = null;
    target.tvName = null;
    target.tvSignature = null;

    // Removing the listeners stops these views from referencing the activity through the anonymous
    // listener classes.
    btnHeaderRightView.setOnClickListener(null);
    btnHeaderRightView = null;
    llAvatarView.setOnClickListener(null);
    llAvatarView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    tvSignatureView.setOnClickListener(null);
    tvSignatureView = null;
  }
}

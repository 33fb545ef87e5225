/*
 * Connects CancelAccountActivity's annotated view fields to views in its layout, and releases them
 * again. The one-argument constructor searches the activity window's decor view. The two-argument
 * constructor looks up each id in the given source and casts the view to the field's type. unbind
 * nulls the fields and works once; a second call throws IllegalStateException.
 */
package com.telvaren.btbyyu.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvaren.btbyyu.R;

public class CancelAccountActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind uses it as the flag that tells whether the bindings were
   * already cleared.
   */
  private CancelAccountActivity target;

  @UiThread
  public CancelAccountActivity_ViewBinding(CancelAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelAccountActivity_ViewBinding(CancelAccountActivity target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view has a different type. The quoted
    // field name is used in that error message.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", TextView.class);
    target.btnHeaderRight = Utils.findRequiredViewAsType(source, R.id.btn_header_right, "field 'btnHeaderRight'", Button.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelAccountActivity target = this.target;
    // Detects a repeated unbind: the first call sets target to null, so a later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.btnHeaderRight = null;
    target.tvHeaderTitle = null;
    target.toolbar = null;
    target.tvConfirm = null;
  }
}

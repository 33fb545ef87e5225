/*
 * Connects ChangeAccountActivity's annotated view fields, including the account RecyclerView and
 * the add button, to views in its layout, and releases them again. The one-argument constructor
 * searches the activity window's decor view. The other constructor looks up each id in the given
 * source and casts the view to the field's type. unbind nulls every field and works once; a second
 * call throws IllegalStateException.
 */
package com.telvaren.btbyyu.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvaren.btbyyu.R;

public class ChangeAccountActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind uses it to tell whether the bindings were already cleared.
   */
  private ChangeAccountActivity target;

  @UiThread
  public ChangeAccountActivity_ViewBinding(ChangeAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeAccountActivity_ViewBinding(ChangeAccountActivity target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", TextView.class);
    target.btnHeaderRight = Utils.findRequiredViewAsType(source, R.id.btn_header_right, "field 'btnHeaderRight'", Button.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Fails with an error naming rvUser if the layout has no such id or the view is not a
    // RecyclerView.
    target.rvUser = Utils.findRequiredViewAsType(source, R.id.rv_user, "field 'rvUser'", RecyclerView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeAccountActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.btnHeaderRight = null;
    target.tvHeaderTitle = null;
    target.toolbar = null;
    target.rvUser = null;
    target.tvAdd = null;
  }
}

/*
 * Connects CodeLoginActivity's annotated fields to views in its layout. It also routes clicks on
 * the get-code and register buttons to setViewClick through debouncing listeners. Those two views
 * are kept in fields so unbind can detach their listeners after nulling the view fields. A second
 * unbind throws IllegalStateException.
 */
package com.telvaren.btbyyu.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvaren.btbyyu.R;

public class CodeLoginActivity_ViewBinding implements Unbinder {
  private CodeLoginActivity target;

  /**
   * Holds the get-code button so unbind can remove its click listener.
   */
  private View view7f09006e;

  /**
   * Holds the register button for the same reason.
   */
  private View view7f090076;

  @UiThread
  public CodeLoginActivity_ViewBinding(CodeLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CodeLoginActivity_ViewBinding(final CodeLoginActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // The view is looked up uncast first because it serves both the field, after a cast, and the
    // listener setup.
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'setViewClick'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", Button.class);
    view7f09006e = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a double tap calls setViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'setViewClick'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    view7f090076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setViewClick(clicked);
      }
    });
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CodeLoginActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.btnGetCode = null;
    target.btnRegister = null;
    target.tvBack = null;
    target.toolbar = null;

    // Removing the listeners leaves the views without references back to the activity.
    view7f09006e.setOnClickListener(null);
    view7f09006e = null;
    view7f090076.setOnClickListener(null);
    view7f090076 = null;
  }
}

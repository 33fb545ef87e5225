/*
 * Assigns ModifyPasswordActivity's nine view fields from a root view and nulls them on unbind; the
 * target field is the only state linking the two steps.
 */
package com.telvaren.btbyyu.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvaren.btbyyu.R;
import com.qh.scrblibrary.util.CountDownTimerView;

/**
 * Binds the views annotated in ModifyPasswordActivity. A missing id or wrong view type throws at
 * bind time.
 */
public class ModifyPasswordActivity_ViewBinding implements Unbinder {
  private ModifyPasswordActivity target;

  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
    // Searches the window's decor view, so it finds these views only once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target, View source) {
    // Kept so that unbind knows which activity to clear.
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", TextView.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // btn_get_code must be a CountDownTimerView in the layout; a plain Button there makes this
    // lookup throw.
    target.btnGetCode = Utils.findRequiredViewAsType(source, R.id.btn_get_code, "field 'btnGetCode'", CountDownTimerView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'etConfirmPassword'", EditText.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
  }

  @Override
  public void unbind() {
    ModifyPasswordActivity target = this.target;
    // A second unbind throws, because target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so the binding also drops its hold on the activity.
    this.target = null;

    target.btnBack = null;
    target.tvHeaderTitle = null;
    target.toolbar = null;
    target.etPhone = null;
    target.etCode = null;
    // Only the field is cleared; the button's own timer keeps running until the view detaches from
    // the window.
    target.btnGetCode = null;
    target.etPassword = null;
    target.etConfirmPassword = null;
    target.btnConfirm = null;
  }
}

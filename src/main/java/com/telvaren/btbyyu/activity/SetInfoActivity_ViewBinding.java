/*
 * Binds SetInfoActivity's five views by id and type, and clears them again on unbind.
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

/**
 * Binds the views annotated in SetInfoActivity. A missing id or wrong view type throws at bind
 * time.
 */
public class SetInfoActivity_ViewBinding implements Unbinder {
  private SetInfoActivity target;

  public SetInfoActivity_ViewBinding(SetInfoActivity target) {
    // Uses the activity window's decor view as the search root, so binding must follow
    // setContentView or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public SetInfoActivity_ViewBinding(SetInfoActivity target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", TextView.class);
    target.btnHeaderRight = Utils.findRequiredViewAsType(source, R.id.btn_header_right, "field 'btnHeaderRight'", Button.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etInfo = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'etInfo'", EditText.class);
  }

  @Override
  public void unbind() {
    SetInfoActivity target = this.target;
    // Guards against a second unbind: target is null after the first call, and this one throws
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first means this object holds no activity reference after unbinding.
    this.target = null;

    target.btnBack = null;
    target.btnHeaderRight = null;
    target.tvHeaderTitle = null;
    target.toolbar = null;
    target.etInfo = null;
  }
}

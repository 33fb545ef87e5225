/*
 * Binds MyAttentionActivity's annotated view fields by looking up each id in a view tree and
 * casting it to the field's type. Utils.findRequiredViewAsType throws when an id is missing or has
 * the wrong type, so the layout must contain all six views. unbind clears the fields and may be
 * called once.
 */
package com.telvaren.btbyyu.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvaren.btbyyu.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class MyAttentionActivity_ViewBinding implements Unbinder {
  private MyAttentionActivity target;

  public MyAttentionActivity_ViewBinding(MyAttentionActivity target) {
    // With no root given, the activity window's decor view is searched, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  public MyAttentionActivity_ViewBinding(MyAttentionActivity target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", TextView.class);
    target.btnHeaderRight = Utils.findRequiredViewAsType(source, R.id.btn_header_right, "field 'btnHeaderRight'", Button.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvAttention = Utils.findRequiredViewAsType(source, R.id.rv_attention, "field 'rvAttention'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyAttentionActivity target = this.target;
    // A second unbind finds target already cleared and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.btnHeaderRight = null;
    target.tvHeaderTitle = null;
    target.toolbar = null;
    target.rvAttention = null;
    target.refresh = null;
  }
}

/*
 * Fills QuickActivity's six view fields from the views with matching ids and clears them again in
 * unbind. Each lookup throws if its id is missing or the view has another type, so the layout must
 * hold all six.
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

public class QuickActivity_ViewBinding implements Unbinder {
  private QuickActivity target;

  public QuickActivity_ViewBinding(QuickActivity target) {
    // Looks up views under the window's decor view, which needs setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  public QuickActivity_ViewBinding(QuickActivity target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", TextView.class);
    target.btnHeaderRight = Utils.findRequiredViewAsType(source, R.id.btn_header_right, "field 'btnHeaderRight'", Button.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvQuick = Utils.findRequiredViewAsType(source, R.id.rv_quick, "field 'rvQuick'", RecyclerView.class);
    // refresh is declared as the RefreshLayout interface, so the view with this id must implement
    // it.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    QuickActivity target = this.target;
    // Calling unbind twice throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.btnHeaderRight = null;
    target.tvHeaderTitle = null;
    target.toolbar = null;
    target.rvQuick = null;
    target.refresh = null;
  }
}

/*
 * Assigns MarketFragment's four view fields from the inflated layout, failing if any required id
 * is absent or has the wrong type, and unbind sets them back to null. No click listeners are
 * attached here, so taps and refresh gestures are wired by the fragment itself. A second unbind
 * throws IllegalStateException because target is cleared by the first.
 */
package com.telvaren.btbyyu.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvaren.btbyyu.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class MarketFragment_ViewBinding implements Unbinder {
  private MarketFragment target;

  public MarketFragment_ViewBinding(MarketFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerViewBox = Utils.findRequiredViewAsType(source, R.id.k_chart_recycler_view_box, "field 'mRecyclerViewBox'", FrameLayout.class);
    // The view with this id is cast to the RefreshLayout interface, so it must implement it.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.ik_chart_smart_refresh_layout, "field 'refresh'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    MarketFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mRecyclerView = null;
    target.mRecyclerViewBox = null;
    target.refresh = null;
  }
}

/*
 * Binds the fans fragment's list and refresh views from an inflated layout into the fragment's
 * fields, and clears them again on unbind.
 */
package com.telvaren.btbyyu.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvaren.btbyyu.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class OtherFansFragment_ViewBinding implements Unbinder {
  private OtherFansFragment target;

  public OtherFansFragment_ViewBinding(OtherFansFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a layout lacking either id fails here and names the field in the
    // error.
    target.rvAttention = Utils.findRequiredViewAsType(source, R.id.rv_attention, "field 'rvAttention'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    OtherFansFragment target = this.target;
    // target is set to null on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAttention = null;
    target.refresh = null;
  }
}

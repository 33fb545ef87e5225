/*
 * Connects AttentionFragment's annotated fields and click handler to the views under the given
 * root. The constructor finds each view by id, casts it and stores it in the fragment's field. It
 * also sets debounced click listeners on the two buttons, and both listeners call setBtnChange.
 * unbind undoes this by clearing the fields and listeners so the fragment no longer holds the
 * views. An instance can be unbound only once.
 */
package com.telvaren.btbyyu.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvaren.btbyyu.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class AttentionFragment_ViewBinding implements Unbinder {
  private AttentionFragment target;

  /**
   * Kept so unbind can remove the listener after the fragment's own field has been set to null.
   */
  private View btnChangeView;

  private View btnAllAttentionView;

  public AttentionFragment_ViewBinding(final AttentionFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing. The quoted text names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.btn_change, "field 'btnChange' and method 'setBtnChange'");
    target.btnChange = Utils.castView(view, R.id.btn_change, "field 'btnChange'", ImageButton.class);
    btnChangeView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a double tap
    // runs setBtnChange once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnChange(p0);
      }
    });
    target.llA = Utils.findRequiredViewAsType(source, R.id.ll_a, "field 'llA'", LinearLayout.class);
    target.rvUser = Utils.findRequiredViewAsType(source, R.id.rv_user, "field 'rvUser'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_all_attention, "field 'btnAllAttention' and method 'setBtnChange'");
    target.btnAllAttention = Utils.castView(view, R.id.btn_all_attention, "field 'btnAllAttention'", ImageButton.class);
    btnAllAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnChange(p0);
      }
    });
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    AttentionFragment target = this.target;
    // A second unbind fails at once instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnChange = null;
    target.llA = null;
    target.rvUser = null;
    target.btnAllAttention = null;
    target.refresh = null;

    // Listeners are removed through the saved views because the fragment's fields were set to null
    // just above.
    btnChangeView.setOnClickListener(null);
    btnChangeView = null;
    btnAllAttentionView.setOnClickListener(null);
    btnAllAttentionView = null;
  }
}

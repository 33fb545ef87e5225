/*
 * Wires RecommendFragment's list, post button and refresh views into its fields, and routes clicks
 * on the post button to setBtnPut. unbind nulls the fields and detaches the click listener. The
 * button view is also held in its own field, so the listener can still be removed after the
 * fragment's field is cleared.
 */
package com.telvaren.btbyyu.fragment;

import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvaren.btbyyu.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class RecommendFragment_ViewBinding implements Unbinder {
  private RecommendFragment target;

  private View btnPutView;

  public RecommendFragment_ViewBinding(final RecommendFragment target, View source) {
    this.target = target;

    target.rvTalk = Utils.findRequiredViewAsType(source, R.id.rv_talk, "field 'rvTalk'", RecyclerView.class);
    View view;
    // One lookup serves both the field and the click binding, hence the combined description in
    // any error.
    view = Utils.findRequiredView(source, R.id.btn_put, "field 'btnPut' and method 'setBtnPut'");
    target.btnPut = Utils.castView(view, R.id.btn_put, "field 'btnPut'", ImageButton.class);
    btnPutView = view;
    // Butterknife's debouncing listener drops rapid repeat taps, so a double tap opens the post
    // screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnPut();
      }
    });
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    RecommendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTalk = null;
    target.btnPut = null;
    target.refresh = null;

    // Removing the listener drops the view's reference to the fragment through the anonymous
    // class.
    btnPutView.setOnClickListener(null);
    btnPutView = null;
  }
}

/*
 * Fills FindFragment's six view fields from the given root by id. Taps on the search text reach
 * setViewClick through a debounced listener. unbind clears the fields and that listener so the
 * fragment stops referencing the views, and it may run only once per instance.
 */
package com.telvaren.btbyyu.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvaren.btbyyu.R;

public class FindFragment_ViewBinding implements Unbinder {
  private FindFragment target;

  /**
   * Held so unbind can detach the listener after the fragment's tvSearch has been set to null.
   */
  private View tvSearchView;

  public FindFragment_ViewBinding(final FindFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, if the id is missing or the view has another
    // type.
    target.rbRecommend = Utils.findRequiredViewAsType(source, R.id.rb_recommend, "field 'rbRecommend'", RadioButton.class);
    target.rbAttention = Utils.findRequiredViewAsType(source, R.id.rb_attention, "field 'rbAttention'", RadioButton.class);
    target.rgBtn = Utils.findRequiredViewAsType(source, R.id.rg_btn, "field 'rgBtn'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'setViewClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, since setViewClick takes no arguments.
        target.setViewClick();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.flInfo = Utils.findRequiredViewAsType(source, R.id.fl_info, "field 'flInfo'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    FindFragment target = this.target;
    // A second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbRecommend = null;
    target.rbAttention = null;
    target.rgBtn = null;
    target.tvSearch = null;
    target.toolbar = null;
    target.flInfo = null;

    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}

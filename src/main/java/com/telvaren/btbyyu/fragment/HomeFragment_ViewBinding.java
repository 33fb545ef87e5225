/*
 * Connects HomeFragment's annotated fields to views in the inflated layout and routes clicks on
 * seven views to its setViewClick. The constructor finds each required view by id in source, casts
 * it where the fragment has a field for it, and keeps every clickable view so unbind can detach
 * its listener. unbind clears the fragment's view fields and those listeners, and works once only;
 * a second call throws IllegalStateException.
 */
package com.telvaren.btbyyu.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvaren.btbyyu.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private HomeFragment target;

  /**
   * These seven views are kept only so unbind can remove their click listeners; tv_market,
   * tv_quick, tv_store and tv_data have no field on the fragment, so these are their only
   * references here.
   */
  private View tvSearchView;
  private View tvNoticeView;
  private View ivSignView;
  private View tvMarketView;
  private View tvQuickView;
  private View tvStoreView;
  private View tvDataView;

  /**
   * findRequiredView fails when an id is absent from source; the description strings name the
   * field and method that needed it, for that error message.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'setViewClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    // The debouncing listener drops a repeat click that arrives in quick succession, so a double
    // tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClick(p0);
      }
    });
    // Views with no click binding are found and cast in one step.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_notice, "field 'tvNotice' and method 'setViewClick'");
    target.tvNotice = Utils.castView(view, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    tvNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sign, "field 'ivSign' and method 'setViewClick'");
    target.ivSign = Utils.castView(view, R.id.iv_sign, "field 'ivSign'", ImageView.class);
    ivSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClick(p0);
      }
    });
    target.rvMarket = Utils.findRequiredViewAsType(source, R.id.rv_market, "field 'rvMarket'", RecyclerView.class);
    target.rvInfo = Utils.findRequiredViewAsType(source, R.id.rv_info, "field 'rvInfo'", RecyclerView.class);
    // tv_market gets a click listener but no fragment field, so the view is held only in
    // tvMarketView.
    view = Utils.findRequiredView(source, R.id.tv_market, "method 'setViewClick'");
    tvMarketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quick, "method 'setViewClick'");
    tvQuickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_store, "method 'setViewClick'");
    tvStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_data, "method 'setViewClick'");
    tvDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Clearing target before anything else makes a second unbind fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views.
    target.tvSearch = null;
    target.toolbar = null;
    target.toolbarLayout = null;
    target.appBar = null;
    target.tvNotice = null;
    target.ivSign = null;
    target.rvMarket = null;
    target.rvInfo = null;

    // Each listener is removed before its reference is dropped, so the view no longer holds the
    // fragment through the anonymous listener.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvNoticeView.setOnClickListener(null);
    tvNoticeView = null;
    ivSignView.setOnClickListener(null);
    ivSignView = null;
    tvMarketView.setOnClickListener(null);
    tvMarketView = null;
    tvQuickView.setOnClickListener(null);
    tvQuickView = null;
    tvStoreView.setOnClickListener(null);
    tvStoreView = null;
    tvDataView.setOnClickListener(null);
    tvDataView = null;
  }
}

/*
 * Connects PutOutActivity's view fields to the views with matching ids and sends header-right
 * clicks to setViewClick; unbind undoes both. A missing id or a view of the wrong type makes the
 * lookup throw, so the layout must contain every listed view.
 */
package com.telvaren.btbyyu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvaren.btbyyu.R;

public class PutOutActivity_ViewBinding implements Unbinder {
  private PutOutActivity target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View btnHeaderRightView;

  public PutOutActivity_ViewBinding(PutOutActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PutOutActivity_ViewBinding(final PutOutActivity target, View source) {
    this.target = target;

    View view;
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_header_right, "field 'btnHeaderRight' and method 'setViewClick'");
    target.btnHeaderRight = Utils.castView(view, R.id.btn_header_right, "field 'btnHeaderRight'", TextView.class);
    btnHeaderRightView = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, which limits
    // repeated sends from double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setViewClick(clicked);
      }
    });
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etInfo = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'etInfo'", EditText.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PutOutActivity target = this.target;
    // A second call to unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.btnHeaderRight = null;
    target.tvHeaderTitle = null;
    target.toolbar = null;
    target.etInfo = null;
    target.rvImage = null;

    btnHeaderRightView.setOnClickListener(null);
    btnHeaderRightView = null;
  }
}

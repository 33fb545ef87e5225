/*
 * Connects StoreActivity's annotated view fields to views in a given root and clears them again.
 * The one-argument constructor uses the window's decor view as that root. Each lookup throws when
 * the id is missing or the view has a different type, so a layout without one of these six ids
 * fails at bind time.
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

public class StoreActivity_ViewBinding implements Unbinder {
    private StoreActivity target;

    public StoreActivity_ViewBinding(StoreActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public StoreActivity_ViewBinding(StoreActivity target, View source) {
        this.target = target;

        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", TextView.class);
        target.btnHeaderRight = Utils.findRequiredViewAsType(source, R.id.btn_header_right, "field 'btnHeaderRight'", Button.class);
        target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rvQuick = Utils.findRequiredViewAsType(source, R.id.rv_quick, "field 'rvQuick'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", RefreshLayout.class);
    }

    @Override
    public void unbind() {
        StoreActivity target = this.target;
        // Clearing the target first makes a second unbind fail here instead of silently running
        // again.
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

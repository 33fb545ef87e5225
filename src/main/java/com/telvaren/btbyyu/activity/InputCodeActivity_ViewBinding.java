/*
 * Connects InputCodeActivity to its layout with ButterKnife. Each bound field is looked up by id,
 * the get-code and login buttons get click listeners that forward to setOnClickView, and unbind
 * clears all of it again.
 */
package com.telvaren.btbyyu.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvaren.btbyyu.R;
import com.telvaren.btbyyu.util.VerifyCodeView;
import com.qh.scrblibrary.util.CountDownTimerView;

public class InputCodeActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private InputCodeActivity target;

    /**
     * The two clickable views are kept so unbind can remove their listeners.
     */
    private View view2131296366;
    private View view2131296369;

    public InputCodeActivity_ViewBinding(InputCodeActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public InputCodeActivity_ViewBinding(final InputCodeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType and findRequiredView throw when the id is missing from the
        // layout, and castView when the view has another type; the message names the field.
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", VerifyCodeView.class);
        view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'setOnClickView'");
        target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", CountDownTimerView.class);
        view2131296366 = view;
        // DebouncingOnClickListener drops a click that comes right after another, so a quick
        // double tap leads to one setOnClickView call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOnClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'setOnClickView'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
        view2131296369 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOnClickView(p0);
            }
        });
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    }

    @Override
    public void unbind() {
        InputCodeActivity target = this.target;
        // A second call throws IllegalStateException instead of clearing the views twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPhone = null;
        target.tvCode = null;
        target.btnGetCode = null;
        target.btnLogin = null;
        target.tvInfo = null;
        target.tvBack = null;
        target.toolbar = null;
        target.checkbox = null;

        // Removing the listeners stops the buttons from calling into the activity once it is
        // unbound.
        view2131296366.setOnClickListener(null);
        view2131296366 = null;
        view2131296369.setOnClickListener(null);
        view2131296369 = null;
    }
}

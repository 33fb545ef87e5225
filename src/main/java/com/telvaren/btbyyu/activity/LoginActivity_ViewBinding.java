/*
 * Binds LoginActivity's ten annotated fields to the layout by id with ButterKnife. The four
 * clickable ones (code login, forgot password, login and register) forward their clicks to
 * setOnClick. unbind nulls every field and removes those four listeners, and a second unbind
 * throws.
 */
package com.telvaren.btbyyu.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvaren.btbyyu.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is caught.
     */
    private LoginActivity target;

    /**
     * The four clickable views are kept only so unbind can detach their listeners.
     */
    private View view2131296758;
    private View view2131296764;
    private View view2131296369;
    private View view2131296374;

    public LoginActivity_ViewBinding(LoginActivity target) {
        // The window's decor view is the search root, so setContentView must have run before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of the wrong type makes findRequiredView or castView throw, and
        // the message names the field.
        view = Utils.findRequiredView(source, R.id.tv_code_login, "field 'tvCodeLogin' and method 'setOnClick'");
        target.tvCodeLogin = Utils.castView(view, R.id.tv_code_login, "field 'tvCodeLogin'", TextView.class);
        view2131296758 = view;
        // DebouncingOnClickListener drops a click that follows right after another, so a fast
        // double tap reaches setOnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOnClick(p0);
            }
        });
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'setOnClick'");
        target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
        view2131296764 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'setOnClick'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
        view2131296369 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'setOnClick'");
        target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
        view2131296374 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOnClick(p0);
            }
        });
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // Throws on a second call instead of clearing already cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCodeLogin = null;
        target.etPhone = null;
        target.etPassword = null;
        target.tvForgetPassword = null;
        target.btnLogin = null;
        target.btnRegister = null;
        target.tvInfo = null;
        target.tvBack = null;
        target.toolbar = null;
        target.checkbox = null;

        // Listeners are removed so the views stop calling into the activity after unbinding.
        view2131296758.setOnClickListener(null);
        view2131296758 = null;
        view2131296764.setOnClickListener(null);
        view2131296764 = null;
        view2131296369.setOnClickListener(null);
        view2131296369 = null;
        view2131296374.setOnClickListener(null);
        view2131296374 = null;
    }
}

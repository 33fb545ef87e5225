/*
 * Centered, full-width dialog whose only control is an image button that calls the subclass's
 * onClickConfirm. The constructor inflates the sign_dialog layout. onCreate attaches it together
 * with the cancel flags, so those flags must be set before the dialog is first shown.
 */
package com.telvaren.btbyyu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

import com.telvaren.btbyyu.R;

public abstract class SignSuccessDialog extends Dialog {

    private boolean isCancelable = false;
    /**
     * Applied as setCanceledOnTouchOutside, so with false a tap outside the window does not close
     * the dialog.
     */
    private boolean isBackCancelable = false;

    public SignSuccessDialog(Context context) {
        super(context, R.style.DialogBackgroundNull);
        view = LayoutInflater.from(context).inflate(R.layout.sign_dialog, null);
        btnCancel = view.findViewById(R.id.btn_cancel);
    }

    private View view;
    private ImageButton btnCancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(view);
        setCancelable(isCancelable);
        setCanceledOnTouchOutside(isBackCancelable);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        // The button with id btn_cancel reports through onClickConfirm. The dialog stays open
        // unless the override closes it.
        btnCancel.setOnClickListener(view -> {
            onClickConfirm(view);
        });

    }

    public void setcancelable(boolean cancelable) {
        isCancelable = cancelable;
    }

    public void setBackCancelable(boolean cancelable) {
        isBackCancelable = cancelable;
    }

    public abstract void onClickConfirm(View view);
}

/*
 * Full-width, centered dialog for confirming account deletion. The constructor inflates the layout
 * and finds both buttons; onCreate, which runs on the first show(), installs the view, applies the
 * two cancel flags and routes taps to onClickConfirm and onClickCancel. Neither button closes the
 * dialog on its own, and with the defaults neither back presses nor outside taps close it either.
 */
package com.qh.scrblibrary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.qh.scrblibrary.R;

/**
 * Asks to confirm deleting the account; the buttons only report through the abstract handlers,
 * which must dismiss the dialog.
 */
public abstract class CancellationDialog extends Dialog {

    /**
     * Read only in onCreate, so call the setters before the first show().
     */
    private boolean isCancelable = false;
    private boolean isBackCancelable = false;

    public CancellationDialog(Context context) {
        // Styled with DialogBackgroundNull; the layout is inflated with a null parent, so its
        // root's layout params are dropped and the window params set in onCreate decide the size.
        super(context, R.style.DialogBackgroundNull);
        view = LayoutInflater.from(context).inflate(R.layout.cancellation_dialog, null);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvConfirm = view.findViewById(R.id.tv_confirm);
    }

    private View view;
    private TextView tvCancel;
    private TextView tvConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(view);
        setCancelable(isCancelable);
        // isBackCancelable controls outside taps only; the back key follows isCancelable through
        // setCancelable.
        setCanceledOnTouchOutside(isBackCancelable);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        tvConfirm.setOnClickListener(view -> {
            onClickConfirm(view);
        });
        tvCancel.setOnClickListener(view -> {
            onClickCancel(view);
        });
    }

    public void setcancelable(boolean cancelable) {
        isCancelable = cancelable;
    }

    public void setBackCancelable(boolean cancelable) {
        isBackCancelable = cancelable;
    }

    public abstract void onClickConfirm(View confirm);

    public abstract void onClickCancel(View cancel);
}

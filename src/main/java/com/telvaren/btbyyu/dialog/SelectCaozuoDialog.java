/*
 * Bottom sheet offering three options (report, block and cancel), each sent to its own abstract
 * method for the subclass to handle. The constructor inflates the select_dialog layout and finds
 * its views. onCreate attaches the layout, applies the cancel flags and stretches the window to
 * full width at the bottom. The flags are read only in onCreate, so set them before the first
 * show. No option closes the sheet by itself, cancel included; closing is left to the overrides.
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
import android.widget.TextView;

import com.telvaren.btbyyu.R;

public abstract class SelectCaozuoDialog extends Dialog {

    private boolean isCancelable = false;
    /**
     * Applied through setCanceledOnTouchOutside, so it governs taps outside the sheet, not the
     * back key.
     */
    private boolean isBackCancelable = false;

    public SelectCaozuoDialog(Context context) {
        super(context, R.style.DialogBackgroundNull);
        view = LayoutInflater.from(context).inflate(R.layout.select_dialog, null);
        tvReport = view.findViewById(R.id.tv_report);
        tvBlock = view.findViewById(R.id.tv_block);
        tvCancel = view.findViewById(R.id.tv_cancel);
    }

    private View view;
    private TextView tvReport;
    private TextView tvBlock;
    private TextView tvCancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(view);
        setCancelable(isCancelable);
        setCanceledOnTouchOutside(isBackCancelable);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        tvReport.setOnClickListener(view -> {
            onReport(view);
        });
        tvBlock.setOnClickListener(view -> {
            onBlock(view);
        });
        // This onCancel is the option's own callback, separate from Dialog's cancel handling, so
        // the back key or an outside tap never reaches it.
        tvCancel.setOnClickListener(view -> {
            onCancel(view);
        });

    }

    public void setcancelable(boolean cancelable) {
        isCancelable = cancelable;
    }

    public void setBackCancelable(boolean cancelable) {
        isBackCancelable = cancelable;
    }

    public abstract void onReport(View view);

    public abstract void onBlock(View view);

    public abstract void onCancel(View view);
}

/*
 * Full-width dialog pinned to the bottom of the screen, with one text field and a send button.
 * Each tap on the button passes the field's current text to the subclass's onSend. The constructor
 * inflates the layout and finds its views. onCreate attaches the layout, applies the two cancel
 * flags and sizes the window. The flags are read only in onCreate, so call setcancelable and
 * setBackCancelable before the dialog is first shown.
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
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.telvaren.btbyyu.R;

public abstract class EditBottomDialog extends Dialog {

    /**
     * Passed to setCancelable in onCreate; with the default false, the back key does not close the
     * dialog.
     */
    private boolean isCancelable = false;
    /**
     * Despite its name, this is passed to setCanceledOnTouchOutside, so it controls closing by a
     * tap outside the window, not by the back key.
     */
    private boolean isBackCancelable = false;

    public EditBottomDialog(Context context) {
        super(context, R.style.DialogBackgroundNull);
        view = LayoutInflater.from(context).inflate(R.layout.edit_comment_dialog, null);
        et_comment = view.findViewById(R.id.et_comment);
        btn_send = view.findViewById(R.id.btn_send);
    }

    private View view;
    private EditText et_comment;
    private TextView btn_send;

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
        et_comment.setFocusable(true);
        et_comment.setFocusableInTouchMode(true);
        et_comment.requestFocus();
        // Posted so it runs after the dialog view is attached. toggleSoftInput flips the
        // keyboard's state, so it shows the keyboard only if it was hidden.
        et_comment.post(new Runnable() {
            public void run() {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
            }
        });
        // The text is read at tap time, so an empty field gives an empty string. The dialog is not
        // closed here; closing is left to onSend.
        btn_send.setOnClickListener(view -> {
            onSend(view, et_comment.getText().toString());
        });
    }

    public void setcancelable(boolean cancelable) {
        isCancelable = cancelable;
    }

    public void setBackCancelable(boolean cancelable) {
        isBackCancelable = cancelable;
    }

    public abstract void onSend(View view, String content);
}

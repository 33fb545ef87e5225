/*
 * Builds a code-entry field out of six grey boxes in a row, with a transparent numeric edit text
 * stretched over all of them. Keystrokes go into the edit text, and after each change a text
 * watcher copies character i into box i and tells the listener whether the code is complete.
 * getEditContent reads the edit text itself, so the boxes are only a display of its content.
 */
package com.telvaren.btbyyu.util;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Code entry: a row of boxes showing the digits typed into a transparent MyEditText laid over them.
 */
public class VerifyCodeView extends FrameLayout {
    /**
     * Sets the number of boxes, the input length limit and the length that counts as complete, so
     * all three change together.
     */
    private static final int COUNT = 6;
    private final MyEditText editText;
    private final TextView[] textViews = new TextView[COUNT];
    private InputCompleteListener inputCompleteListener;

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converts dp to pixels; on a density-2.0 screen this gives a margin of 8 px and a height
        // of 96 px.
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        LinearLayout boxes = new LinearLayout(context);
        for (int i = 0; i < COUNT; i++) {
            TextView textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            textView.setTextColor(Color.parseColor("#333333"));
            textView.setBackgroundColor(Color.parseColor("#E0E0E0"));
            // Zero width with weight 1 shares the row's width equally among the six boxes.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, height, 1);
            params.setMargins(margin, 0, margin, 0);
            boxes.addView(textView, params);
            textViews[i] = textView;
        }
        addView(boxes, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // Added after the boxes, so it sits on top in the FrameLayout and receives touches and
        // focus.
        editText = new MyEditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter keeps the content at six characters or fewer, so the copy loop never
        // leaves the box array.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(COUNT)});
        editText.setBackgroundColor(Color.TRANSPARENT);
        // Transparent text and no cursor leave the boxes as the only visible digits.
        editText.setTextColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int i = 0; i < COUNT; i++) {
                    // Typing "123" fills boxes 0 to 2 and clears boxes 3 to 5, so deleted
                    // characters also disappear from their boxes.
                    textViews[i].setText(i < s.length() ? String.valueOf(s.charAt(i)) : "");
                }
                // Complete only with every box filled; any shorter content is reported invalid.
                if (inputCompleteListener != null) {
                    if (s.length() == COUNT) {
                        inputCompleteListener.inputComplete();
                    } else {
                        // Fires on every other change too, so deleting one digit from a full code
                        // reports invalidContent.
                        inputCompleteListener.invalidContent();
                    }
                }
            }
        });
    }

    /**
     * A null listener is allowed; the watcher then only updates the boxes.
     */
    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    /**
     * May return fewer than six digits, or an empty string before any input.
     */
    public String getEditContent() {
        return editText.getText().toString();
    }

    public interface InputCompleteListener {
        void inputComplete();

        void invalidContent();
    }
}

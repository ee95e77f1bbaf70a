/*
 * Builds a 4x3 keypad in code from KEYS, three TextViews per row and each row 50dp high. The text
 * of any tapped key goes to a single PasswordInputListener. Keys carry no codes: the listener
 * receives the label itself, so "OK" and "删除" arrive as those exact strings.
 */
package com.evlavik.hytshipper.password.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 数字键盘：按键把 "0"-"9"、"删除"、"OK" 交给 PasswordInputListener
 */
public class PasswordKeyboard extends LinearLayout implements View.OnClickListener {

    /**
     * This order gives the rows 1-2-3, 4-5-6, 7-8-9 and OK-0-删除; the row split relies on the
     * length being a multiple of 3.
     */
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "OK", "0", "删除"};

    private PasswordInputListener listener;

    public PasswordKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#DDDDDD"));
        int keyHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
        // Never used while null, since i = 0 satisfies i % 3 == 0 and creates the first row.
        LinearLayout row = null;
        for (int i = 0; i < KEYS.length; i++) {
            if (i % 3 == 0) {
                row = new LinearLayout(context);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, keyHeight));
            }
            TextView key = new TextView(context);
            key.setText(KEYS[i]);
            key.setGravity(Gravity.CENTER);
            key.setTextSize(20);
            key.setTextColor(Color.BLACK);
            key.setBackgroundColor(Color.WHITE);
            key.setOnClickListener(this);
            // Zero width with weight 1 splits each row into three equal keys; the 1-pixel margins
            // let the grey background show as grid lines.
            LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            params.setMargins(1, 1, 1, 1);
            row.addView(key, params);
        }
    }

    public void setOnPasswordInputListener(PasswordInputListener listener) {
        this.listener = listener;
    }

    /**
     * 键盘本身不存输入，复位时没有要清的状态
     */
    public void reset() {
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // The view is always one of the TextViews created above, since only they get this
            // click listener.
            listener.onKeyInput(((TextView) v).getText().toString());
        }
    }

    public interface PasswordInputListener {
        void onKeyInput(String text);
    }
}

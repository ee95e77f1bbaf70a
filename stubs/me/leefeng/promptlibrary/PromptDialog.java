// Stand-in for Android-PromptDialog (me.leefeng.promptlibrary.PromptDialog): an action sheet at the bottom of
// the activity. The first button is the cancel button, shown apart below the others; a tap closes the sheet
// and hands the button to its listener.
package me.leefeng.promptlibrary;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shows the sheet in its own Dialog window, which closes on Back by itself; the real PromptDialog
 * draws over the activity's content and relies on the activity passing Back to its onBackPressed.
 */
public class PromptDialog {
    private final Activity activity;
    private final Builder builder = new Builder();
    private Dialog dialog;

    public PromptDialog(Activity activity) {
        this.activity = activity;
    }

    public Builder getDefaultBuilder() {
        return builder;
    }

    public void dismissImmediately() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void showAlertSheet(String title, boolean withAnim, PromptButton... buttons) {
        dismissImmediately();
        LinearLayout sheet = new LinearLayout(activity);
        sheet.setOrientation(LinearLayout.VERTICAL);
        int gap = dp(8);
        sheet.setPadding(gap, gap, gap, gap);
        LinearLayout group = new LinearLayout(activity);
        group.setOrientation(LinearLayout.VERTICAL);
        group.setBackground(rounded());
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = cell(title, Color.GRAY);
            group.addView(titleView);
        }
        for (int i = 1; i < buttons.length; i++) {
            group.addView(button(buttons[i]));
        }
        sheet.addView(group);
        if (buttons.length > 0) {
            TextView cancel = button(buttons[0]);
            cancel.setBackground(rounded());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.topMargin = gap;
            sheet.addView(cancel, params);
        }
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(sheet);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (withAnim) {
            window.setWindowAnimations(android.R.style.Animation_InputMethod);
        }
        dialog.show();
    }

    private TextView button(final PromptButton button) {
        TextView view = cell(button.getText(), button.getTextColor());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissImmediately();
                if (button.getListener() != null) {
                    button.getListener().onClick(button);
                }
            }
        });
        return view;
    }

    private TextView cell(String text, int color) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setGravity(Gravity.CENTER);
        int pad = dp(builder.sheetCellPad);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    private GradientDrawable rounded() {
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(builder.round));
        return background;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, activity.getResources().getDisplayMetrics());
    }
}

/*
 * Collects a fixed-length password from a custom keyboard in a full-width dialog pinned to the
 * bottom of the screen. Each key edits a StringBuffer that is mirrored into PasswordView. When its
 * length equals the view's password count, the content is hidden, the progress bar is shown and
 * the input goes to the listener. The caller then calls setLoading or setLoadingWithMessage: true
 * puts the progress bar in its success state, while false resets the input and shows the message.
 * The listener is the host activity when it implements PasswordDialogListener, or whatever
 * setListener supplies.
 */
package com.evlavik.hytshipper.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlavik.hytshipper.R;
import com.evlavik.hytshipper.password.view.MDProgressBar;
import com.evlavik.hytshipper.password.view.PasswordKeyboard;
import com.evlavik.hytshipper.password.view.PasswordView;

public class PasswordDialogFragment extends DialogFragment implements View.OnClickListener, PasswordKeyboard.PasswordInputListener, MDProgressBar.PasswordCorrectListener {

    private PasswordDialogListener listener;
    private MDProgressBar progressBar;
    private PasswordView passwordView;
    PasswordKeyboard keyboard;
    private TextView errorText;
    /**
     * Zero (the default) keeps PasswordView's own count; a positive value only takes effect if set
     * before onViewCreated.
     */
    private int passwordCount;
    private RelativeLayout contentLayout;
    /**
     * Starts true; typed keys clear the error text only while this is false.
     */
    private boolean loading = true;

    /**
     * Holds the typed characters; onDismiss empties it so reopening starts blank.
     */
    private StringBuffer stringBuffer = new StringBuffer();

    public void setPasswordCount(int passwordCount) {
        this.passwordCount = passwordCount;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Set at attach time, so a listener given through setListener before attach is replaced if
        // the activity also implements the interface.
        if (activity instanceof PasswordDialogListener) {
            listener = (PasswordDialogListener) activity;
        }
    }

    @Override
    public void onClick(View v) {
        if (R.id.cancel_dialog == v.getId()) {
            if (null != listener) {
                listener.onCancel();
            }
            // Cancel notifies the listener, then closes; forget-password only notifies, and the
            // dialog stays open.
            dismiss();
        } else if (R.id.forget_password == v.getId()) {
            if (null != listener) {
                listener.onForgetPassword();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.password_keypad, container, false);

        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (stringBuffer.length() > 0) {
            stringBuffer.delete(0, stringBuffer.length());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // 自定义dialog大小
        DisplayMetrics dm = new DisplayMetrics();
        Activity dOwner = getActivity();
        WindowManager m = dOwner.getWindowManager();
        m.getDefaultDisplay().getMetrics(dm);
        Window dWindow = getDialog().getWindow();
        dWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Width becomes the screen width in pixels; height keeps the window's current attribute.
        dWindow.setLayout(dm.widthPixels, dWindow.getAttributes().height);
        // 设置底部入出效果
        dWindow.setWindowAnimations(R.style.exist_menu_animstyle);
        dWindow.setGravity(Gravity.BOTTOM);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        errorText = (TextView) view.findViewById(R.id.error_msg);
        TextView forgetPassword = (TextView) view.findViewById(R.id.forget_password);
        TextView cancel = (TextView) view.findViewById(R.id.cancel_dialog);
        contentLayout = (RelativeLayout) view.findViewById(R.id.password_content);
        progressBar = (MDProgressBar) view.findViewById(R.id.password_progressBar);
        // The progress bar reports back through onPasswordCorrect, which forwards to the listener.
        progressBar.setOnPasswordCorrectlyListener(this);

        passwordView = (PasswordView) view.findViewById(R.id.password_inputBox);
        // Only a positive count overrides the view's default.
        if (passwordCount > 0) {
            passwordView.setPasswordCount(passwordCount);
        }

        keyboard = (PasswordKeyboard) view.findViewById(R.id.password_keyboard);
        keyboard.setOnPasswordInputListener(this);

        cancel.setOnClickListener(this);
        forgetPassword.setOnClickListener(this);
    }

    public void setListener(PasswordDialogListener listener) {
        this.listener = listener;
    }

    public void setLoading(boolean isLoading) {
        // An empty message means setLoading(false) also clears any previous error text.
        setLoadingWithMessage(isLoading, "");
    }

    public void setLoadingWithMessage(boolean isLoading, String message) {
        loading = isLoading;
        if (isLoading) {
            progressBar.setSuccessState();
        } else {
            // On failure the keyboard and input box reset, the progress bar hides and the content
            // returns with the message.
            keyboard.reset();
            passwordView.clearPassword();
            progressBar.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
            errorText.setText(message);
        }
    }

    @Override
    public void onPasswordCorrect() {
        if (null != listener) {
            listener.onPasswordCorrect();
        }
    }

    private void onInputComplete(CharSequence input) {
        contentLayout.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        if (null != listener) {
            listener.onPasswordComplete(input);
        }
    }

    @Override
    public void onKeyInput(String text) {
        // The delete key text removes the last character, if any; "OK" dismisses; any other text
        // is appended as a digit.
        if ("删除".equals(text)) {
            if (stringBuffer.length() > 0) {
                stringBuffer.delete(stringBuffer.length() - 1, stringBuffer.length());
            }
        } else if ("OK".equals(text)) {
            dismiss();
        } else {
            // After a failed attempt has set an error, the first new digit clears it.
            if (!loading&&!TextUtils.isEmpty(errorText.getText())) {
                errorText.setText("");
            }
            stringBuffer.append(text);
        }

        passwordView.setPassword(stringBuffer);

        // Exact equality triggers completion. For example, with a count of 6, the sixth appended
        // digit calls onInputComplete.
        if (stringBuffer.length() == passwordView.getPasswordCount()) {
            onInputComplete(stringBuffer);
        }
    }
}

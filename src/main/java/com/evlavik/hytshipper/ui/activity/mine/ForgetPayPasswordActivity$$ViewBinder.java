/*
 * Binds ForgetPayPasswordActivity's phone label, code input, both password inputs and send-code
 * button to its fields. Taps on the send-code and submit views go to the activity's onClick.
 * unbind clears all five fields but leaves the click listeners in place.
 */
package com.evlavik.hytshipper.ui.activity.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evlavik.hytshipper.R;

public class ForgetPayPasswordActivity$$ViewBinder<T extends ForgetPayPasswordActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The send-code view is both a field and a click target, so one lookup is cast into
        // getCode and that same view then receives the listener.
        view = finder.findRequiredView(source, R.id.ar_request_code_tv, "field 'getCode' and method 'onClick'");
        target.getCode = finder.castView(view, R.id.ar_request_code_tv, "field 'getCode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ar_phone_et, "field 'minePhone'");
        target.minePhone = finder.castView(view, R.id.ar_phone_et, "field 'minePhone'");
        view = finder.findRequiredView(source, R.id.ar_code_et, "field 'code'");
        target.code = finder.castView(view, R.id.ar_code_et, "field 'code'");
        view = finder.findRequiredView(source, R.id.ar_password_et, "field 'password'");
        target.password = finder.castView(view, R.id.ar_password_et, "field 'password'");
        view = finder.findRequiredView(source, R.id.ar_password_confirm_et, "field 'passwordAgain'");
        target.passwordAgain = finder.castView(view, R.id.ar_password_confirm_et, "field 'passwordAgain'");
        // The submit view is bound only as a click target with no field, so its description names
        // just the method.
        view = finder.findRequiredView(source, R.id.ar_register_tv, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Once this runs getCode is null, which the activity's onDestroy checks before removing
        // the countdown callback.
        target.getCode = null;
        target.minePhone = null;
        target.code = null;
        target.password = null;
        target.passwordAgain = null;
    }
}

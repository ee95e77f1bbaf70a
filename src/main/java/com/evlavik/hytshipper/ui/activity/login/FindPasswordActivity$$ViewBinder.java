/*
 * Binds the password-recovery screen's views to the FindPasswordActivity fields and sends clicks
 * on the submit, request-code and back views to its single onViewClicked handler. bind must run
 * before the activity touches those fields, and unbind clears the field references again.
 */
package com.evlavik.hytshipper.ui.activity.login;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evlavik.hytshipper.R;
import com.evlavik.hytshipper.view.ClearEditText;

/**
 * Type parameter T lets the same binder fill fields on FindPasswordActivity or any subclass of it.
 */
public class FindPasswordActivity$$ViewBinder<T extends FindPasswordActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error if the id is not in the inflated layout, and the
        // quoted text names the member in that message, so a layout edit that drops one of these
        // ids stops binding instead of leaving a null field.
        view = finder.findRequiredView(source, R.id.ar_phone_et, "field 'arPhoneEt'");
        target.arPhoneEt = finder.castView(view, R.id.ar_phone_et, "field 'arPhoneEt'");
        view = finder.findRequiredView(source, R.id.ar_code_et, "field 'arCodeEt'");
        target.arCodeEt = finder.castView(view, R.id.ar_code_et, "field 'arCodeEt'");
        view = finder.findRequiredView(source, R.id.ar_password_et, "field 'arPasswordEt'");
        target.arPasswordEt = finder.castView(view, R.id.ar_password_et, "field 'arPasswordEt'");
        view = finder.findRequiredView(source, R.id.ar_password_confirm_et, "field 'arPasswordConfirmEt'");
        target.arPasswordConfirmEt = finder.castView(view, R.id.ar_password_confirm_et, "field 'arPasswordConfirmEt'");
        view = finder.findRequiredView(source, R.id.ar_register_tv, "field 'arRegisterTv' and method 'onViewClicked'");
        target.arRegisterTv = finder.castView(view, R.id.ar_register_tv, "field 'arRegisterTv'");
        // The debouncing listener drops a second click that arrives before the first has been
        // dispatched, which guards against quick double taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.ar_request_code_tv, "field 'getCode' and method 'onViewClicked'");
        target.getCode = finder.castView(view, R.id.ar_request_code_tv, "field 'getCode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The back button is only wired for clicks and has no field, which is why unbind has
        // nothing to clear for it.
        view = finder.findRequiredView(source, R.id.actionbar_back, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only fields are cleared; the click listeners stay on the views and still point at the
        // target.
        target.arPhoneEt = null;
        target.arCodeEt = null;
        target.arPasswordEt = null;
        target.arPasswordConfirmEt = null;
        target.arRegisterTv = null;
        target.getCode = null;
    }
}

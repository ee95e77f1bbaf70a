/*
 * Connects the register screen's fields and click handling to its inflated layout. bind looks up
 * each required view by id in source, casts it to the field's type and assigns it on target. Five
 * clickable views get a debouncing listener that forwards every click to the single onViewClicked,
 * which then branches on the view id. unbind clears the same nine fields so the activity no longer
 * holds those views; it leaves the click listeners attached.
 */
package com.evlavik.hytshipper.ui.activity.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evlavik.hytshipper.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each clickable view, so one lookup serves both the field assignment and the
    // listener registration.
    View view;
    // findRequiredView fails with the given description when the id is not found in source, so
    // every id bound here must exist in the inflated layout.
    target.arPhoneEt = finder.castView(finder.findRequiredView(source, R.id.ar_phone_et, "field 'arPhoneEt'"), R.id.ar_phone_et, "field 'arPhoneEt'");
    target.arCodeEt = finder.castView(finder.findRequiredView(source, R.id.ar_code_et, "field 'arCodeEt'"), R.id.ar_code_et, "field 'arCodeEt'");
    target.arPasswordEt = finder.castView(finder.findRequiredView(source, R.id.ar_password_et, "field 'arPasswordEt'"), R.id.ar_password_et, "field 'arPasswordEt'");
    target.arPasswordConfirmEt = finder.castView(finder.findRequiredView(source, R.id.ar_password_confirm_et, "field 'arPasswordConfirmEt'"), R.id.ar_password_confirm_et, "field 'arPasswordConfirmEt'");
    target.arTjmEt = finder.castView(finder.findRequiredView(source, R.id.ar_tjm_et, "field 'arTjmEt'"), R.id.ar_tjm_et, "field 'arTjmEt'");
    target.arAgreeImg = finder.castView(finder.findRequiredView(source, R.id.ar_agree_img, "field 'arAgreeImg'"), R.id.ar_agree_img, "field 'arAgreeImg'");
    view = finder.findRequiredView(source, R.id.ar_protocol_tv, "field 'arProtocolTv' and method 'onViewClicked'");
    target.arProtocolTv = finder.castView(view, R.id.ar_protocol_tv, "field 'arProtocolTv'");
    // DebouncingOnClickListener ignores further clicks until the re-enable it posts to the view
    // has run, so a quick double tap does not fire two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ar_register_tv, "field 'arRegisterTv' and method 'onViewClicked'");
    target.arRegisterTv = finder.castView(view, R.id.ar_register_tv, "field 'arRegisterTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ar_request_code_tv, "field 'getCode' and method 'onViewClicked'");
    target.getCode = finder.castView(view, R.id.ar_request_code_tv, "field 'getCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back and privacy views have no field, so they are looked up only to attach a listener,
    // and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.actionbar_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.privacy_policy_tv, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.arPhoneEt = null;
    target.arCodeEt = null;
    target.arPasswordEt = null;
    target.arPasswordConfirmEt = null;
    target.arTjmEt = null;
    target.arAgreeImg = null;
    target.arProtocolTv = null;
    target.arRegisterTv = null;
    target.getCode = null;
  }
}

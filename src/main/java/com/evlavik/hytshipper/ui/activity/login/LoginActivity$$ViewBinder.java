/*
 * Connects LoginActivity's layout to its fields and click handlers. bind looks up each required
 * view in the given source by resource id, casts it into the matching field of the target, and
 * installs click listeners that forward to onViewClicked or onClick. bind must run after the
 * layout is inflated and before any bound field is read. unbind clears the same view fields, so
 * the activity stops holding those views.
 */
package com.evlavik.hytshipper.ui.activity.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evlavik.hytshipper.R;

public class LoginActivity$$ViewBinder<T extends com.evlavik.hytshipper.ui.activity.login.LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted description if the id is absent from the layout, so a
    // missing view surfaces at bind time instead of as a null field later. castView then converts
    // the view to the field's declared type.
    target.tabLayout = finder.castView(finder.findRequiredView(source, R.id.sliding_tabs, "field 'tabLayout'"), R.id.sliding_tabs, "field 'tabLayout'");
    target.alAccentPhoneEt = finder.castView(finder.findRequiredView(source, R.id.al_accent_phone_et, "field 'alAccentPhoneEt'"), R.id.al_accent_phone_et, "field 'alAccentPhoneEt'");
    target.alAccentPwdEt = finder.castView(finder.findRequiredView(source, R.id.al_accent_pwd_et, "field 'alAccentPwdEt'"), R.id.al_accent_pwd_et, "field 'alAccentPwdEt'");
    target.alAccentLyt = finder.castView(finder.findRequiredView(source, R.id.al_accent_lyt, "field 'alAccentLyt'"), R.id.al_accent_lyt, "field 'alAccentLyt'");
    target.alFastPhoneEt = finder.castView(finder.findRequiredView(source, R.id.al_fast_phone_et, "field 'alFastPhoneEt'"), R.id.al_fast_phone_et, "field 'alFastPhoneEt'");
    target.alFastCodeEt = finder.castView(finder.findRequiredView(source, R.id.al_fast_code_et, "field 'alFastCodeEt'"), R.id.al_fast_code_et, "field 'alFastCodeEt'");
    target.alFastLyt = finder.castView(finder.findRequiredView(source, R.id.al_fast_lyt, "field 'alFastLyt'"), R.id.al_fast_lyt, "field 'alFastLyt'");
    // view is reused for each clickable lookup, because those views need a field assignment and a
    // listener, or only a listener.
    View view;
    view = finder.findRequiredView(source, R.id.al_accent_login_tv, "field 'alAccentLoginTv' and method 'onViewClicked'");
    target.alAccentLoginTv = finder.castView(view, R.id.al_accent_login_tv, "field 'alAccentLoginTv'");
    // Each listener is a DebouncingOnClickListener, so a rapid second tap is dropped instead of
    // running the handler twice. doClick only forwards the clicked view, and the target switches
    // on its id to decide what to do.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.al_fast_login_tv, "field 'alFastLoginTv' and method 'onClick'");
    target.alFastLoginTv = finder.castView(view, R.id.al_fast_login_tv, "field 'alFastLoginTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The code-request button and the agreement checkbox share the onClick handler with fast
    // login. The target's switch therefore has to tell these three ids apart.
    view = finder.findRequiredView(source, R.id.al_fast_request_code_tv, "field 'getCode' and method 'onClick'");
    target.getCode = finder.castView(view, R.id.al_fast_request_code_tv, "field 'getCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ar_agree_img, "field 'arAgreeImg' and method 'onClick'");
    target.arAgreeImg = finder.castView(view, R.id.ar_agree_img, "field 'arAgreeImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, the views get only a click handler and no field. That is why unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.al_register_tv, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.al_pwd_tv, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.actionbar_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ar_protocol_tv, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.privacy_policy_tv, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled. The click listeners stay on the views and still capture target
    // until the views themselves are released.
    target.tabLayout = null;
    target.alAccentPhoneEt = null;
    target.alAccentPwdEt = null;
    target.alAccentLyt = null;
    target.alFastPhoneEt = null;
    target.alFastCodeEt = null;
    target.alFastLyt = null;
    target.alAccentLoginTv = null;
    target.alFastLoginTv = null;
    target.getCode = null;
    target.arAgreeImg = null;
  }
}

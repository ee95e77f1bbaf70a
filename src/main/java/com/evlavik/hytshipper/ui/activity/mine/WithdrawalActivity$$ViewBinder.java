/*
 * Butter Knife binding for the withdrawal screen. It stores the title's right-hand text view, the
 * amount field, the payout radio group and its two radio buttons on the target. Taps on the title
 * view, the confirm button and the fill-all button all go to the single target.onClick(View),
 * which tells them apart by view id. Every listener is a DebouncingOnClickListener, so a quick
 * double tap does not start two withdrawals. unbind clears only the stored fields.
 */
package com.evlavik.hytshipper.ui.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evlavik.hytshipper.R;

public class WithdrawalActivity$$ViewBinder<T extends WithdrawalActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same lookup serves two bindings: the title view is stored as a field and also gets a
    // click listener.
    view = finder.findRequiredView(source, R.id.title_right, "field 'title_right' and method 'onClick'");
    target.title_right = finder.castView(view, R.id.title_right, "field 'title_right'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.aw_money_et, "field 'money'");
    target.money = finder.castView(view, R.id.aw_money_et, "field 'money'");
    view = finder.findRequiredView(source, R.id.group_pay, "field 'groupPay'");
    target.groupPay = finder.castView(view, R.id.group_pay, "field 'groupPay'");
    view = finder.findRequiredView(source, R.id.ali_pay, "field 'aliPay'");
    target.aliPay = finder.castView(view, R.id.ali_pay, "field 'aliPay'");
    view = finder.findRequiredView(source, R.id.wechat_pay, "field 'wechatPay'");
    target.wechatPay = finder.castView(view, R.id.wechat_pay, "field 'wechatPay'");
    // The confirm and fill-all views are looked up only to attach listeners and are never stored.
    // A missing id still makes findRequiredView fail.
    view = finder.findRequiredView(source, R.id.sure_charge_tv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.money_all, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.title_right = null;
    target.money = null;
    target.groupPay = null;
    target.aliPay = null;
    target.wechatPay = null;
  }
}

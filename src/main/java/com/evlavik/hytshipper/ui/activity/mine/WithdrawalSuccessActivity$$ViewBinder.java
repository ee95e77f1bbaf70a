/*
 * Butter Knife binding for the withdrawal result screen. It stores the payout-mode text view and
 * the title's right-hand view on the target, and sends debounced taps on the title view to
 * target.success(). unbind nulls both fields. A missing id makes bind fail through
 * findRequiredView.
 */
package com.evlavik.hytshipper.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evlavik.hytshipper.R;

public class WithdrawalSuccessActivity$$ViewBinder<T extends WithdrawalSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pay_mode, "field 'pay_mode'");
    target.pay_mode = finder.castView(view, R.id.pay_mode, "field 'pay_mode'");
    view = finder.findRequiredView(source, R.id.title_right, "field 'title_right' and method 'success'");
    target.title_right = finder.castView(view, R.id.title_right, "field 'title_right'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.success();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.pay_mode = null;
    target.title_right = null;
  }
}

/*
 * Binds AccountActivity's title button and its two account text views, and routes the title
 * button's click to exchange. unbind nulls all three fields.
 */
package com.evlavik.hytshipper.ui.activity.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evlavik.hytshipper.R;

public class AccountActivity$$ViewBinder<T extends AccountActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view is kept in a variable because it is cast into title_right and also given the click
    // listener.
    view = finder.findRequiredView(source, R.id.title_right, "field 'title_right' and method 'exchange'");
    target.title_right = finder.castView(view, R.id.title_right, "field 'title_right'");
    // The debounced listener ignores a repeat tap that arrives before the first is handled, so a
    // double tap does not open the edit screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.exchange();
      }
    });
    target.accountAli = finder.castView(finder.findRequiredView(source, R.id.account_ali, "field 'accountAli'"), R.id.account_ali, "field 'accountAli'");
    target.accountWechat = finder.castView(finder.findRequiredView(source, R.id.account_wechat, "field 'accountWechat'"), R.id.account_wechat, "field 'accountWechat'");
  }

  @Override
  public void unbind(T target) {
    target.title_right = null;
    target.accountAli = null;
    target.accountWechat = null;
  }
}

/*
 * Connects MyWalletActivity's layout to its fields and its click handler. bind looks up each id
 * with findRequiredView, casts the view into the matching target field and attaches debounced
 * listeners that forward to onClick. unbind clears those fields so the activity no longer holds
 * its views. A layout missing any of these ids fails at bind time rather than leaving a field
 * null.
 */
package com.evlavik.hytshipper.ui.activity.mine;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evlavik.hytshipper.R;

public class MyWalletActivity$$ViewBinder<T extends MyWalletActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_right, "field 'title_right' and method 'onClick'");
    target.title_right = finder.castView(view, R.id.title_right, "field 'title_right'");
    // title_right is both a field and a click source, so the one lookup is reused to attach the
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.getList = finder.castView(finder.findRequiredView(source, R.id.get_list, "field 'getList'"), R.id.get_list, "field 'getList'");
    target.textMoney = finder.castView(finder.findRequiredView(source, R.id.text_money, "field 'textMoney'"), R.id.text_money, "field 'textMoney'");
    target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'"), R.id.refresh_layout, "field 'refreshLayout'");
    // get_money only receives clicks and is never stored in a field, which is why unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.get_money, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.title_right = null;
    target.getList = null;
    target.textMoney = null;
    target.refreshLayout = null;
  }
}

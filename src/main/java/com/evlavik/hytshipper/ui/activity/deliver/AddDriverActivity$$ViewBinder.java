/*
 * Ties AddDriverActivity's driver list and refresh layout to the views found by id in the source,
 * and unbind clears both fields so the activity stops holding those views.
 */
package com.evlavik.hytshipper.ui.activity.deliver;

import android.view.View;

import butterknife.ButterKnife;

import com.evlavik.hytshipper.R;

public class AddDriverActivity$$ViewBinder<T extends AddDriverActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field, so a missing view can be traced back to it.
    view = finder.findRequiredView(source, R.id.list_man, "field 'listMan'");
    target.listMan = finder.castView(view, R.id.list_man, "field 'listMan'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.listMan = null;
    target.refreshLayout = null;
  }
}

/*
 * Generated ButterKnife binder for CarTypeActivity. bind looks up six views in source and casts
 * them into the activity's fields. It also routes clicks on title3, title2 and the check button to
 * the single onItemClicked handler. unbind clears the fields again.
 */
package com.evlavik.hytshipper.ui.activity.deliver;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evlavik.hytshipper.R;

public class CarTypeActivity$$ViewBinder<T extends com.evlavik.hytshipper.ui.activity.deliver.CarTypeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the quoted field when the id is missing from the
    // bound layout, so every id used here must exist in it.
    view = finder.findRequiredView(source, R.id.fcm_rv1, "field 'recyclerView1'");
    target.recyclerView1 = finder.castView(view, R.id.fcm_rv1, "field 'recyclerView1'");
    view = finder.findRequiredView(source, R.id.fcm_rv2, "field 'recyclerView2'");
    target.recyclerView2 = finder.castView(view, R.id.fcm_rv2, "field 'recyclerView2'");
    view = finder.findRequiredView(source, R.id.edit2_et, "field 'edit2Et'");
    target.edit2Et = finder.castView(view, R.id.edit2_et, "field 'edit2Et'");
    view = finder.findRequiredView(source, R.id.edit1_et, "field 'edit1Et'");
    target.edit1Et = finder.castView(view, R.id.edit1_et, "field 'edit1Et'");
    view = finder.findRequiredView(source, R.id.title3, "field 'title3' and method 'onItemClicked'");
    target.title3 = finder.castView(view, R.id.title3, "field 'title3'");
    // DebouncingOnClickListener suppresses clicks that come in quick succession, so a rapid double
    // tap calls onItemClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onItemClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.title2, "field 'title2' and method 'onItemClicked'");
    target.title2 = finder.castView(view, R.id.title2, "field 'title2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onItemClicked(clickedView);
      }
    });
    // The check button only gets a listener; no field keeps a reference to it.
    view = finder.findRequiredView(source, R.id.button_check_type, "method 'onItemClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onItemClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to the views; the click listeners set in
    // bind remain attached to the views.
    target.recyclerView1 = null;
    target.recyclerView2 = null;
    target.edit2Et = null;
    target.edit1Et = null;
    target.title3 = null;
    target.title2 = null;
  }
}

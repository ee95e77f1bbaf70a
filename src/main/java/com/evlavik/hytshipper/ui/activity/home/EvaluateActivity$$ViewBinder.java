/*
 * Connects EvaluateActivity's star bar, label list and comment box to their fields, and routes
 * clicks on the add_evaluate view to onClick; unbind clears only the three fields.
 */
package com.evlavik.hytshipper.ui.activity.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evlavik.hytshipper.R;

public class EvaluateActivity$$ViewBinder<T extends EvaluateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.start_bar, "field 'startBarView'");
    target.startBarView = finder.castView(view, R.id.start_bar, "field 'startBarView'");
    view = finder.findRequiredView(source, R.id.evaluate_list, "field 'evaluate'");
    target.evaluate = finder.castView(view, R.id.evaluate_list, "field 'evaluate'");
    view = finder.findRequiredView(source, R.id.edit_evaluate, "field 'edit_evaluate'");
    target.edit_evaluate = finder.castView(view, R.id.edit_evaluate, "field 'edit_evaluate'");
    view = finder.findRequiredView(source, R.id.add_evaluate, "method 'onClick'");
    // DebouncingOnClickListener drops clicks that follow one another too closely, which keeps a
    // double tap from posting the evaluation twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.onClick();
        }
      });
  }

  /**
   * The click listener stays attached to the button; only the field references are released.
   */
  @Override public void unbind(T target) {
    target.startBarView = null;
    target.evaluate = null;
    target.edit_evaluate = null;
  }
}

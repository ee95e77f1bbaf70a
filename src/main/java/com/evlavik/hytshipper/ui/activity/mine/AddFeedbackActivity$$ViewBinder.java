/*
 * Binds the feedback EditText by id and makes the send_feedback view call feedback. Only the
 * EditText is stored, so unbind clears just that field.
 */
package com.evlavik.hytshipper.ui.activity.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evlavik.hytshipper.R;

public class AddFeedbackActivity$$ViewBinder<T extends AddFeedbackActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.feedback = finder.castView(finder.findRequiredView(source, R.id.add_feedback, "field 'feedback'"), R.id.add_feedback, "field 'feedback'");
    // The send view is looked up only to attach the debounced listener, which ignores a repeat tap
    // arriving before the first is handled.
    view = finder.findRequiredView(source, R.id.send_feedback, "method 'feedback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.feedback();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.feedback = null;
  }
}

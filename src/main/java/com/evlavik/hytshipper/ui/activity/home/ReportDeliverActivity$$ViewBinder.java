/*
 * Binds the phone label and the reason field of a ReportDeliverActivity layout, and sends taps on
 * the send view to report(). All three ids are required, so a missing one fails during bind.
 * unbind clears only the two fields, because the send view is held only by its listener.
 */
package com.evlavik.hytshipper.ui.activity.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evlavik.hytshipper.R;

public class ReportDeliverActivity$$ViewBinder<T extends ReportDeliverActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.driver_phone, "field 'driver_phone'");
    target.driver_phone = finder.castView(view, R.id.driver_phone, "field 'driver_phone'");
    view = finder.findRequiredView(source, R.id.report_content, "field 'report_content'");
    target.report_content = finder.castView(view, R.id.report_content, "field 'report_content'");
    view = finder.findRequiredView(source, R.id.send_report, "method 'report'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.report();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.driver_phone = null;
    target.report_content = null;
  }
}

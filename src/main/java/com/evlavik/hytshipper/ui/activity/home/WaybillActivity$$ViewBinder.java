/*
 * Connects the activity's layout to its fields and click handlers. bind looks up each required
 * view by id in the given source, casts it into the matching field of the target, and hooks three
 * click targets to the target's single onClick method. unbind later clears the same five fields.
 * The field and method strings are only labels passed to the finder for its error messages.
 */
package com.evlavik.hytshipper.ui.activity.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evlavik.hytshipper.R;

public class WaybillActivity$$ViewBinder<T extends WaybillActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so the layout must contain every id listed here. The label names
    // the field that needed it.
    view = finder.findRequiredView(source, R.id.waybill_list, "field 'waybill'");
    target.waybill = finder.castView(view, R.id.waybill_list, "field 'waybill'");
    view = finder.findRequiredView(source, R.id.text_data, "field 'text_data'");
    target.text_data = finder.castView(view, R.id.text_data, "field 'text_data'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.text_start, "field 'textStart'");
    target.textStart = finder.castView(view, R.id.text_start, "field 'textStart'");
    view = finder.findRequiredView(source, R.id.text_end, "field 'textEnd'");
    target.textEnd = finder.castView(view, R.id.text_end, "field 'textEnd'");
    view = finder.findRequiredView(source, R.id.address_start, "method 'onClick'");
    // Address start, address end and date row all forward to one onClick, which tells them apart
    // by view id. The debouncing wrapper drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.address_end, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.data_data, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the view fields are released. The click listeners set in bind are left on the views.
    target.waybill = null;
    target.text_data = null;
    target.refreshLayout = null;
    target.textStart = null;
    target.textEnd = null;
  }
}

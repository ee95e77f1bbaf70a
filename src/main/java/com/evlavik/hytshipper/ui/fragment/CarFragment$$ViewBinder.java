/*
 * Connects CarFragment's annotated fields and click handler to the inflated layout. bind looks up
 * each required view by id and casts it into the matching field of the target. Clicks on three of
 * the views are routed through DebouncingOnClickListener to target.other. unbind nulls the same
 * fields so the fragment no longer holds the views. bind must run after the layout exists and
 * before the fields are used.
 */
package com.evlavik.hytshipper.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evlavik.hytshipper.R;

/**
 * Automatically generated code.  Do not modify!
 */
public class CarFragment$$ViewBinder<T extends CarFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is missing, so every view
    // listed here must exist in the layout.
    view = finder.findRequiredView(source, R.id.list_car, "field 'listCar'");
    target.listCar = finder.castView(view, R.id.list_car, "field 'listCar'");
    view = finder.findRequiredView(source, R.id.update_driver, "field 'updateDriver' and method 'other'");
    target.updateDriver = finder.castView(view, R.id.update_driver, "field 'updateDriver'");
    // update_driver is both a field and a click source, so its listener is attached while view
    // still refers to it, before view is reused for the next lookup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.other(v
        );
      }
    });
    view = finder.findRequiredView(source, R.id.group_item, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.group_item, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.start, "field 'startAddress'");
    target.startAddress = finder.castView(view, R.id.start, "field 'startAddress'");
    view = finder.findRequiredView(source, R.id.end, "field 'endAddress'");
    target.endAddress = finder.castView(view, R.id.end, "field 'endAddress'");
    // address_start and address_end are only click sources and have no field, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.address_start, "method 'other'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.other(v
        );
      }
    });
    view = finder.findRequiredView(source, R.id.address_end, "method 'other'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.other(v
        );
      }
    });
  }

  @Override public void unbind(T target) {
    target.listCar = null;
    target.updateDriver = null;
    target.radioGroup = null;
    target.refreshLayout = null;
    target.startAddress = null;
    target.endAddress = null;
  }
}

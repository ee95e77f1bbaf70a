/*
 * Binds DriverLocationActivity's map view and driver-address text to their fields by view id, and
 * clears them again on unbind; findRequiredView fails when an id is missing from the layout.
 */
package com.evlavik.hytshipper.ui.activity.home;

import android.view.View;

import butterknife.ButterKnife;

import com.evlavik.hytshipper.R;

public class DriverLocationActivity$$ViewBinder<T extends DriverLocationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.driver_location, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.driver_location, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.driver_location_now, "field 'driverNow'");
    target.driverNow = finder.castView(view, R.id.driver_location_now, "field 'driverNow'");
  }

  /**
   * Nulling the fields drops the references to the views once the activity is unbound.
   */
  @Override public void unbind(T target) {
    target.mapView = null;
    target.driverNow = null;
  }
}

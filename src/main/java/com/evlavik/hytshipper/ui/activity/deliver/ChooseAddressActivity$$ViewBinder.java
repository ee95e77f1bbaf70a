/*
 * Binds the address-choosing screen's views into its activity and routes clicks to it. bind looks
 * up each required view by id and casts it into the matching field on the target. It also gives
 * the two location controls debounced click listeners that both forward to the target's onClick,
 * which tells them apart by view id. unbind clears only the five view fields.
 */
package com.evlavik.hytshipper.ui.activity.deliver;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evlavik.hytshipper.R;

public class ChooseAddressActivity$$ViewBinder<T extends ChooseAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.address_map, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.address_map, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.address_list, "field 'addressList'");
    target.addressList = finder.castView(view, R.id.address_list, "field 'addressList'");
    view = finder.findRequiredView(source, R.id.address_search, "field 'addressSearch'");
    target.addressSearch = finder.castView(view, R.id.address_search, "field 'addressSearch'");
    view = finder.findRequiredView(source, R.id.search_address, "field 'searchList'");
    target.searchList = finder.castView(view, R.id.search_address, "field 'searchList'");
    // address_now is both a bound field and a click source, so one lookup serves both the cast and
    // the listener.
    view = finder.findRequiredView(source, R.id.address_now, "field 'cityNameNow' and method 'onClick'");
    target.cityNameNow = finder.castView(view, R.id.address_now, "field 'cityNameNow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // now_address has no field. Only its click listener is attached, and it goes to the same
    // onClick as address_now.
    view = finder.findRequiredView(source, R.id.now_address, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mapView = null;
    target.addressList = null;
    target.addressSearch = null;
    target.searchList = null;
    target.cityNameNow = null;
  }
}

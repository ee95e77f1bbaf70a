/*
 * Binds the views of MenuDetailActivity's detail layout to its fields and wires their click
 * handling. bind looks up each id in source and casts it into the matching target field. For five
 * ids it also installs a DebouncingOnClickListener that forwards to target.onClick(View), which
 * then switches on the view id. unbind reverses only the field assignments, setting all sixteen
 * view fields back to null.
 */
package com.evlavik.hytshipper.ui.activity.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evlavik.hytshipper.R;

public class MenuDetailActivity$$ViewBinder<T extends MenuDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails if the id is absent from source, and the quoted description
   * becomes part of that error. So every id listed here must exist in the layout the activity
   * inflates, or binding stops at the first missing one.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.menu_title, "field 'menuTitle'");
    target.menuTitle = finder.castView(view, R.id.menu_title, "field 'menuTitle'");
    view = finder.findRequiredView(source, R.id.title_type, "field 'titleType'");
    target.titleType = finder.castView(view, R.id.title_type, "field 'titleType'");
    // The same view object is kept both as a field and as a click source, so the listener below is
    // attached to the exact widget stored in sureMenu.
    view = finder.findRequiredView(source, R.id.sure_menu, "field 'sureMenu' and method 'onClick'");
    target.sureMenu = finder.castView(view, R.id.sure_menu, "field 'sureMenu'");
    // DebouncingOnClickListener suppresses rapid repeated clicks before calling doClick. Every
    // listener in this method funnels into the single onClick(View) on the target, so adding a
    // clickable id means adding a case there too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.address_start, "field 'addressStart'");
    target.addressStart = finder.castView(view, R.id.address_start, "field 'addressStart'");
    view = finder.findRequiredView(source, R.id.address_end, "field 'addressEnd'");
    target.addressEnd = finder.castView(view, R.id.address_end, "field 'addressEnd'");
    view = finder.findRequiredView(source, R.id.address_length, "field 'address_length'");
    target.address_length = finder.castView(view, R.id.address_length, "field 'address_length'");
    view = finder.findRequiredView(source, R.id.waybill_car, "field 'waybill_car'");
    target.waybill_car = finder.castView(view, R.id.waybill_car, "field 'waybill_car'");
    view = finder.findRequiredView(source, R.id.waybill_goods, "field 'waybill_goods'");
    target.waybill_goods = finder.castView(view, R.id.waybill_goods, "field 'waybill_goods'");
    view = finder.findRequiredView(source, R.id.waybill_time, "field 'waybill_time'");
    target.waybill_time = finder.castView(view, R.id.waybill_time, "field 'waybill_time'");
    view = finder.findRequiredView(source, R.id.waybill_other, "field 'waybill_other'");
    target.waybill_other = finder.castView(view, R.id.waybill_other, "field 'waybill_other'");
    view = finder.findRequiredView(source, R.id.see_number, "field 'see_number'");
    target.see_number = finder.castView(view, R.id.see_number, "field 'see_number'");
    view = finder.findRequiredView(source, R.id.call_number, "field 'call_number'");
    target.call_number = finder.castView(view, R.id.call_number, "field 'call_number'");
    // driver_location is bound like sureMenu: it is stored in a field and also routes clicks to
    // onClick.
    view = finder.findRequiredView(source, R.id.driver_location, "field 'driver_location' and method 'onClick'");
    target.driver_location = finder.castView(view, R.id.driver_location, "field 'driver_location'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_lesson, "field 'layoutLesson'");
    target.layoutLesson = finder.castView(view, R.id.layout_lesson, "field 'layoutLesson'");
    view = finder.findRequiredView(source, R.id.layout_driver_phone, "field 'layout_driver_phone'");
    target.layout_driver_phone = finder.castView(view, R.id.layout_driver_phone, "field 'layout_driver_phone'");
    view = finder.findRequiredView(source, R.id.driver_phone_number, "field 'driver_phone_number' and method 'onClick'");
    target.driver_phone_number = finder.castView(view, R.id.driver_phone_number, "field 'driver_phone_number'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // address_map and layout_call have no field on the target. They are looked up only to receive
    // a click listener, which is why unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.address_map, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_call, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.menuTitle = null;
    target.titleType = null;
    target.sureMenu = null;
    target.addressStart = null;
    target.addressEnd = null;
    target.address_length = null;
    target.waybill_car = null;
    target.waybill_goods = null;
    target.waybill_time = null;
    target.waybill_other = null;
    target.see_number = null;
    target.call_number = null;
    target.driver_location = null;
    target.layoutLesson = null;
    target.layout_driver_phone = null;
    target.driver_phone_number = null;
  }
}

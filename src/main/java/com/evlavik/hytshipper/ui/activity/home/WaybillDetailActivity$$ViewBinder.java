/*
 * Connects WaybillDetailActivity to its layout. bind looks up each view by id through the Finder,
 * casts it to the target field's type and stores it. For six ids it also attaches a click listener
 * that forwards to the activity's single onClick(View). unbind clears the stored view fields, so
 * bind must run after the layout is set and before any field is read.
 */
package com.evlavik.hytshipper.ui.activity.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evlavik.hytshipper.R;

@SuppressWarnings("unchecked")
public class WaybillDetailActivity$$ViewBinder<T extends WaybillDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onClick'");
        target.titleRight = finder.castView(view, R.id.title_right, "field 'titleRight'");
        // DebouncingOnClickListener drops a click that comes too soon after one it already
        // handled, so a quick double tap reaches target.onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views without a click handler are looked up, cast and stored in one expression; castView
        // checks the found view against the field's declared type, such as TextView or ImageView.
        target.addressStart = finder.castView(finder.findRequiredView(source, R.id.address_start, "field 'addressStart'"), R.id.address_start, "field 'addressStart'");
        target.addressEnd = finder.castView(finder.findRequiredView(source, R.id.address_end, "field 'addressEnd'"), R.id.address_end, "field 'addressEnd'");
        target.address_length = finder.castView(finder.findRequiredView(source, R.id.address_length, "field 'address_length'"), R.id.address_length, "field 'address_length'");
        target.waybill_car = finder.castView(finder.findRequiredView(source, R.id.waybill_car, "field 'waybill_car'"), R.id.waybill_car, "field 'waybill_car'");
        target.waybill_goods = finder.castView(finder.findRequiredView(source, R.id.waybill_goods, "field 'waybill_goods'"), R.id.waybill_goods, "field 'waybill_goods'");
        target.waybill_time = finder.castView(finder.findRequiredView(source, R.id.waybill_time, "field 'waybill_time'"), R.id.waybill_time, "field 'waybill_time'");
        target.waybill_other = finder.castView(finder.findRequiredView(source, R.id.waybill_other, "field 'waybill_other'"), R.id.waybill_other, "field 'waybill_other'");
        target.man_head = finder.castView(finder.findRequiredView(source, R.id.man_head, "field 'man_head'"), R.id.man_head, "field 'man_head'");
        target.driver_name = finder.castView(finder.findRequiredView(source, R.id.driver_name, "field 'driver_name'"), R.id.driver_name, "field 'driver_name'");
        view = finder.findRequiredView(source, R.id.give_evaluate, "field 'give_evaluate' and method 'onClick'");
        target.give_evaluate = finder.castView(view, R.id.give_evaluate, "field 'give_evaluate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.sure_time = finder.castView(finder.findRequiredView(source, R.id.sure_time, "field 'sure_time'"), R.id.sure_time, "field 'sure_time'");
        target.evaluate_good = finder.castView(finder.findRequiredView(source, R.id.evaluate_good, "field 'evaluate_good'"), R.id.evaluate_good, "field 'evaluate_good'");
        target.deal_number = finder.castView(finder.findRequiredView(source, R.id.deal_number, "field 'deal_number'"), R.id.deal_number, "field 'deal_number'");
        target.menu_number = finder.castView(finder.findRequiredView(source, R.id.menu_number, "field 'menu_number'"), R.id.menu_number, "field 'menu_number'");
        target.menu_time = finder.castView(finder.findRequiredView(source, R.id.menu_time, "field 'menu_time'"), R.id.menu_time, "field 'menu_time'");
        target.layoutLesson = finder.castView(finder.findRequiredView(source, R.id.layout_lesson, "field 'layoutLesson'"), R.id.layout_lesson, "field 'layoutLesson'");
        target.layout_driver_phone = finder.castView(finder.findRequiredView(source, R.id.layout_driver_phone, "field 'layout_driver_phone'"), R.id.layout_driver_phone, "field 'layout_driver_phone'");
        // This row is both stored and clickable; the activity shows the passed-in phone number in
        // it and dials that number on tap.
        view = finder.findRequiredView(source, R.id.driver_phone_number, "field 'driver_phone_number' and method 'onClick'");
        target.driver_phone_number = finder.castView(view, R.id.driver_phone_number, "field 'driver_phone_number'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.driver_message, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.address_map, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.layout_content, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.titleRight = null;
        target.addressStart = null;
        target.addressEnd = null;
        target.address_length = null;
        target.waybill_car = null;
        target.waybill_goods = null;
        target.waybill_time = null;
        target.waybill_other = null;
        target.man_head = null;
        target.driver_name = null;
        target.give_evaluate = null;
        target.sure_time = null;
        target.evaluate_good = null;
        target.deal_number = null;
        target.menu_number = null;
        target.menu_time = null;
        target.layoutLesson = null;
        target.layout_driver_phone = null;
        target.driver_phone_number = null;
    }
}

/*
 * Wires the deliver form's layout views into DeliverFragment's fields and routes their clicks to
 * its single onClick handler. bind runs once per inflated view tree: for each id it looks up the
 * view, casts it to the field's type and stores it, and for clickable ids it attaches a listener
 * that forwards to target.onClick. Four views get both a field and a click listener, five get only
 * a listener, and the rest get only a field. unbind clears the seventeen view fields, so it must
 * follow bind on the same target.
 */
package com.evlavik.hytshipper.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evlavik.hytshipper.R;

/**
 * Generic over T so that subclasses of DeliverFragment can reuse this binder. Every field it
 * touches has package access on DeliverFragment, which is why it sits in the same package.
 */
public class DeliverFragment$$ViewBinder<T extends DeliverFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single local is reused for each lookup; each pair of lines overwrites it before the
        // next use, so no step may rely on an earlier value.
        View view;
        // findRequiredView fails with an exception naming the quoted description if the id is
        // missing from the inflated layout, so layout and field list must stay in step.
        view = finder.findRequiredView(source, R.id.title_tv_message, "field 'title_message'");
        target.title_message = finder.castView(view, R.id.title_tv_message, "field 'title_message'");
        view = finder.findRequiredView(source, R.id.actionbar_back, "field 'back'");
        target.back = finder.castView(view, R.id.actionbar_back, "field 'back'");
        view = finder.findRequiredView(source, R.id.text_type, "field 'text_type'");
        target.text_type = finder.castView(view, R.id.text_type, "field 'text_type'");
        // The description mentions both the field and the method because this one view is stored
        // and also made clickable; the same view object then receives the listener below.
        view = finder.findRequiredView(source, R.id.height_volume, "field 'heightVolume' and method 'onClick'");
        target.heightVolume = finder.castView(view, R.id.height_volume, "field 'heightVolume'");
        // The ButterKnife debouncing listener swallows rapid repeat clicks before calling doClick,
        // so a double tap on a pay option or the submit button reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.text_go_time, "field 'text_time'");
        target.text_time = finder.castView(view, R.id.text_go_time, "field 'text_time'");
        view = finder.findRequiredView(source, R.id.to_pay, "field 'toPay' and method 'onClick'");
        target.toPay = finder.castView(view, R.id.to_pay, "field 'toPay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.return_pay, "field 'returnPay' and method 'onClick'");
        target.returnPay = finder.castView(view, R.id.return_pay, "field 'returnPay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.cash_pay, "field 'cashPay' and method 'onClick'");
        target.cashPay = finder.castView(view, R.id.cash_pay, "field 'cashPay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.text_address_start, "field 'addressStart'");
        target.addressStart = finder.castView(view, R.id.text_address_start, "field 'addressStart'");
        view = finder.findRequiredView(source, R.id.text_address_end, "field 'addressEnd'");
        target.addressEnd = finder.castView(view, R.id.text_address_end, "field 'addressEnd'");
        view = finder.findRequiredView(source, R.id.text_height, "field 'textHeight'");
        target.textHeight = finder.castView(view, R.id.text_height, "field 'textHeight'");
        view = finder.findRequiredView(source, R.id.goods_name, "field 'goodsName'");
        target.goodsName = finder.castView(view, R.id.goods_name, "field 'goodsName'");
        view = finder.findRequiredView(source, R.id.loading_mode, "field 'loadingMode'");
        target.loadingMode = finder.castView(view, R.id.loading_mode, "field 'loadingMode'");
        view = finder.findRequiredView(source, R.id.freight, "field 'freight'");
        target.freight = finder.castView(view, R.id.freight, "field 'freight'");
        view = finder.findRequiredView(source, R.id.pay_deposit, "field 'payDeposit'");
        target.payDeposit = finder.castView(view, R.id.pay_deposit, "field 'payDeposit'");
        view = finder.findRequiredView(source, R.id.freight_other, "field 'freightOther'");
        target.freightOther = finder.castView(view, R.id.freight_other, "field 'freightOther'");
        view = finder.findRequiredView(source, R.id.remarks, "field 'remarks'");
        target.remarks = finder.castView(view, R.id.remarks, "field 'remarks'");
        // From here on the ids are only made clickable and kept in no field;
        // DeliverFragment.onClick tells them apart by view id.
        view = finder.findRequiredView(source, R.id.layout_address_start, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_address_end, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_type, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_time, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.button_deliver, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Only the field references are nulled; the click listeners stay on the views, which are
     * discarded with the view tree anyway.
     */
    @Override
    public void unbind(T target) {
        target.title_message = null;
        target.back = null;
        target.text_type = null;
        target.heightVolume = null;
        target.text_time = null;
        target.toPay = null;
        target.returnPay = null;
        target.cashPay = null;
        target.addressStart = null;
        target.addressEnd = null;
        target.textHeight = null;
        target.goodsName = null;
        target.loadingMode = null;
        target.freight = null;
        target.payDeposit = null;
        target.freightOther = null;
        target.remarks = null;
    }
}

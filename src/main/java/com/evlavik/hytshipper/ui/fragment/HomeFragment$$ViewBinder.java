/*
 * Wires HomeFragment's views and click handling through ButterKnife. bind looks up each required
 * view by id in source, casts it to the type of the matching target field and stores it there,
 * then gives six clickable views a listener that forwards to target.onClick. unbind nulls the
 * seven view fields again. bind has to run before the fragment reads any of these fields.
 */
package com.evlavik.hytshipper.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evlavik.hytshipper.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView needs the id to exist in source; the description string names the field
        // in the error raised when the view is absent.
        target.homeList = finder.castView(finder.findRequiredView(source, R.id.home_list, "field 'homeList'"), R.id.home_list, "field 'homeList'");
        target.radioGroup = finder.castView(finder.findRequiredView(source, R.id.group_item, "field 'radioGroup'"), R.id.group_item, "field 'radioGroup'");
        target.screen_layout = finder.castView(finder.findRequiredView(source, R.id.screen_layout, "field 'screen_layout'"), R.id.screen_layout, "field 'screen_layout'");
        target.text_data = finder.castView(finder.findRequiredView(source, R.id.text_data, "field 'text_data'"), R.id.text_data, "field 'text_data'");
        target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'"), R.id.refresh_layout, "field 'refreshLayout'");
        target.textStart = finder.castView(finder.findRequiredView(source, R.id.text_start, "field 'textStart'"), R.id.text_start, "field 'textStart'");
        target.textEnd = finder.castView(finder.findRequiredView(source, R.id.text_end, "field 'textEnd'"), R.id.text_end, "field 'textEnd'");
        // One local is reused for each clickable view, because after setOnClickListener only the
        // view keeps a reference to its listener.
        View view;
        view = finder.findRequiredView(source, R.id.image_message, "method 'onClick'");
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches
        // target.onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v) {
                // All six views share target.onClick, which tells them apart by view id, so every
                // id here must also have a case there.
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.delivery, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.address_start, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.address_end, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.data_data, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.text_menu, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Only the fields are cleared; the click listeners stay on the views and still hold target
     * until the views themselves are released.
     */
    @Override
    public void unbind(T target) {
        target.homeList = null;
        target.radioGroup = null;
        target.screen_layout = null;
        target.text_data = null;
        target.refreshLayout = null;
        target.textStart = null;
        target.textEnd = null;
    }
}

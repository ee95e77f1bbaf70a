/*
 * Binds MainActivity's four tab TextViews and its ViewPager to views in the layout, and sends a
 * click on any tab to the activity's single onClick(View). bind must run after the content view
 * exists, since every lookup goes through findRequiredView. unbind clears the same five fields so
 * the activity stops referencing the views.
 */
package com.evlavik.hytshipper.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evlavik.hytshipper.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each tab id backs both a field and a click method, so the view is looked up once and
        // reused for both; the description string is the text the finder reports if the id is
        // missing from the layout.
        view = finder.findRequiredView(source, R.id.text_home, "field 'textHome' and method 'onClick'");
        target.textHome = finder.castView(view, R.id.text_home, "field 'textHome'");
        // All four listeners forward to the same onClick, and the switch on view id there decides
        // which tab is highlighted and which page is shown.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        // The pager has a field but no click method, so it is found and cast in one expression
        // without being kept in view.
        target.viewPage = finder.castView(finder.findRequiredView(source, R.id.view_page, "field 'viewPage'"), R.id.view_page, "field 'viewPage'");
        view = finder.findRequiredView(source, R.id.text_deliver, "field 'textDeliver' and method 'onClick'");
        target.textDeliver = finder.castView(view, R.id.text_deliver, "field 'textDeliver'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.text_car, "field 'textCar' and method 'onClick'");
        target.textCar = finder.castView(view, R.id.text_car, "field 'textCar'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.text_me, "field 'textMe' and method 'onClick'");
        target.textMe = finder.castView(view, R.id.text_me, "field 'textMe'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.textHome = null;
        target.viewPage = null;
        target.textDeliver = null;
        target.textCar = null;
        target.textMe = null;
    }
}

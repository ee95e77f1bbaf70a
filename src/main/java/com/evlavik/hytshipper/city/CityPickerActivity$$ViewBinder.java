/*
 * Binds the activity's indexableLayout field to the view with id R.id.indexableLayout, and sets
 * the field back to null on unbind.
 */
package com.evlavik.hytshipper.city;

import android.view.View;

import com.evlavik.hytshipper.R;


public class CityPickerActivity$$ViewBinder <T extends CityPickerActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given field description if the layout has no such view.
        view = finder.findRequiredView(source, R.id.indexableLayout, "field 'indexableLayout'");
        target.indexableLayout = finder.castView(view, R.id.indexableLayout, "field 'indexableLayout'");
    }

    @Override
    public void unbind(T target) {
        target.indexableLayout = null;
    }
}

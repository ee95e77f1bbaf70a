/*
 * Binds AreaActivity's search box, city list, province label and whole-province view by id, and
 * sends clicks on the whole-province view to provinceAll. unbind nulls the four fields, but the
 * click listener stays attached to the view.
 */
package com.evlavik.hytshipper.ui.activity.deliver;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evlavik.hytshipper.R;

public class AreaActivity$$ViewBinder<T extends AreaActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ac_search_et, "field 'searchEt'");
    target.searchEt = finder.castView(view, R.id.ac_search_et, "field 'searchEt'");
    view = finder.findRequiredView(source, R.id.ac_city_list, "field 'cityList'");
    target.cityList = finder.castView(view, R.id.ac_city_list, "field 'cityList'");
    view = finder.findRequiredView(source, R.id.ac_province_tv, "field 'provinceTv'");
    target.provinceTv = finder.castView(view, R.id.ac_province_tv, "field 'provinceTv'");
    view = finder.findRequiredView(source, R.id.area_all, "field 'area_all' and method 'provinceAll'");
    target.area_all = finder.castView(view, R.id.area_all, "field 'area_all'");
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
    // pending, so a quick double tap runs provinceAll only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.provinceAll();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.searchEt = null;
    target.cityList = null;
    target.provinceTv = null;
    target.area_all = null;
  }
}

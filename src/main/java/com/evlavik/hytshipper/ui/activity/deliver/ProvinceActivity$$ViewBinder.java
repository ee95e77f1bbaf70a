/*
 * Binds the search box and the province list of the province picker to their layout views, and
 * clears both fields again on unbind.
 */
package com.evlavik.hytshipper.ui.activity.deliver;

import android.view.View;

import butterknife.ButterKnife;

import com.evlavik.hytshipper.R;

public class ProvinceActivity$$ViewBinder<T extends ProvinceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ap_search_et, "field 'searchEt'");
    target.searchEt = finder.castView(view, R.id.ap_search_et, "field 'searchEt'");
    view = finder.findRequiredView(source, R.id.ap_province_list, "field 'provinceList'");
    target.provinceList = finder.castView(view, R.id.ap_province_list, "field 'provinceList'");
  }

  @Override
  public void unbind(T target) {
    target.searchEt = null;
    target.provinceList = null;
  }
}

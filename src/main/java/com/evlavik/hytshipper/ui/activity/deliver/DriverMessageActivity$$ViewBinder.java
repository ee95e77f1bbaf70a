/*
 * Connects the driver-profile screen's fifteen view fields to views in the inflated layout, so the
 * activity can fill them after the layout is set. bind looks up each id in the source with
 * findRequiredView, then casts the result to the field's declared type with castView before
 * assigning it. unbind clears the same fields again, so bind must come first and every field set
 * there is reset there.
 */
package com.evlavik.hytshipper.ui.activity.deliver;

import android.view.View;

import butterknife.ButterKnife;

import com.evlavik.hytshipper.R;

public class DriverMessageActivity$$ViewBinder<T extends DriverMessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each found view is cast and stored in its
    // target field before the next lookup.
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the quoted field
    // name goes into that failure message so the missing binding can be found.
    view = finder.findRequiredView(source, R.id.progress_good, "field 'goodBar'");
    // castView turns the plain View into the field's type, here a ProgressBar, and reports the
    // same field name if the view is of another type.
    target.goodBar = finder.castView(view, R.id.progress_good, "field 'goodBar'");
    view = finder.findRequiredView(source, R.id.progress_commonly, "field 'commonlyBar'");
    target.commonlyBar = finder.castView(view, R.id.progress_commonly, "field 'commonlyBar'");
    view = finder.findRequiredView(source, R.id.progress_bad, "field 'badBar'");
    target.badBar = finder.castView(view, R.id.progress_bad, "field 'badBar'");
    view = finder.findRequiredView(source, R.id.deal_list, "field 'dealList'");
    target.dealList = finder.castView(view, R.id.deal_list, "field 'dealList'");
    view = finder.findRequiredView(source, R.id.man_head, "field 'manHead'");
    target.manHead = finder.castView(view, R.id.man_head, "field 'manHead'");
    view = finder.findRequiredView(source, R.id.man_name, "field 'manName'");
    target.manName = finder.castView(view, R.id.man_name, "field 'manName'");
    view = finder.findRequiredView(source, R.id.man_car, "field 'manCar'");
    target.manCar = finder.castView(view, R.id.man_car, "field 'manCar'");
    view = finder.findRequiredView(source, R.id.man_height, "field 'manHeight'");
    target.manHeight = finder.castView(view, R.id.man_height, "field 'manHeight'");
    view = finder.findRequiredView(source, R.id.send_number, "field 'sendNumber'");
    target.sendNumber = finder.castView(view, R.id.send_number, "field 'sendNumber'");
    view = finder.findRequiredView(source, R.id.deal_number, "field 'dealNumber'");
    target.dealNumber = finder.castView(view, R.id.deal_number, "field 'dealNumber'");
    view = finder.findRequiredView(source, R.id.number_good, "field 'numberGood'");
    target.numberGood = finder.castView(view, R.id.number_good, "field 'numberGood'");
    view = finder.findRequiredView(source, R.id.number_bad, "field 'numberBad'");
    target.numberBad = finder.castView(view, R.id.number_bad, "field 'numberBad'");
    view = finder.findRequiredView(source, R.id.number_commonly, "field 'numberCommonly'");
    target.numberCommonly = finder.castView(view, R.id.number_commonly, "field 'numberCommonly'");
    view = finder.findRequiredView(source, R.id.number_sum, "field 'numberSum'");
    target.numberSum = finder.castView(view, R.id.number_sum, "field 'numberSum'");
    view = finder.findRequiredView(source, R.id.evaluate, "field 'evaluate'");
    target.evaluate = finder.castView(view, R.id.evaluate, "field 'evaluate'");
  }

  @Override
  public void unbind(T target) {
    target.goodBar = null;
    target.commonlyBar = null;
    target.badBar = null;
    target.dealList = null;
    target.manHead = null;
    target.manName = null;
    target.manCar = null;
    target.manHeight = null;
    target.sendNumber = null;
    target.dealNumber = null;
    target.numberGood = null;
    target.numberBad = null;
    target.numberCommonly = null;
    target.numberSum = null;
    target.evaluate = null;
  }
}

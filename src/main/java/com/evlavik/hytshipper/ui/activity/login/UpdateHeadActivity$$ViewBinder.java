/*
 * Connects UpdateHeadActivity's annotated fields to views in the inflated layout and sends clicks
 * on the title button and the two photo rows to its update method. unbind clears the same fields.
 */
package com.evlavik.hytshipper.ui.activity.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evlavik.hytshipper.R;

public class UpdateHeadActivity$$ViewBinder<T extends UpdateHeadActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView looks up the id in source and fails with the quoted description if it is
    // absent. The View is kept in a variable so it can be cast into the field and then given the
    // click listener.
    view = finder.findRequiredView(source, R.id.title_right, "field 'title_right' and method 'update'");
    target.title_right = finder.castView(view, R.id.title_right, "field 'title_right'");
    // The debounced listener ignores a repeat tap that arrives before the first has been handled.
    // Passing v lets update tell the three views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.update(v);
      }
    });
    // Views without click handlers are looked up and cast in one expression.
    target.imageHead = finder.castView(finder.findRequiredView(source, R.id.image_head, "field 'imageHead'"), R.id.image_head, "field 'imageHead'");
    target.textHead = finder.castView(finder.findRequiredView(source, R.id.text_head, "field 'textHead'"), R.id.text_head, "field 'textHead'");
    target.textId = finder.castView(finder.findRequiredView(source, R.id.text_id, "field 'textId'"), R.id.text_id, "field 'textId'");
    target.imageId = finder.castView(finder.findRequiredView(source, R.id.image_id, "field 'imageId'"), R.id.image_id, "field 'imageId'");
    view = finder.findRequiredView(source, R.id.update_head, "field 'update_head' and method 'update'");
    target.update_head = finder.castView(view, R.id.update_head, "field 'update_head'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.update(v);
      }
    });
    view = finder.findRequiredView(source, R.id.update_id, "field 'update_id' and method 'update'");
    target.update_id = finder.castView(view, R.id.update_id, "field 'update_id'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.update(v);
      }
    });
  }

  /**
   * Nulls every field that bind assigned, so the activity holds no view references afterwards. A
   * field added to bind must also be cleared here.
   */
  @Override
  public void unbind(T target) {
    target.title_right = null;
    target.imageHead = null;
    target.textHead = null;
    target.textId = null;
    target.imageId = null;
    target.update_head = null;
    target.update_id = null;
  }
}

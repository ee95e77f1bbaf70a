/*
 * bind assigns the required PhotoView to imageDocument and fails if the id is absent. unbind sets
 * imageDocument back to null.
 */
package com.evlavik.hytshipper.ui.activity.home;

import android.view.View;

import butterknife.ButterKnife;

import com.evlavik.hytshipper.R;

public class SeePhotoActivity$$ViewBinder<T extends SeePhotoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_document, "field 'imageDocument'");
    target.imageDocument = finder.castView(view, R.id.image_document, "field 'imageDocument'");
  }

  @Override
  public void unbind(T target) {
    target.imageDocument = null;
  }
}

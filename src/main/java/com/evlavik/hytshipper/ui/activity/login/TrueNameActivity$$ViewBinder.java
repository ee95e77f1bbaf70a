/*
 * Binds TrueNameActivity's two EditText fields and the title bar's right-hand TextView through
 * ButterKnife, with debounced clicks on the title view calling target.update. unbind nulls all
 * three fields.
 */
package com.evlavik.hytshipper.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evlavik.hytshipper.R;

public class TrueNameActivity$$ViewBinder<T extends com.evlavik.hytshipper.ui.activity.login.TrueNameActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the field and the save listener, so the description names both for
    // the missing-view error.
    view = finder.findRequiredView(source, R.id.title_right, "field 'title_right' and method 'update'");
    target.title_right = finder.castView(view, R.id.title_right, "field 'title_right'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.update();
      }
    });
    view = finder.findRequiredView(source, R.id.edit_name, "field 'name'");
    target.name = finder.castView(view, R.id.edit_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.edit_number, "field 'number'");
    target.number = finder.castView(view, R.id.edit_number, "field 'number'");
  }

  @Override
  public void unbind(T target) {
    target.title_right = null;
    target.name = null;
    target.number = null;
  }
}

/*
 * Butter Knife binding for the password-change screen. bind looks up the three password EditTexts
 * by id, casts them and stores them on the target, then wires the update button to target.update()
 * through a debouncing listener. unbind nulls the stored fields again. findRequiredView fails when
 * an id is absent from the inflated layout, so the layout ids and the activity's fields must stay
 * in step.
 */
package com.evlavik.hytshipper.ui.activity.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evlavik.hytshipper.R;

public class UpdatePasswordActivity$$ViewBinder<T extends UpdatePasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.old_pass, "field 'oldPass'");
    target.oldPass = finder.castView(view, R.id.old_pass, "field 'oldPass'");
    view = finder.findRequiredView(source, R.id.new_pass, "field 'newPass'");
    target.newPass = finder.castView(view, R.id.new_pass, "field 'newPass'");
    view = finder.findRequiredView(source, R.id.new_pass_again, "field 'newPassAgain'");
    target.newPassAgain = finder.castView(view, R.id.new_pass_again, "field 'newPassAgain'");
    // The button is looked up only to attach its listener and is never stored on the target, so
    // unbind has nothing to clear for it. The debouncing listener drops a rapid second tap, so a
    // double tap does not call update() twice.
    view = finder.findRequiredView(source, R.id.button_update, "method 'update'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.update();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.oldPass = null;
    target.newPass = null;
    target.newPassAgain = null;
  }
}

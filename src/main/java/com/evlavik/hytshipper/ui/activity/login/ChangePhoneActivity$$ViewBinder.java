/*
 * Binds ChangePhoneActivity's layout views to its fields and sends taps on the get-code and change
 * buttons to its single onClick method. unbind clears every field it set, so the activity stops
 * holding on to those views.
 */
package com.evlavik.hytshipper.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evlavik.hytshipper.R;

public class ChangePhoneActivity$$ViewBinder<T extends ChangePhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so a missing get_code view fails with a
    // message saying what needed it. The found view is then reused for both the cast and the
    // listener.
    view = finder.findRequiredView(source, R.id.get_code, "field 'getCode' and method 'onClick'");
    target.getCode = finder.castView(view, R.id.get_code, "field 'getCode'");
    // DebouncingOnClickListener filters out rapid repeat taps before passing the click on, so one
    // tap cannot trigger two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.newPhone = finder.castView(finder.findRequiredView(source, R.id.new_phone, "field 'newPhone'"), R.id.new_phone, "field 'newPhone'");
    target.code = finder.castView(finder.findRequiredView(source, R.id.edit_code, "field 'code'"), R.id.edit_code, "field 'code'");
    target.nowPhone = finder.castView(finder.findRequiredView(source, R.id.now_phone, "field 'nowPhone'"), R.id.now_phone, "field 'nowPhone'");
    // button_change is looked up only to attach a listener. It has no field, which is why unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.button_change, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.getCode = null;
    target.newPhone = null;
    target.code = null;
    target.nowPhone = null;
  }
}

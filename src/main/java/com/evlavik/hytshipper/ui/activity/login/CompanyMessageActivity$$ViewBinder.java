/*
 * Binds CompanyMessageActivity's views to its fields and routes taps on the title's right-hand
 * action and on the company photo area to its onClick. The name and address fields, the license
 * image and the upload hint are bound without listeners. unbind nulls all six fields.
 */
package com.evlavik.hytshipper.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evlavik.hytshipper.R;

public class CompanyMessageActivity$$ViewBinder<T extends CompanyMessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // title_right is both a field, which the activity shows and relabels, and a click target. That
    // is why one lookup serves the cast and the listener.
    view = finder.findRequiredView(source, R.id.title_right, "field 'title_right' and method 'onClick'");
    target.title_right = finder.castView(view, R.id.title_right, "field 'title_right'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // castView converts each found view to the field's declared type, so a layout id whose view
    // has a different type fails here at bind time.
    target.name = finder.castView(finder.findRequiredView(source, R.id.company_name, "field 'name'"), R.id.company_name, "field 'name'");
    target.address = finder.castView(finder.findRequiredView(source, R.id.company_address, "field 'address'"), R.id.company_address, "field 'address'");
    target.addressAll = finder.castView(finder.findRequiredView(source, R.id.company_address_all, "field 'addressAll'"), R.id.company_address_all, "field 'addressAll'");
    target.company_image = finder.castView(finder.findRequiredView(source, R.id.company_image, "field 'company_image'"), R.id.company_image, "field 'company_image'");
    target.textUpload = finder.castView(finder.findRequiredView(source, R.id.text_upload, "field 'textUpload'"), R.id.text_upload, "field 'textUpload'");
    // company_photo has no field and only receives a listener. Tapping it starts image selection
    // in the activity.
    view = finder.findRequiredView(source, R.id.company_photo, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the six bound fields are cleared. The company_photo listener stays on its view.
    target.title_right = null;
    target.name = null;
    target.address = null;
    target.addressAll = null;
    target.company_image = null;
    target.textUpload = null;
  }
}

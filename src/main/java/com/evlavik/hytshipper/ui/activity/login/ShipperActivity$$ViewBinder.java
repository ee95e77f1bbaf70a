/*
 * Connects ShipperActivity's annotated fields and click handler to the views in its inflated
 * layout through ButterKnife. bind looks up each required view by id and casts it into the
 * matching field. It also gives seven action views a debouncing click listener, and each of them
 * forwards the tap to the single target.onClick, which then branches on the view id. unbind clears
 * only the field references and leaves the listeners on the views.
 */
package com.evlavik.hytshipper.ui.activity.login;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evlavik.hytshipper.R;

public class ShipperActivity$$ViewBinder<T extends com.evlavik.hytshipper.ui.activity.login.ShipperActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description string when the id is absent from the layout,
    // so every id used here must exist in activity_shipper; castView then converts the view to the
    // declared field type, such as TextView or ImageView.
    view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
    target.textName = finder.castView(view, R.id.text_name, "field 'textName'");
    view = finder.findRequiredView(source, R.id.text_phone, "field 'newPhone'");
    target.newPhone = finder.castView(view, R.id.text_phone, "field 'newPhone'");
    view = finder.findRequiredView(source, R.id._name, "field 'name'");
    target.name = finder.castView(view, R.id._name, "field 'name'");
    view = finder.findRequiredView(source, R.id._address, "field 'address'");
    target.address = finder.castView(view, R.id._address, "field 'address'");
    view = finder.findRequiredView(source, R.id.text_address, "field 'addressAll'");
    target.addressAll = finder.castView(view, R.id.text_address, "field 'addressAll'");
    view = finder.findRequiredView(source, R.id.image_head, "field 'imageHead'");
    target.imageHead = finder.castView(view, R.id.image_head, "field 'imageHead'");
    view = finder.findRequiredView(source, R.id.actionbar_back, "field 'actionbarBack'");
    target.actionbarBack = finder.castView(view, R.id.actionbar_back, "field 'actionbarBack'");
    // From here on the views are looked up only to receive listeners, not stored; all seven share
    // target.onClick, so adding a clickable view means adding its id both here and to the switch
    // in onClick.
    view = finder.findRequiredView(source, R.id.update_name, "method 'onClick'");
    // DebouncingOnClickListener suppresses clicks that arrive in quick succession, so a double tap
    // does not open the same screen or send the same submission twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.update_head, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.update_phone, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.company_name, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.company_address, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.update_address, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.button_shipper, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the seven bound fields are nulled, so the activity stops referencing its views after
    // unbinding; any later use of them through these fields would throw a NullPointerException.
    target.textName = null;
    target.newPhone = null;
    target.name = null;
    target.address = null;
    target.addressAll = null;
    target.imageHead = null;
    target.actionbarBack = null;
  }
}

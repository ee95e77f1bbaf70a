/*
 * Binds UpdateMineActivity's five display views and routes six row views to its single onClick
 * handler. bind looks up each id with findRequiredView, so a layout missing any of them fails at
 * bind time. The text and image views are cast into fields, while the update_* rows are looked up
 * only to receive debounced listeners and are never stored. unbind clears just the five fields,
 * since the rows have no field to release.
 */
package com.evlavik.hytshipper.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evlavik.hytshipper.R;

public class UpdateMineActivity$$ViewBinder<T extends UpdateMineActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for each row that only takes clicks; none of those lookups is kept once its
    // listener is set.
    View view;
    target.imageHead = finder.castView(finder.findRequiredView(source, R.id.image_head, "field 'imageHead'"), R.id.image_head, "field 'imageHead'");
    target.textName = finder.castView(finder.findRequiredView(source, R.id.text_name, "field 'textName'"), R.id.text_name, "field 'textName'");
    target.textPhone = finder.castView(finder.findRequiredView(source, R.id.text_phone, "field 'textPhone'"), R.id.text_phone, "field 'textPhone'");
    target.textCompany = finder.castView(finder.findRequiredView(source, R.id.text_company, "field 'textCompany'"), R.id.text_company, "field 'textCompany'");
    target.textAddress = finder.castView(finder.findRequiredView(source, R.id.text_address, "field 'textAddress'"), R.id.text_address, "field 'textAddress'");
    // All six listeners pass the clicked view to target.onClick, so the handler tells the rows
    // apart by id. The debouncing listener ignores a tap that arrives while an earlier one is
    // still being handled, so a quick double tap opens only one screen.
    view = finder.findRequiredView(source, R.id.update_head, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.update_name, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.update_phone, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.update_shipper, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.update_password, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.update_pay_password, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only field references are cleared here; the listeners set in bind stay on the row views.
   */
  @Override public void unbind(T target) {
    target.imageHead = null;
    target.textName = null;
    target.textPhone = null;
    target.textCompany = null;
    target.textAddress = null;
  }
}

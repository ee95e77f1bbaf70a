/*
 * Connects MineFragment's view fields and its single onClick handler to the views of its inflated
 * layout, and later lets go of those fields. bind looks up each id through the Finder on the given
 * source and casts four display views into the fragment's fields. It then attaches a listener to
 * ten clickable views, and every one of them forwards to target.onClick, which tells them apart by
 * view id. unbind clears only the four fields, so bind must have run before the fragment touches
 * them.
 */
package com.evlavik.hytshipper.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evlavik.hytshipper.R;

public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is absent, and the description
    // string names the field or method that needed it, so a layout missing any of these ids stops
    // binding at this point.
    view = finder.findRequiredView(source, R.id.image_head, "field 'headUrl'");
    // castView converts to the field's declared type: ImageView here, and TextView for the next
    // three.
    target.headUrl = finder.castView(view, R.id.image_head, "field 'headUrl'");
    view = finder.findRequiredView(source, R.id.text_name, "field 'name'");
    target.name = finder.castView(view, R.id.text_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.text_company, "field 'companyName'");
    target.companyName = finder.castView(view, R.id.text_company, "field 'companyName'");
    view = finder.findRequiredView(source, R.id.text_number, "field 'invitationCode'");
    target.invitationCode = finder.castView(view, R.id.text_number, "field 'invitationCode'");
    view = finder.findRequiredView(source, R.id.image_message, "method 'onClick'");
    // The debouncing listener ignores a click that follows the previous one too closely, so a
    // quick double tap does not open a screen twice. The clicked view is passed through so onClick
    // can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each remaining block repeats the same pattern for another id in the fragment's @OnClick
    // list, and all of them share one handler.
    view = finder.findRequiredView(source, R.id.mine_mine, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_wallet, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_about_us, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_inviting, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_feedback, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_service, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_settings, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_ar_protocol, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_privacy_agreement, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the four view references are dropped, so the fragment holds no views once its view is
   * gone; the click listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.headUrl = null;
    target.name = null;
    target.companyName = null;
    target.invitationCode = null;
  }
}

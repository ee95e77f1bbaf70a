/*
 * Fills MessageDetailActivity's four view fields from the layout and sends taps on the title-bar
 * right text to its no-argument onClick. Every lookup is required, so a missing id fails during
 * bind rather than later as a null field. unbind nulls the same four fields so the activity keeps
 * no view references once it is released.
 */
package com.evlavik.hytshipper.ui.activity.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evlavik.hytshipper.R;

public class MessageDetailActivity$$ViewBinder<T extends MessageDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.message_list, "field 'messageList'");
    target.messageList = finder.castView(view, R.id.message_list, "field 'messageList'");
    view = finder.findRequiredView(source, R.id.title_tv_message, "field 'titleMessage'");
    target.titleMessage = finder.castView(view, R.id.title_tv_message, "field 'titleMessage'");
    // One lookup serves both the field and the click listener. The tapped view is not passed on
    // because onClick takes no argument.
    view = finder.findRequiredView(source, R.id.title_right, "field 'title_right' and method 'onClick'");
    target.title_right = finder.castView(view, R.id.title_right, "field 'title_right'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.messageList = null;
    target.titleMessage = null;
    target.title_right = null;
    target.refreshLayout = null;
  }
}

/*
 * Wires ShareActivity's views. bind resolves each required id, casts the view into the target's
 * field and makes as_share_tv call share through a debounced listener. unbind nulls every field
 * that bind set. A missing id makes findRequiredView fail during bind instead of leaving a field
 * null.
 */
package com.evlavik.hytshipper.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evlavik.hytshipper.R;

public class ShareActivity$$ViewBinder<T extends ShareActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // as_share_tv is both the shareTv field and the share trigger, so the view found here is
    // reused for the listener.
    view = finder.findRequiredView(source, R.id.as_share_tv, "field 'shareTv' and method 'share'");
    target.shareTv = finder.castView(view, R.id.as_share_tv, "field 'shareTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.share();
      }
    });
    target.manHead = finder.castView(finder.findRequiredView(source, R.id.man_head, "field 'manHead'"), R.id.man_head, "field 'manHead'");
    target.name = finder.castView(finder.findRequiredView(source, R.id.driver_name, "field 'name'"), R.id.driver_name, "field 'name'");
    target.address = finder.castView(finder.findRequiredView(source, R.id.driver_address, "field 'address'"), R.id.driver_address, "field 'address'");
    target.shareImage = finder.castView(finder.findRequiredView(source, R.id.as_code_img, "field 'shareImage'"), R.id.as_code_img, "field 'shareImage'");
    target.headMan = finder.castView(finder.findRequiredView(source, R.id.head_man, "field 'headMan'"), R.id.head_man, "field 'headMan'");
  }

  /**
   * Clears the same six fields that bind assigned, so the activity drops its view references; the
   * click listener stays on its view.
   */
  @Override public void unbind(T target) {
    target.shareTv = null;
    target.manHead = null;
    target.name = null;
    target.address = null;
    target.shareImage = null;
    target.headMan = null;
  }
}

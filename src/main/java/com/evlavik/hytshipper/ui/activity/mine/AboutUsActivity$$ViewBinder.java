/*
 * Binds AboutUsActivity's version and content text views by id, and clears both references in
 * unbind.
 */
package com.evlavik.hytshipper.ui.activity.mine;


import butterknife.ButterKnife;

import com.evlavik.hytshipper.R;

public class AboutUsActivity$$ViewBinder<T extends AboutUsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted description if the layout lacks the id.
    target.version_tv = finder.castView(finder.findRequiredView(source, R.id.version_tv, "field 'version_tv'"), R.id.version_tv, "field 'version_tv'");
    target.contentTv = finder.castView(finder.findRequiredView(source, R.id.aa_content_tv, "field 'contentTv'"), R.id.aa_content_tv, "field 'contentTv'");
  }

  @Override
  public void unbind(T target) {
    target.version_tv = null;
    target.contentTv = null;
  }
}

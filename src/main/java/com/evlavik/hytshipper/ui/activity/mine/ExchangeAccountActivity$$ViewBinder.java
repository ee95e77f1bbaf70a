/*
 * Connects ExchangeAccountActivity to its layout. bind looks up the two text inputs by id, stores
 * them in the activity's wechat and ali fields, and routes taps on the confirm view to update().
 * unbind clears those fields again.
 */
package com.evlavik.hytshipper.ui.activity.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evlavik.hytshipper.R;

public class ExchangeAccountActivity$$ViewBinder<T extends ExchangeAccountActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the id is missing, so a layout
        // without this input stops binding here.
        view = finder.findRequiredView(source, R.id.am_wechat_et, "field 'wechat'");
        target.wechat = finder.castView(view, R.id.am_wechat_et, "field 'wechat'");
        view = finder.findRequiredView(source, R.id.am_ali_et, "field 'ali'");
        target.ali = finder.castView(view, R.id.am_ali_et, "field 'ali'");
        view = finder.findRequiredView(source, R.id.sure_tv, "method 'update'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.update();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.wechat = null;
        target.ali = null;
    }
}

/*
 * Wires FeedbackActivity's two entries, feedback and see_message, to its single onClick method,
 * which tells them apart by the clicked view's id. No fields are bound, so unbind has nothing to
 * clear.
 */
package com.evlavik.hytshipper.ui.activity.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evlavik.hytshipper.R;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.feedback, "method 'onClick'");
        // Each view gets its own debouncing listener that forwards the clicked view, so onClick
        // receives p0 and can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.see_message, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
    }
}

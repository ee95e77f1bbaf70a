/*
 * A menu screen with two entries: one opens AddFeedbackActivity and the other opens
 * commonProblemActivity. It loads no data and needs no setup.
 */
package com.evlavik.hytshipper.ui.activity.mine;

import android.view.View;

import butterknife.OnClick;

import com.evlavik.hytshipper.R;
import com.evlavik.hytshipper.base.BaseActivity;

public class FeedbackActivity extends BaseActivity {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initViewsAndEvents() {

    }

    @OnClick({R.id.feedback, R.id.see_message})
    void onClick(View view) {
        // Only the two ids registered by the binder reach here; any other id falls through the
        // switch and does nothing.
        switch (view.getId()) {
            case R.id.feedback:
                go(AddFeedbackActivity.class);
                break;
            case R.id.see_message:
                go(commonProblemActivity.class);
                break;
        }
    }

}

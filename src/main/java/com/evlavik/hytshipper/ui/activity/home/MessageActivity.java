/*
 * Shows three message categories. A tap opens MessageDetailActivity with a bundle holding a
 * display title and a type code, both chosen from the tapped view's id; the detail screen reads
 * these two keys back in getBundleExtras.
 */
package com.evlavik.hytshipper.ui.activity.home;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.evlavik.hytshipper.R;
import com.evlavik.hytshipper.base.BaseActivity;

/**
 * 消息界面
 */

public class MessageActivity extends BaseActivity {

    @Override
    protected void initViewsAndEvents() {

    }

    @OnClick({R.id.xt_message, R.id.report_message, R.id.recode_message})
    void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.xt_message:
                bundle.putString("title", "系统消息");
                bundle.putString("type", "0");
                break;
            case R.id.report_message:
                bundle.putString("title", "举报消息");
                bundle.putString("type", "1");
                break;
            case R.id.recode_message:
                bundle.putString("title", "收到定金");
                bundle.putString("type", "2");
                break;
        }
        // The title text is also used as a key. MessageDetailActivity compares it literally to
        // pick each row's icon and label, so these three strings must stay the same as the ones
        // compared there.
        go(MessageDetailActivity.class, bundle);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_message;
    }
}

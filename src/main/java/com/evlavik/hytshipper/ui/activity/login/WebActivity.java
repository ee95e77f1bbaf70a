/*
 * Shows a titled page whose body comes from the extras. With showType 1 it hides the text area and
 * loads content as a URL in a WebView; otherwise it renders content as HTML into a TextView
 * through RichText. initViewsAndEvents uses the fields set in getBundleExtras, so the extras must
 * be read first.
 */
package com.evlavik.hytshipper.ui.activity.login;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.evlavik.hytshipper.R;
import com.evlavik.hytshipper.base.BaseActivity;
import com.zzhoujay.richtext.RichText;

/**
 * 协议、帮助等页面：showType 0 显示 content 中的文字（HTML），1 打开 content 网址
 */
public class WebActivity extends BaseActivity {

    private String title;
    private int showType;
    private String content;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        title = extras.getString("title");
        // getInt gives 0 when showType is absent, so a missing extra falls to the HTML branch.
        showType = extras.getInt("showType");
        content = extras.getString("content");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_web;
    }

    @Override
    protected void initViewsAndEvents() {
        ((TextView) findViewById(R.id.title)).setText(title);
        findViewById(R.id.actionbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (showType == 1) {
            findViewById(R.id.web_text_layout).setVisibility(View.GONE);
            WebView webView = (WebView) findViewById(R.id.web_view);
            webView.setVisibility(View.VISIBLE);
            // A plain WebViewClient keeps link navigation inside this WebView.
            webView.setWebViewClient(new WebViewClient());
            webView.loadUrl(content);
        } else {
            RichText.fromHtml(content).into((TextView) findViewById(R.id.web_content_tv));
        }
    }
}

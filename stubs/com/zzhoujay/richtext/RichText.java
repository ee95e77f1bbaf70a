// Stand-in for zzhoujay's RichText (com.zzhoujay.richtext, not served by Maven Central): HTML into a TextView.
package com.zzhoujay.richtext;

import android.text.Html;
import android.widget.TextView;

public class RichText {
    private final String html;

    private RichText(String html) {
        this.html = html;
    }

    public static RichText fromHtml(String html) {
        return new RichText(html);
    }

    public void into(TextView textView) {
        // Images in the HTML are not loaded here, because Html.fromHtml gets no image getter.
        // RichText fetches and shows them.
        textView.setText(html == null ? "" : Html.fromHtml(html));
    }
}

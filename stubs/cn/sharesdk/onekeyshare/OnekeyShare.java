// Stand-in for ShareSDK's OnekeyShare (cn.sharesdk.onekeyshare.OnekeyShare): the share panel is Android's own
// chooser for an ACTION_SEND text share (title as subject, text and link as body, the site as the chooser's
// title). A file path cannot go to other apps as it is, so the image and the site link are not sent.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.content.Intent;

public class OnekeyShare {
    private String title;
    private String titleUrl;
    private String text;
    private String url;
    private String site;

    /** The share goes to other apps through the system chooser; there is no SSO login to turn off. */
    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImagePath(String imagePath) {
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setSiteUrl(String siteUrl) {
    }

    public void show(Context context) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        // Only one link is sent: the title link, or url when no title link is set; ShareSDK's
        // OnekeyShare passes both fields on to the platforms that use them.
        send.putExtra(Intent.EXTRA_TEXT, text + "\n" + (titleUrl != null ? titleUrl : url));
        context.startActivity(Intent.createChooser(send, site));
    }
}

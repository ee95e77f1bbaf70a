/*
 * Shows the user's profile header and a QR code of a share link, and opens a share panel for that
 * link. initViewsAndEvents fills the header from the application's user model and writes the app
 * icon to a temporary image for the panel. It then builds the QR code from the cached data index,
 * or, when that cache is empty, after loadShareData refills the cache from the server. share reads
 * the same cached link, so it relies on that index having been loaded.
 */
package com.evlavik.hytshipper.ui.activity.mine;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.evlavik.hytshipper.R;
import com.evlavik.hytshipper.base.BaseActivity;
import com.evlavik.hytshipper.base.Constants;
import com.evlavik.hytshipper.base.MyApplication;
import com.evlavik.hytshipper.http.HttpTool;
import com.evlavik.hytshipper.joggle.object.request.DataIndexRequestObject;
import com.evlavik.hytshipper.joggle.object.response.DataIndexResponseObject;
import com.evlavik.hytshipper.joggle.param.request.DataIndexRequestParam;
import com.evlavik.hytshipper.joggle.param.response.DataIndexResponseParam;
import com.evlavik.hytshipper.utils.image.FileUtils;
import com.evlavik.hytshipper.utils.image.GlideUtils;
import com.evlavik.hytshipper.utils.image.StringUtils;
import com.evlavik.hytshipper.view.QRCodeTool;

import java.io.FileOutputStream;

public class ShareActivity extends BaseActivity {

    @Bind(R.id.as_share_tv)
    TextView shareTv;
    @Bind(R.id.man_head)
    ImageView manHead;
    @Bind(R.id.driver_name)
    TextView name;
    @Bind(R.id.driver_address)
    TextView address;
    @Bind(R.id.as_code_img)
    ImageView shareImage;
    @Bind(R.id.head_man)
    ImageView headMan;
    /**
     * Path of the image file written by saveShareImage, which share hands to the panel. It stays
     * null only if saveShareImage fails before assigning it.
     */
    private String imagePath;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_share;
    }
    private  void loadShareData(){
        showLoading();
        DataIndexRequestParam param = new DataIndexRequestParam();
        param.setRequestType(MyApplication.getDataParam());
        DataIndexRequestObject object = new DataIndexRequestObject();
        object.setParam(param);
        httpTool.post(object, "http://203.0.113.10:80/driver_interface/do?c=1018", new HttpTool.HttpCallBack<DataIndexResponseObject>() {
            @Override
            public void onSuccess(DataIndexResponseObject data) {
                hideLoading();
                // The application-wide index is cleared and rebuilt from the response as
                // name-to-content pairs, so every reader of MyApplication.getDataIndex() sees the
                // fresh values.
                MyApplication.getDataIndex().clear();
                for (DataIndexResponseParam param : data.getDataList()) {
                    MyApplication.getDataIndex().put(param.getName(), param.getContent());
                }
                String link = MyApplication.getDataIndex().get(Constants.DateIndex.SHARE_LINK);
                // Every ${CODE} placeholder is replaced with the user's id. For example, a link
                // ending in "?code=${CODE}" for user 42 becomes "...?code=42"; a link without the
                // placeholder is used unchanged.
                link = link.contains("${CODE}") ? link.replace("${CODE}", MyApplication.getUserModel().getUserId()) : link;
                // The code is requested at 800 by 800 and then read back from
                // QRCodeTool.USER_SCAN_CODE_FILE. The image view is updated only when
                // createQRImage reports success.
                if (QRCodeTool.createQRImage(link, 800, 800, null)) {
                    shareImage.setImageBitmap(BitmapFactory.decodeFile(QRCodeTool.USER_SCAN_CODE_FILE));
                }

            }
            @Override
            public void onError(String msg, String errorCode) {
                hideLoading();
                showToast(msg);
            }
        });
    }
    /**
     * Decodes the app icon resource and writes it into the temp directory as share.jpg. Any
     * exception is printed and swallowed, so the screen keeps working even if no image file is
     * produced.
     */
    public void saveShareImage() {
        try {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon);

            imagePath = FileUtils.getTempDir(this)
                    .getAbsolutePath() + "/share.jpg";

            FileOutputStream fileOutputStream = new FileOutputStream(imagePath);
            bitmap.compress(Bitmap.CompressFormat.PNG, 60, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    protected void initViewsAndEvents() {
        // Sets the paint's underline flag so the share label is drawn underlined, like a link.
        shareTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        shareTv.setVisibility(View.VISIBLE);
        // With no image URL, both avatars show the huo resource. Otherwise the URL is passed to
        // GlideUtils together with huo.
        if (StringUtils.isEmpty(MyApplication.getUserModel().getImgurl())) {
            GlideUtils.concerImg(manHead, R.mipmap.huo);
            GlideUtils.concerImg(headMan, R.mipmap.huo);
        } else {
            GlideUtils.concerImg(manHead, R.mipmap.huo, MyApplication.getUserModel().getImgurl());
            GlideUtils.concerImg(headMan, R.mipmap.huo, MyApplication.getUserModel().getImgurl());
        }
        name.setText(MyApplication.getUserModel().getName());
        address.setText(MyApplication.getUserModel().getCompanyAddr());
       // The share image is written before the QR step, so imagePath is already set by the time
       // the user can tap share.
       saveShareImage();
        // An empty cache takes the network path, which builds the QR code inside its callback.
        // Otherwise the code is built at once from the cached link, using the same placeholder
        // substitution.
        if (MyApplication.getDataIndex().size() <= 0) {
            loadShareData();
        } else {
            shareTv.setVisibility(View.VISIBLE);
            //二维码生成
            String link = MyApplication.getDataIndex().get(Constants.DateIndex.SHARE_LINK);
            link = link.contains("${CODE}") ? link.replace("${CODE}", MyApplication.getUserModel().getUserId()) : link;
            if (QRCodeTool.createQRImage(link, 800, 800, null)) {
                shareImage.setImageBitmap(BitmapFactory.decodeFile(QRCodeTool.USER_SCAN_CODE_FILE));
            }
        }



    }

    @OnClick(R.id.as_share_tv)
    void share(){
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setTitle("货源通货主端");
        String link = MyApplication.getDataIndex().get(Constants.DateIndex.SHARE_LINK);
        link = link != null && link.contains("${CODE}") ? link.replace("${CODE}", MyApplication.getUserModel().getUserId()) : link;
        // The same substituted link serves as the title URL, the content URL and the site URL. A
        // missing SHARE_LINK entry is passed through as null rather than substituted.
        oks.setTitleUrl(link);
        oks.setText("货源通货主端，您的发货好助手");
        try {

            oks.setImagePath(imagePath);
        } catch (Exception e) {

            e.printStackTrace();
        }
        oks.setUrl(link);
        oks.setSite("货源通货主端");
        oks.setSiteUrl(link);
        //显示分享面板
        oks.show(this);
    }


}

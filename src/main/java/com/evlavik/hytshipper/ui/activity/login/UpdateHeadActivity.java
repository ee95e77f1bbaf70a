/*
 * Lets the user pick and upload two photos, a portrait and a hand-held ID photo, then hands both
 * back to the calling screen. Tapping either row opens a single-image picker, and pickTarget
 * records which photo the result belongs to. onActivityResult stores the chosen local path and
 * makes sure the shared data index in MyApplication is loaded, fetching it first if it is empty.
 * It then starts the matching upload on a new thread. A successful upload replaces the path
 * field's local file with the returned object key and marks that photo done; the title button
 * returns keys and local files with RESULT_OK.
 */
package com.evlavik.hytshipper.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.evlavik.hytshipper.R;
import com.evlavik.hytshipper.base.BaseActivity;
import com.evlavik.hytshipper.base.Constants;
import com.evlavik.hytshipper.base.MyApplication;
import com.evlavik.hytshipper.http.HttpTool;
import com.evlavik.hytshipper.joggle.object.request.DataIndexRequestObject;
import com.evlavik.hytshipper.joggle.object.response.DataIndexResponseObject;
import com.evlavik.hytshipper.joggle.param.request.DataIndexRequestParam;
import com.evlavik.hytshipper.joggle.param.response.DataIndexResponseParam;
import com.evlavik.hytshipper.upload.ImageUploader;
import com.evlavik.hytshipper.upload.UploadItem;
import com.evlavik.hytshipper.upload.UploadResult;
import com.evlavik.hytshipper.utils.image.GlideUtils;
import com.evlavik.hytshipper.utils.image.PictureUtils;
import com.evlavik.hytshipper.utils.image.StringUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

/**
 * 修改头像
 */
public class UpdateHeadActivity extends BaseActivity {
    @Bind(R.id.title_right)
    TextView title_right;
    @Bind(R.id.image_head)
    ImageView imageHead;
    @Bind(R.id.text_head)
    TextView textHead;
    @Bind(R.id.text_id)
    TextView textId;
    @Bind(R.id.image_id)
    ImageView imageId;
    @Bind(R.id.update_head)
    RelativeLayout update_head;//用户头像
    @Bind(R.id.update_id)
    RelativeLayout update_id;//手持身份证
    /**
     * headPath and idPath hold the local file while an upload is pending and the uploaded object
     * key once it succeeds. headImage and idImage keep the local file of the last successful
     * upload; it is used for display and passed back to the caller.
     */
    private String headPath, idPath, idImage, headImage;
    /**
     * Per photo, 1 lets the row open the picker. 2 is set only after a successful upload and
     * blocks picking again for the life of this activity.
     */
    private int headState = 1, idState = 1;// 1 需要上传  2 上传完成
    /**
     * Tells which photo a pending picker result belongs to: 1 portrait, 2 ID photo, 0 before any
     * pick. It is read both when the result arrives and after the data index fetch.
     */
    private int pickTarget;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_update_head;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        idImage = extras.getString("idImage");
        headImage = extras.getString("headImage");
        headPath = extras.getString("headPath");
        idPath = extras.getString("idPath");
    }

    @Override
    protected void initViewsAndEvents() {
        title_right.setVisibility(View.VISIBLE);
        title_right.setText("完成");
        // Nothing is shown when no user model exists. For each photo, a passed-in local image
        // wins, then the URL stored on the user model, then a placeholder icon with the hint text
        // visible.
        if(MyApplication.getUserModel() != null){
            if(StringUtils.isEmpty(headImage)){
                if(StringUtils.isEmpty(MyApplication.getUserModel().getImgurl())){
                    GlideUtils.concerImg(imageHead, R.mipmap.icon_update_head);
                    textHead.setVisibility(View.VISIBLE);
                }else{
                    GlideUtils.concerImg(imageHead, R.mipmap.icon_update_head, MyApplication.getUserModel().getImgurl());
                    textHead.setVisibility(View.GONE);
                }
            }else{
                GlideUtils.showImg(imageHead, headImage);
                textHead.setVisibility(View.GONE);
            }
            if(StringUtils.isEmpty(idImage)){
                if(StringUtils.isEmpty(MyApplication.getUserModel().getIdcardimg())){
                    GlideUtils.concerImg(imageId, R.mipmap.icon_update_big);
                    textId.setVisibility(View.VISIBLE);
                }else{
                    GlideUtils.concerImg(imageId, R.mipmap.icon_update_big, MyApplication.getUserModel().getIdcardimg());
                    textId.setVisibility(View.GONE);
                }
            }else{
                GlideUtils.showImg(imageId, idImage);
                textId.setVisibility(View.GONE);
            }
        }
    }

    /**
     * One handler serves three views, dispatched by id. For the rows, pickTarget is set after the
     * picker opens; this works because the result only arrives later, in onActivityResult.
     */
    @OnClick({R.id.update_head,R.id.update_id,R.id.title_right})
    void update(View view){
        switch (view.getId()){
            case R.id.update_head:
                if (headState == 1) {
                    PictureUtils.chooseSinglePic(this);
                    pickTarget = 1;
                } else if (headState == 2) {
                    showToast("请勿重复选择");
                }
                break;
            case R.id.update_id:
                if (idState == 1) {
                    PictureUtils.chooseSinglePic(this);
                    pickTarget = 2;
                } else if (idState == 2) {
                    showToast("请勿重复选择");
                }
                break;
            // Both paths must be non-empty. A failed upload nulls its path, so finishing is
            // refused until that photo is picked again.
            case R.id.title_right:
                if (TextUtils.isEmpty(headPath)) {
                    showToast("请上传本人头像");
                    return;
                }
                if (TextUtils.isEmpty(idPath)) {
                    showToast("请上传手持身份证照");
                    return;
                }
                // After successful uploads, headPath and idPath carry object keys while headImage
                // and idImage carry the local files.
                Intent intent = new Intent();
                intent.putExtra("headPath",headPath);
                intent.putExtra("idPath",idPath);
                intent.putExtra("headImage",headImage);
                intent.putExtra("idImage",idImage);
                setResult(RESULT_OK,intent);
                finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 图片选择结果
        if (RESULT_OK == resultCode && requestCode == PictureConfig.CHOOSE_REQUEST) {
            if (pickTarget == 1) {
                // Only the first selected item is used, and a null or empty list does nothing. The
                // compressed file is preferred when the picker produced one.
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList != null && selectList.size() > 0) {
                    LocalMedia localMedia = selectList.get(0);
                    if (localMedia.isCompressed()) {
                        headPath = localMedia.getCompressPath();
                    } else {
                        headPath = localMedia.getPath();
                    }
                    // The upload needs the USER_IMG entry of the shared data index. When the index
                    // is empty it is fetched first, and fetchDataIndex starts the upload
                    // afterwards. Whichever callback ends the chain hides the loading indicator.
                    showLoading();
                    if(MyApplication.getDataIndex().size() <= 0){
                        fetchDataIndex();
                    }else {
                        uploadHeadImage();
                    }
                }
            } else if (pickTarget == 2) {
                // Same flow as the portrait branch, but it writes idPath and ends in
                // uploadIdImage.
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList != null && selectList.size() > 0) {
                    LocalMedia localMedia = selectList.get(0);
                    if (localMedia.isCompressed()) {
                        idPath = localMedia.getCompressPath();
                    } else {
                        idPath = localMedia.getPath();
                    }
                    showLoading();
                    if(MyApplication.getDataIndex().size() <= 0){
                        fetchDataIndex();
                    }else{
                        uploadIdImage();
                    }
                }
            }
        }
    }

    /**
     * Runs the upload on a new thread and passes the USER_IMG entry of the data index as the
     * second argument. On success the local file is displayed and copied to idImage before idPath
     * is overwritten with the first result's object key. Swapping those steps would display and
     * keep the key instead of the file.
     */
    private void uploadIdImage() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                UploadItem item = new UploadItem();
                item.setFile(new File(idPath));
                getOssInstence().upload(item, MyApplication.getDataIndex().get(Constants.DateIndex.USER_IMG), new ImageUploader.UploadListener() {
                    @Override
                    public void onSuccess(LinkedList<UploadResult> results) {
                        hideLoading();

                        GlideUtils.showImg(imageId, idPath);
                        idImage = idPath;
                        textId.setVisibility(View.GONE);
                        idPath = results.get(0).getObjectKey();
                        idState = 2;
                    }

                    @Override
                    public void onFailure(String error) {
                        hideLoading();
                        showToast(error);
                        // Clearing idPath makes the finish button refuse until a new photo is
                        // picked. idState stays 1, so the row can be tapped again.
                        idPath = null;
                    }
                });
            }
        }).start();
    }
    /**
     * Requests the data index and replaces the whole shared map with the returned name/content
     * pairs. It then resumes the upload for the photo named by pickTarget. On error only a toast
     * is shown, so no upload starts and the photo's state stays at 1.
     */
    private void fetchDataIndex() {
        showLoading();
        DataIndexRequestParam param = new DataIndexRequestParam();
        param.setRequestType(MyApplication.getDataParam());

        DataIndexRequestObject object = new DataIndexRequestObject();
        object.setParam(param);

        httpTool.post(object, "http://203.0.113.10:80/huoyuantong_driver_interface/do?c=1018", new HttpTool.HttpCallBack<DataIndexResponseObject>() {
            @Override
            public void onSuccess(DataIndexResponseObject result) {
                hideLoading();

                // The map is cleared before refilling so entries missing from the new response do
                // not linger.
                MyApplication.getDataIndex().clear();
                for (DataIndexResponseParam param : result.getDataList()) {
                    MyApplication.getDataIndex().put(param.getName(), param.getContent());
                }
                if(pickTarget == 1){
                    uploadHeadImage();
                }else if(pickTarget == 2){
                    uploadIdImage();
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
     * Mirrors uploadIdImage for the portrait. On success imageHead shows the local file, headImage
     * keeps it, headPath becomes the object key and headState becomes 2.
     */
    private void uploadHeadImage() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                UploadItem item = new UploadItem();
                item.setFile(new File(headPath));
                getOssInstence().upload(item, MyApplication.getDataIndex().get(Constants.DateIndex.USER_IMG), new ImageUploader.UploadListener() {
                    @Override
                    public void onSuccess(LinkedList<UploadResult> results) {
                        hideLoading();

                        GlideUtils.showImg(imageHead, headPath);
                        headImage = headPath;
                        textHead.setVisibility(View.GONE);
                        headPath = results.get(0).getObjectKey();
                        headState = 2;
                    }

                    @Override
                    public void onFailure(String error) {
                        hideLoading();
                        showToast(error);
                        // As with the ID photo, the portrait must be picked again before finishing
                        // is allowed.
                        headPath = null;
                    }
                });
            }
        }).start();
    }
}

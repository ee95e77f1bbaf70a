/*
 * Edits a company's name, address, detailed address and business-license image, and returns them
 * to the caller. Starting values come from the intent extras, falling back to the logged-in user
 * model. Picking an image returns through onActivityResult, which makes sure the shared data
 * dictionary is loaded (requestDataIndex) before uploadImage runs. A successful upload leaves the
 * object key in imagePath and the local path in mineImage. The "完成" action checks that every field
 * is filled and returns all values, including both image fields, so the caller can reopen this
 * screen with them.
 */
package com.evlavik.hytshipper.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.evlavik.hytshipper.R;
import com.evlavik.hytshipper.upload.ImageUploader;
import com.evlavik.hytshipper.upload.UploadItem;
import com.evlavik.hytshipper.upload.UploadResult;
import com.evlavik.hytshipper.base.BaseActivity;
import com.evlavik.hytshipper.base.Constants;
import com.evlavik.hytshipper.base.MyApplication;
import com.evlavik.hytshipper.http.HttpTool;
import com.evlavik.hytshipper.joggle.object.request.DataIndexRequestObject;
import com.evlavik.hytshipper.joggle.object.response.DataIndexResponseObject;
import com.evlavik.hytshipper.joggle.param.request.DataIndexRequestParam;
import com.evlavik.hytshipper.joggle.param.response.DataIndexResponseParam;
import com.evlavik.hytshipper.utils.image.GlideUtils;
import com.evlavik.hytshipper.utils.image.PictureUtils;
import com.evlavik.hytshipper.utils.image.StringUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

public class CompanyMessageActivity extends BaseActivity {

    @Bind(R.id.company_name)
    EditText name;
    @Bind(R.id.company_address)
    EditText address;
    @Bind(R.id.company_address_all)
    EditText addressAll;
    @Bind(R.id.company_image)
    ImageView company_image;
    @Bind(R.id.text_upload)
    TextView textUpload;
    @Bind(R.id.title_right)
    TextView title_right;

    /**
     * Holds a local file path right after picking, the uploaded object key after a successful
     * upload, and null after a failed one. It is returned as the companyImage extra.
     */
    private String imagePath;
    private String companyName;
    private String companyAddress;
    private String companyAddressAll;
    /**
     * Local path of the last successfully uploaded image. It is used for display and passed back
     * as companyMineImage so a reopened screen can show the picture without reloading it.
     */
    private String mineImage;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // extras is read directly here, so this screen must be started with extras present.
        mineImage = extras.getString("companyMineImage");
        companyName = extras.getString("companyName");
        companyAddress = extras.getString("companyAddress");
        companyAddressAll = extras.getString("companyAddressAll");
        imagePath = extras.getString("companyImage");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_company_message;
    }

    @Override
    protected void initViewsAndEvents() {
        title_right.setVisibility(View.VISIBLE);
        title_right.setText("完成");

        // Without a user model, none of the fields is filled, even when the extras carry values.
        if (MyApplication.getUserModel() != null) {

            if (StringUtils.isEmpty(companyName)) {
                name.setText(MyApplication.getUserModel().getCompanyName());
            } else {
                name.setText(companyName);
            }

            if (StringUtils.isEmpty(companyAddress)) {
                address.setText(MyApplication.getUserModel().getCompanyAddr());
            } else {
                address.setText(companyAddress);
            }

            if (StringUtils.isEmpty(companyAddressAll)) {
                addressAll.setText(MyApplication.getUserModel().getCompanyAddrDetail());
            } else {
                addressAll.setText(companyAddressAll);
            }

            // Image priority: the locally uploaded file first, then the user's stored business
            // image, and otherwise a placeholder with the upload hint visible.
            if (StringUtils.isEmpty(mineImage)) {
                if(StringUtils.isEmpty(MyApplication.getUserModel().getBusinessImg())){
                    GlideUtils.concerImg(company_image, R.mipmap.icon_update_big);
                    textUpload.setVisibility(View.VISIBLE);
                }else {
                    GlideUtils.concerImg(company_image, R.mipmap.icon_update_big, MyApplication.getUserModel().getBusinessImg());
                    textUpload.setVisibility(View.GONE);
                }
            } else {
                GlideUtils.showImg(company_image, mineImage);
                textUpload.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case PictureConfig.CHOOSE_REQUEST:
                        // Only the first selected item is used. Its compressed copy is preferred
                        // when the picker produced one.
                        List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                        if (result != null && result.size() > 0) {
                            LocalMedia media = result.get(0);
                            if (media.isCompressed()) {
                                imagePath = media.getCompressPath();
                            } else {
                                imagePath = media.getPath();
                            }
                            showLoading();
                            // An empty dictionary means it has not been loaded yet.
                            // requestDataIndex fills it and then calls uploadImage itself, so both
                            // branches end in an upload.
                            if (MyApplication.getDataIndex().size() <= 0) {
                                requestDataIndex();
                            } else {
                                uploadImage();
                            }
                        }
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.company_photo, R.id.title_right})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.company_photo:
                PictureUtils.chooseSinglePic(this);
                break;
            case R.id.title_right:
                if (TextUtils.isEmpty(name.getText().toString())) {
                    showToast("请输入公司名称");
                } else if (TextUtils.isEmpty(address.getText().toString())) {
                    showToast("请输入公司地址");
                } else if (TextUtils.isEmpty(addressAll.getText().toString())) {
                    showToast("请输入公司详细地址");
                } else if (TextUtils.isEmpty(imagePath)) {
                    showToast("请上传营业执照");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("companyName", name.getText().toString());
                    intent.putExtra("companyAddress", address.getText().toString());
                    intent.putExtra("companyAddressAll", addressAll.getText().toString());
                    intent.putExtra("companyImage", imagePath);
                    // mineImage is returned along with the key so the caller can pass it back
                    // through the companyMineImage extra on the next visit.
                    intent.putExtra("companyMineImage", mineImage);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 数据字典
     */
    private void requestDataIndex() {
        showLoading();
        DataIndexRequestParam param = new DataIndexRequestParam();
        param.setRequestType(MyApplication.getDataParam());
        DataIndexRequestObject dataIndexRequestObject = new DataIndexRequestObject();
        dataIndexRequestObject.setParam(param);
        String url = "http://203.0.113.10:80/huoyuantong_driver_interface/do?c=1018";
        httpTool.post(dataIndexRequestObject, url, new HttpTool.HttpCallBack<DataIndexResponseObject>() {
            @Override
            public void onSuccess(DataIndexResponseObject data) {
                hideLoading();
                // The map is cleared before refilling so it mirrors only the latest list, with
                // each entry's name mapped to its content.
                MyApplication.getDataIndex().clear();
                for (DataIndexResponseParam dataIndexResponseParam : data.getDataList()) {
                    MyApplication.getDataIndex().put(dataIndexResponseParam.getName(), dataIndexResponseParam.getContent());
                }
                // The upload runs only after the dictionary is filled, because it reads the
                // Constants.DateIndex.USER_IMG entry.
                uploadImage();
            }

            @Override
            public void onError(String msg, String errorCode) {
                hideLoading();
                showToast(msg);
            }
        });
    }

    private void uploadImage() {
        // The upload call is started on a new thread rather than the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final UploadItem item = new UploadItem();
                item.setFile(new File(imagePath));
                getOssInstence().upload(item, MyApplication.getDataIndex().get(Constants.DateIndex.USER_IMG), new ImageUploader.UploadListener() {
                    @Override
                    public void onSuccess(LinkedList<UploadResult> result) {
                        hideLoading();
                        GlideUtils.showImg(company_image, imagePath);
                        // Order matters: the local path is shown and kept in mineImage before
                        // imagePath is overwritten with the uploaded object key.
                        mineImage = imagePath;
                        textUpload.setVisibility(View.GONE);
                        imagePath = result.get(0).getObjectKey();
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        hideLoading();
                        showToast(errorMsg);
                        // Clearing the path makes the "完成" check ask for a license image again
                        // instead of returning a file that was never uploaded.
                        imagePath = null;
                    }
                });
            }
        }).start();
    }
}

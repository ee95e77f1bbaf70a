/*
 * Shows one zoomable goods photo and lets the user save it to the gallery. initViewsAndEvents
 * measures the screen, then loadImage sends the goods id and screen size to the server and loads
 * the returned image URL as a Bitmap, keeping it in savedBitmap. A long press opens a two-button
 * sheet. Its save button calls back into onClick, which writes savedBitmap out only if the image
 * has arrived.
 */
package com.evlavik.hytshipper.ui.activity.home;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.RequestOptions;
import com.evlavik.hytshipper.R;
import com.evlavik.hytshipper.base.BaseActivity;
import com.evlavik.hytshipper.base.MyApplication;
import com.evlavik.hytshipper.http.HttpTool;
import com.evlavik.hytshipper.joggle.object.request.SeePhotoRequestObject;
import com.evlavik.hytshipper.joggle.object.response.SeePhotoResponseObject;
import com.evlavik.hytshipper.joggle.param.request.SeePhotoRequestParam;
import com.evlavik.hytshipper.utils.image.FileUtils;
import com.github.chrisbanes.photoview.PhotoView;

import me.leefeng.promptlibrary.PromptButton;
import me.leefeng.promptlibrary.PromptButtonListener;
import me.leefeng.promptlibrary.PromptDialog;
import me.leefeng.promptlibrary.Builder;

/**
 * 查看货源照片
 */
public class SeePhotoActivity extends BaseActivity implements PromptButtonListener {
    @Bind(R.id.image_document)
    PhotoView imageDocument;

    private String goodsId;
    /**
     * Set only in setResource, so it stays null while the image is loading or if it never arrives;
     * onClick then reports the failure instead of saving.
     */
    private Bitmap savedBitmap;
    private int screenWidth, screenHeight;

    private PromptDialog promptDialog;

    private void loadImage() {
        showLoading();
        SeePhotoRequestParam param = new SeePhotoRequestParam();
        param.setGoodsId(goodsId);
        // Screen size in pixels is sent with the request. initViewsAndEvents fills both values
        // before calling loadImage; otherwise they would go out as 0.
        param.setImageHeight(screenHeight);
        param.setImageWidth(screenWidth);

        SeePhotoRequestObject object=new SeePhotoRequestObject();
        object.setParam(param);
        httpTool.post(object, "http://203.0.113.10:80/freight_driver_interface/do?c=1038",
                new HttpTool.HttpCallBack<SeePhotoResponseObject>() {
            @Override
            public void onSuccess(SeePhotoResponseObject result) {
                hideLoading();
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.huo)
                        .error(R.mipmap.huo);
                // Loading with the application context ties the request to the app rather than to
                // this activity, so the callback can come after the view field has been cleared.
                // The null check in setResource covers that case.
                RequestBuilder<Bitmap> builder = Glide.with(MyApplication.getInst()).asBitmap();
                builder.load(result.getRecord().getImgurl());
                builder.apply(options);
                builder.into(new BitmapImageViewTarget(imageDocument) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        if (imageDocument != null) {
                            savedBitmap = resource;
                            imageDocument.setImageBitmap(resource);
                        }
                    }
                });
            }

            @Override
            public void onError(String msg, String errorCode) {
                hideLoading();
                showToast(msg);
            }
        });
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        goodsId = extras.getString("goodsId");
    }

    @Override
    protected void initViewsAndEvents() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        Log.e("手机屏幕","宽："+dm.widthPixels+"-高："+dm.heightPixels);
        loadImage();
        // The sheet dialog is created once per activity, with cell padding 13 and a corner radius
        // of 0.
        if (promptDialog == null) {
            promptDialog = new PromptDialog(this);
            Builder dialogBuilder = promptDialog.getDefaultBuilder();
            dialogBuilder.sheetCellPad(13);
            dialogBuilder.round(0.0F);
        }

        imageDocument.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showSaveMenu();
                return false;
            }
        });
    }

    private void showSaveMenu() {
        // Any sheet still showing is closed at once, so repeated long presses do not stack sheets.
        if (promptDialog != null) {
            promptDialog.dismissImmediately();
        }
        PromptButton cancelItem = new PromptButton("取消", null);
        cancelItem.setTextColor(Color.parseColor("#2AC2AC"));
        // Only the save button has this activity as its listener, so onClick below receives taps
        // from it alone.
        promptDialog.showAlertSheet("", true, cancelItem, new PromptButton("保存到本地", this));
    }

    @Override
    public void onClick(PromptButton promptButton) {
        // The button is matched by its label, so this string must stay the same as the one in
        // showSaveMenu.
        if ("保存到本地".equals(promptButton.getText())) {
            if (savedBitmap != null) {
                // createPhotoPath gives the target path. saveImageToGallery returns success as a
                // boolean, which picks the toast.
                if (FileUtils.saveImageToGallery(FileUtils.createPhotoPath(this), savedBitmap)) {
                    showToast("保存图片成功！");
                } else {
                    showToast("保存图片失败！");
                }
            } else {
                showToast("获取图片失败！");
            }
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_see_photo;
    }
}

/*
 * Opens PictureSelector's gallery limited to images for the given activity. The picked picture
 * comes back later through that activity's result callback, not as a return value.
 */
package com.evlavik.hytshipper.utils.image;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;

/**
 * 图片选择
 */
public class PictureUtils {

    /**
     * 选择单张图片，结果在 onActivityResult 中返回，requestCode 为 PictureConfig.CHOOSE_REQUEST (188)
     */
    public static void chooseSinglePic(Activity activity) {
        PictureSelector.create(activity)
                .openGallery(PictureConfig.TYPE_IMAGE)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }
}

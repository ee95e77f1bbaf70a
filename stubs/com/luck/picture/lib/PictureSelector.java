// Stand-in for PictureSelector 2.x (com.luck.picture.lib.PictureSelector): picking a photo is the device
// gallery's job here, reached by an ACTION_GET_CONTENT Intent for images; the Uri it returns (a file: Uri)
// becomes the LocalMedia list.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, mimeType);
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        Uri uri = data == null ? null : data.getData();
        // At most one item comes back here, taken from the Intent's data Uri. PictureSelector
        // reads its whole selection list from the result Intent's extras.
        if (uri != null) {
            result.add(new LocalMedia(uri.getPath()));
        }
        return result;
    }
}

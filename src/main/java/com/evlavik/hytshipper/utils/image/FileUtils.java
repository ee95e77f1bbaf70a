/*
 * File helpers for photos: building a fresh JPEG path, writing a Bitmap there and announcing it to
 * the media scanner, and providing a cache subfolder for temporary files.
 */
package com.evlavik.hytshipper.utils.image;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.evlavik.hytshipper.base.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 文件工具
 */
public class FileUtils {

    /**
     * 新照片的路径，在应用的图片目录下
     */
    public static String createPhotoPath(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            // Falls back to internal storage when external storage is unavailable, in which case
            // getExternalFilesDir returns null.
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        // The mkdirs result is ignored, so an existing directory is fine.
        dir.mkdirs();
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
    }

    /**
     * 把图片存成 JPEG 文件并通知相册
     */
    public static boolean saveImageToGallery(String path, Bitmap bitmap) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            // Quality 100 asks for the highest JPEG quality; a false return from compress is
            // reported as false.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        // The scan broadcast runs only after try-with-resources has closed the stream, so the
        // scanner sees the finished file.
        MyApplication.getInst().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
        return true;
    }

    /**
     * 临时文件目录，已创建
     */
    public static File getTempDir(Context context) {
        File dir = new File(context.getCacheDir(), "temp");
        dir.mkdirs();
        return dir;
    }
}

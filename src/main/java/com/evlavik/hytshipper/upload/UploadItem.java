/*
 * Carries one image to upload, with the name and position that the callback copies into its
 * result; only the file has a setter here.
 */
package com.evlavik.hytshipper.upload;

import java.io.File;

/**
 * 待上传的图片
 */
public class UploadItem {
    // 图片文件
    private File file;
    // 名字
    private String name;
    // 位置
    private int position;

    public File getFile() {
        return file;
    }

    public String getName() {
        return name;
    }

    public int getPosition() {
        return position;
    }

    public void setFile(File file) {
        this.file = file;
    }


}

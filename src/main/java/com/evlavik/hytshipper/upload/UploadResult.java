/*
 * Holds the object key of one uploaded image, the key without the resource path prefix.
 */
package com.evlavik.hytshipper.upload;

/**
 * 阿里云传图成功后的，返回值
 */
public class UploadResult {
    private String objectKey;

    public String getObjectKey() {
        return objectKey;
    }

    public void setObjectKey(String objectKey) {
        this.objectKey = objectKey;
    }

    public void setPosition(int position) {
    }

    public void setName(String name) {
    }
}

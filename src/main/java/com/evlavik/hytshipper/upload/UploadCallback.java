/*
 * Receives the OSS completion for one upload started by ImageUploader.upload, holding that
 * upload's item, key and listener. On success it records an UploadResult in the uploader's shared
 * list, and on failure it logs the details. In both cases the listener is reached only by posting
 * a notifier through the activity's runOnUiThread.
 */
package com.evlavik.hytshipper.upload;

import android.app.Activity;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

class UploadCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
    final ImageUploader imageUploader;
    final UploadItem item;
    final String objectKey;
    final ImageUploader.UploadListener listener;

    UploadCallback(ImageUploader imageUploader, UploadItem item, String objectKey, ImageUploader.UploadListener listener) {
        this.imageUploader = imageUploader;
        this.item = item;
        this.objectKey = objectKey;
        this.listener = listener;
    }

    /**
     * 上传成功
     */
    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result) {

        UploadResult imgResult = new UploadResult();
        imgResult.setPosition(item.getPosition());
        imgResult.setObjectKey(objectKey);
        imgResult.setName(item.getName());
        // Added before the notifier is posted, so the list handed to onSuccess already holds this
        // result.
        imageUploader.results.add(imgResult);
        Activity activity = imageUploader.activityRef.get();
        // If the activity has been collected, the result is still recorded but no listener call is
        // made.
        if (activity != null) {
            activity.runOnUiThread(new SuccessNotifier(this));
        }
    }

    /**
     * 上传失败
     */
    @Override
    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
        Activity activity = imageUploader.activityRef.get();
        if (activity != null) {
            // Posted before logging, so the listener gets the same network-error message whether
            // the client or the service failed.
            activity.runOnUiThread(new FailureNotifier(this));
        }
        if (clientException != null) {
            // 本地异常如网络异常等
            clientException.printStackTrace();
        }
        if (serviceException != null) {
            // 服务异常
            Log.e("ErrorCode", serviceException.getErrorCode());
            Log.e("RequestId", serviceException.getRequestId());
            Log.e("HostId", serviceException.getHostId());
            Log.e("RawMessage", serviceException.getRawMessage());
        }
    }
}

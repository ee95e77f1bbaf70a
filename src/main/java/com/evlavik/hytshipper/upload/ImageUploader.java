/*
 * Uploads one image file at a time to Aliyun OSS under a date-based key. The constructor builds
 * the client with fixed timeouts and retry limits and keeps only a weak reference to the activity.
 * upload then starts an asynchronous put whose UploadCallback adds an UploadResult to the shared
 * results list and posts the outcome to that activity's UI thread.
 */
package com.evlavik.hytshipper.upload;

import android.app.Activity;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.Locale;

/**
 * 阿里云上传图片
 */
public class ImageUploader {

    private OSS ossClient;
    private String bucketName = "";
    /**
     * Weak so a pending upload does not keep a closed activity alive; if it is gone, the listener
     * is never called.
     */
    WeakReference<Activity> activityRef;
    /**
     * Filled by the callback and handed whole to the listener; emptied at the start of every
     * upload.
     */
    LinkedList<UploadResult> results;

    public ImageUploader(Activity context, String endpoint, String accessKey, String secretKey,
                         String bucketName) {
        OSSPlainTextAKSKCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(accessKey, secretKey);

        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒.
        conf.setSocketTimeout(15 * 1000); // socket超时15秒.
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个.
        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次.

        ossClient = new OSSClient(context.getApplicationContext(), endpoint, credentialProvider, conf);
        activityRef = new WeakReference<>(context);
        results = new LinkedList<>();
        this.bucketName = bucketName;
    }


    /**
     * 上传单个
     */
    public void upload(final UploadItem item, String resourcepath, final UploadListener uploadListener) {
        results.clear();
        final String path = item.getFile().getPath();
        // A file with no path ends the call silently: no request is sent and the listener never
        // hears back.
        if (path == null) {
            return;
        }
        String name = item.getFile().getName();
        // Keeps the last dot and what follows: "a.b.png" gives ".png", and a name without a dot
        // gives "".
        String extension = name.lastIndexOf(".") < 0 ? "" : name.substring(name.lastIndexOf("."));
        // The key is the day in yyyyMMdd form, a slash, then the current milliseconds and the
        // extension.
        String objectKey = formatDate(System.currentTimeMillis()) + "/" + System.currentTimeMillis() + extension;
        // 上传时带资源路径前缀，回调中只返回不带前缀的 key
        String fullKey = resourcepath + objectKey;
        PutObjectRequest request = new PutObjectRequest(bucketName, fullKey, path);
        UploadCallback uploadCallback = new UploadCallback(this,item,objectKey,uploadListener);
        ossClient.asyncPutObject(request, uploadCallback);
    }


    private String formatDate(long timeMillis) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        String date = simpleDateFormat.format(timeMillis);
        return date;
    }





    public interface UploadListener {
        void onSuccess(LinkedList<UploadResult> results);

        void onFailure(String message);
    }

}

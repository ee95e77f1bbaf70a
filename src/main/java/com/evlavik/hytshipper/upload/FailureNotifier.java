/*
 * Posted to the UI thread when an upload fails, it tells the listener with a fixed message.
 */
package com.evlavik.hytshipper.upload;

class FailureNotifier implements Runnable {
    final UploadCallback callback;

    FailureNotifier(UploadCallback callback) {
        this.callback = callback;
    }
    @Override
    public void run() {
        callback.listener.onFailure("网络异常，图片上传失败");
    }
}

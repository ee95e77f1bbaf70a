/*
 * Run on the UI thread after success; hands the listener the uploader's whole shared results list.
 */
package com.evlavik.hytshipper.upload;

class SuccessNotifier implements Runnable {
    final UploadCallback callback;

    SuccessNotifier(UploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.listener.onSuccess(callback.imageUploader.results);
    }
}

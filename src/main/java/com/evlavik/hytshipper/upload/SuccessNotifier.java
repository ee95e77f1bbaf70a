package com.evlavik.hytshipper.upload;

class SuccessNotifier implements Runnable {
    final UploadCallback callback;

    SuccessNotifier(UploadCallback uploader) {
        this.callback = uploader;
    }

    @Override
    public void run() {
        callback.listener.onSuccess(callback.imageUploader.results);
    }
}

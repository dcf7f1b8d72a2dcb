package com.privilio.yza.easytotravel.app.utils;

import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;

/**
 * One Qiniu UploadManager for the app. Each call uploads with the token that the server issued
 * (a null key lets Qiniu name the object) and reports through handler on the main thread; the
 * stored key is the "key" field of the response JSON.
 */
public class QiniuUploader {

    private static QiniuUploader instance;
    private UploadManager uploadManager;

    protected QiniuUploader() {
    }

    public static synchronized QiniuUploader getInstance() {
        if (instance == null) {
            instance = new QiniuUploader();
        }
        return instance;
    }

    public void upload(File file, String key, String token, UpCompletionHandler handler, UploadOptions options) {
        manager().put(file, key, token, handler, options);
    }

    public void upload(byte[] data, String key, String token, UpCompletionHandler handler, UploadOptions options) {
        manager().put(data, key, token, handler, options);
    }

    public void put(File file, String key, String token, UpCompletionHandler handler, UploadOptions options) {
        upload(file, key, token, handler, options);
    }

    public void uploadFile(File file, String key, String token, UpCompletionHandler handler, UploadOptions options) {
        upload(file, key, token, handler, options);
    }

    private synchronized UploadManager manager() {
        if (uploadManager == null) {
            uploadManager = new UploadManager();
        }
        return uploadManager;
    }
}

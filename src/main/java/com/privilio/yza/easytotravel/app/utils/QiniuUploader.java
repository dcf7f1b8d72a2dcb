package com.privilio.yza.easytotravel.app.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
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
    private String uploadHost;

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

    /**
     * Qiniu's own upload hosts; in the custom host setting (TestConfigActivity's) the custom
     * domain host instead, so that a run's uploads go to the server it points the app at.
     */
    private synchronized UploadManager manager() {
        String host = HostConfig.getInstance().getConfigType() == HostConfig.TYPE_CUSTOM
                ? HostConfig.getInstance().getDomainHost() : null;
        if (uploadManager == null || !TextUtils.equals(host, uploadHost)) {
            if (host == null) {
                uploadManager = new UploadManager();
            } else {
                Uri uri = Uri.parse(host);
                uploadManager = new UploadManager(new Configuration.Builder()
                        .zone(new FixedZone(new String[]{uri.getAuthority()}))
                        .useHttps("https".equals(uri.getScheme())).build());
            }
            uploadHost = host;
        }
        return uploadManager;
    }
}

package com.privilio.yza.easytotravel.mvp.ui.utils;

/**
 * The same uploader under the name IdentifyFragment and VideoActivity import: getInstance()
 * is inherited and returns the app's one app.utils.QiniuUploader.
 */
public class QiniuUploader extends com.privilio.yza.easytotravel.app.utils.QiniuUploader {

    private QiniuUploader() {
    }
}

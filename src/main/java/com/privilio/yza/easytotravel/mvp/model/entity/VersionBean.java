/*
 * Carries one app version record: description content, download address, version number, version
 * id, and two int flags for online state and forced update. The flags are ints, not booleans, so
 * their meaning rests on the values supplied. A flag never set reads 0 and an unset string reads
 * null.
 */
package com.privilio.yza.easytotravel.mvp.model.entity;

public class VersionBean {
    private String content;
    private String download;//下载地址
    private int isOnline;
    private int isUpdate;// 是否强制更新
    private String versionNo;// 版本号

    public int getVersionId() {
        return versionId;
    }

    public void setVersionId(int versionId) {
        this.versionId = versionId;
    }

    private int versionId;// 版本id

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDownload() {
        return download;
    }

    public void setDownload(String download) {
        this.download = download;
    }

    public int getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    public int getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(int isUpdate) {
        this.isUpdate = isUpdate;
    }

    public String getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }
}

/*
 * Carries one exceptPageTag string, reachable through the public field or through its getter and
 * setter.
 */
package com.privilio.yza.easytotravel.mvp.model.event;

public class ClearSelectedPackageEvent {
    public String exceptPageTag;

    public String getExceptPageTag() {
        return exceptPageTag;
    }

    public void setExceptPageTag(String exceptPageTag) {
        this.exceptPageTag = exceptPageTag;
    }
}

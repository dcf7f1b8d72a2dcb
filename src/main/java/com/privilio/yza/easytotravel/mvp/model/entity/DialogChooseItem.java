/*
 * Contract for chooser items: image URL or resource id, name, and identity id.
 */
package com.privilio.yza.easytotravel.mvp.model.entity;

public interface DialogChooseItem {
    String getImageUrl();

    int getImageResId();

    String getItemName();

    String getIdentityId();
}

package com.privilio.yza.easytotravel.mvp.model.entity;

import com.flyco.tablayout.listener.CustomTabEntity;


/**
 * A text-only tab of CommonTabLayout.
 */
public class TabEntity implements CustomTabEntity {
    private String title;

    public TabEntity(String title) {
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    /**
     * No icons: the tabs show text only.
     */
    @Override
    public int getTabSelectedIcon() {
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}

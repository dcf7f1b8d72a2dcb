package com.privilio.yza.easytotravel.mvp.model.entity;

import com.flyco.tablayout.a.a_2;

/**
 * A text-only tab of CommonTabLayout. a_2 is CustomTabEntity under the name most screens use.
 */
public class TabEntity implements a_2 {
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

// Stand-in for FlycoTabLayout 2.x (com.flyco.tablayout, support-library build), not served by
// any registry: one tab of a CommonTabLayout (title and the icons for selected and unselected;
// 0 means no icon).
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}

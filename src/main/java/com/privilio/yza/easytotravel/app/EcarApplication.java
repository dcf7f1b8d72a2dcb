package com.privilio.yza.easytotravel.app;

import com.jess.arms.base.BaseApplication;

/**
 * The application: MVPArms builds the app component from {@link GlobalConfiguration} (named in
 * the manifest), and the city picked on the home tab is kept here for the analytics events.
 */
public class EcarApplication extends BaseApplication {

    private static EcarApplication instance;
    private static String channel;
    private static String deviceToken;

    public static EcarApplication getInstance() {
        return instance;
    }

    public static String getChannel() {
        return channel;
    }

    public static void setChannel(String channel) {
        EcarApplication.channel = channel;
    }

    public static String getDeviceToken() {
        return deviceToken;
    }

    public static void setDeviceToken(String deviceToken) {
        EcarApplication.deviceToken = deviceToken;
    }

    @Override
    public void onCreate() {
        instance = this;
        AppLifecycleImpl.onCreate(this);
        super.onCreate();
    }
}

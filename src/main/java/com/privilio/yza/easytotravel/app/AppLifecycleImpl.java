package com.privilio.yza.easytotravel.app;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the application context for code that runs outside any screen, such as the database
 * helper.
 */
public class AppLifecycleImpl {

    private static Context appContext;

    public static void onCreate(Application application) {
        appContext = application.getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }
}

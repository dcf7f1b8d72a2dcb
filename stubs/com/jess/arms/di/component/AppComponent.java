// Stand-in for MVPArms (me.jessyan:arms), not served by any registry: the app-wide objects that
// screens' components take from the application. d() is an obfuscated name the app also calls on
// this type (rxErrorHandler); the rest are on b.a.a_2.
package com.jess.arms.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public interface AppComponent {

    Application application();

    AppManager appManager();

    IRepositoryManager repositoryManager();

    RxErrorHandler rxErrorHandler();

    ImageLoader imageLoader();

    Gson gson();

    /** rxErrorHandler() under its obfuscated name. */
    default RxErrorHandler d() {
        return rxErrorHandler();
    }
}

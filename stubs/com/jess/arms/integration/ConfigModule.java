// Stand-in for MVPArms (me.jessyan:arms), not served by any registry: the application's
// configuration, named in the manifest as <meta-data android:name="its.ClassName" android:value="ConfigModule"/>:
// its options and the activity lifecycle callbacks it adds.
package com.jess.arms.integration;

import android.app.Application;
import android.content.Context;

import com.jess.arms.di.module.GlobalConfigModule;

import java.util.List;

public interface ConfigModule {

    void applyOptions(Context context, GlobalConfigModule.Builder builder);

    /** Adds the activity lifecycle callbacks that the application registers. */
    void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles);
}

// Stand-in for MVPArms (me.jessyan:arms), not served by any registry: applies the ConfigModules
// named in the manifest, registers the activity lifecycle callbacks they add, and builds the
// AppComponent (activity tracking, Retrofit, error handler, image loader, Gson).
package com.jess.arms.base;

import android.app.Application;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.component.ArmsAppComponent;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;
import com.jess.arms.integration.ManifestParser;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

public class BaseApplication extends Application implements App {

    private AppComponent mAppComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        GlobalConfigModule.Builder builder = GlobalConfigModule.builder();
        List<ActivityLifecycleCallbacks> lifecycles = new ArrayList<>();
        for (ConfigModule module : new ManifestParser(this).parse()) {
            module.applyOptions(this, builder);
            module.injectActivityLifecycle(this, lifecycles);
        }
        for (ActivityLifecycleCallbacks lifecycle : lifecycles) {
            registerActivityLifecycleCallbacks(lifecycle);
        }
        mAppComponent = new ArmsAppComponent(this, builder.build());
    }

    @Override
    public AppComponent getAppComponent() {
        return Preconditions.checkNotNull(mAppComponent,
                "AppComponent is built in BaseApplication.onCreate, which has not run yet");
    }
}

// Stand-in for MVPArms (me.jessyan:arms), not served by any registry: the application's
// configuration, named in the manifest as <meta-data android:name="its.ClassName" android:value="ConfigModule"/>.
package com.jess.arms.integration;

import android.content.Context;

import com.jess.arms.di.module.GlobalConfigModule;

public interface ConfigModule {

    void applyOptions(Context context, GlobalConfigModule.Builder builder);
}

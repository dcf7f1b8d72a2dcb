// Stand-in for MVPArms (me.jessyan:arms), not served by any registry: AppComponent under its
// obfuscated name: a() application, d() rxErrorHandler, g() gson.
package com.jess.arms.b.a;

import android.app.Application;

import com.jess.arms.di.component.AppComponent;

public interface a_2 extends AppComponent {

    default Application a() {
        return application();
    }

    com.google.gson.Gson g();
}

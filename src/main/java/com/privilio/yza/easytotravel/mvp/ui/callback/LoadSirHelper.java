package com.privilio.yza.easytotravel.mvp.ui.callback;

import android.view.View;

import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

/**
 * Puts the app's three page states (loading, empty, error) over a content view. The content
 * stays visible until the caller shows a state; showSuccess() brings it back. The four names
 * are one behaviour.
 */
public class LoadSirHelper {

    private LoadSirHelper() {
    }

    public static LoadService register(View target) {
        return new LoadSir.Builder()
                .addCallback(new LoadingCallback())
                .addCallback(new EmptyCallback())
                .addCallback(new ErrorCallback())
                .build()
                .register(target);
    }

    public static LoadService bind(View target) {
        return register(target);
    }

    public static LoadService attach(View target) {
        return register(target);
    }

    public static LoadService wrap(View target) {
        return register(target);
    }
}

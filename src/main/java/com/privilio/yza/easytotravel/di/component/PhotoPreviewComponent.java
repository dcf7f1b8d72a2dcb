/*
 * Activity-scoped Dagger component whose injectActivity method fills PhotoPreviewActivity's
 * injected fields from PhotoPreviewModule and AppComponent; the method name does not matter to
 * Dagger.
 */
package com.privilio.yza.easytotravel.di.component;

import com.privilio.yza.easytotravel.di.module.PhotoPreviewModule;
import com.privilio.yza.easytotravel.mvp.ui.activity.PhotoPreviewActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = {PhotoPreviewModule.class}, dependencies = {AppComponent.class})
public interface PhotoPreviewComponent {
    void injectActivity(PhotoPreviewActivity photoPreviewActivity);

}

/*
 * Fragment-scoped Dagger component for OcrDetectFragment, fed by OcrDetectModule and AppComponent;
 * Dagger treats injectFragment as a members-injection method because it returns void and takes one
 * argument.
 */
package com.privilio.yza.easytotravel.di.component;

import com.privilio.yza.easytotravel.di.module.OcrDetectModule;
import com.privilio.yza.easytotravel.mvp.ui.fragment.OcrDetectFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Component;

@FragmentScope
@Component(modules = {OcrDetectModule.class}, dependencies = AppComponent.class)
public interface OcrDetectComponent {
    void injectFragment(OcrDetectFragment ocrDetectFragment);
}

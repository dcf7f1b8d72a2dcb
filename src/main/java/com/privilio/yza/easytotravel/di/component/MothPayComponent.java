/*
 * Declares a FragmentScope Dagger component for MothPayFragment. Dagger generates the
 * implementation from MothPayModule and the AppComponent bindings, and inject fills the fragment's
 * members.
 */
package com.privilio.yza.easytotravel.di.component;

import com.privilio.yza.easytotravel.di.module.MothPayModule;
import com.privilio.yza.easytotravel.mvp.ui.fragment.MothPayFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Component;

/**
 * 需要注意的是 Component 中的 dependencies() 参数的值只能是一个 Component 接口而非实体类
 */
@FragmentScope
@Component(modules = {MothPayModule.class}, dependencies = {AppComponent.class})
public interface MothPayComponent {
    void inject(MothPayFragment mothPayFragment);
}

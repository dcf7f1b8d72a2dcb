/*
 * Dagger component, scoped to the activity, that builds AddCarLifeActivity's dependencies from
 * AddCarLifeModule and from what AppComponent exposes. Its inject method fills the activity's
 * injected fields.
 */
package com.privilio.yza.easytotravel.di.component

import com.privilio.yza.easytotravel.di.module.AddCarLifeModule
import com.privilio.yza.easytotravel.mvp.ui.activity.AddCarLifeActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import dagger.Component

@ActivityScope
@Component(modules = [(AddCarLifeModule::class)], dependencies = [(AppComponent::class)])
interface AddCarLifeComponent {
    fun inject(activity: AddCarLifeActivity)
}

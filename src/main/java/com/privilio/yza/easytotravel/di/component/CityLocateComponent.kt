/*
 * Dagger component, scoped to the activity, that builds CityLocateActivity's dependencies from
 * CityLocateModule and from what AppComponent exposes. Its inject method fills the activity's
 * injected fields.
 */
package com.privilio.yza.easytotravel.di.component

import com.privilio.yza.easytotravel.di.module.CityLocateModule
import com.privilio.yza.easytotravel.mvp.ui.activity.CityLocateActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import dagger.Component

@ActivityScope
@Component(modules = [(CityLocateModule::class)], dependencies = [(AppComponent::class)])

interface CityLocateComponent {
    fun inject(activity: CityLocateActivity)
}

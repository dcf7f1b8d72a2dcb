/*
 * Passes the PlanOneX View2 given to the constructor on to Dagger and binds PlanOneXModel as
 * PlanOneXContract.Model. Both bindings are fragment-scoped.
 */
package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.PlanOneXContract;
import com.privilio.yza.easytotravel.mvp.model.PlanOneXModel;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class PlanOneXModule {
	private PlanOneXContract.View2 view;

	/**
	 * 构建YourModule时,将View的实现类传进来,这样当前Module就能提供View的实现类
	 */
	public PlanOneXModule(PlanOneXContract.View2 view) {
		this.view = view;
	}

	@FragmentScope
	@Provides
	PlanOneXContract.View2 getView() {
		return view;
	}


	@FragmentScope
	@Provides
	PlanOneXContract.Model providePresenter(PlanOneXModel model) {
		return model;
	}

}

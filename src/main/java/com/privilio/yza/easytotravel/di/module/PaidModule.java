/*
 * Exposes the paid-list view passed to its constructor and binds PaidModel as
 * PaidListContract.Model. Both bindings are fragment-scoped.
 */
package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.PaidListContract;
import com.privilio.yza.easytotravel.mvp.model.PaidModel;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class PaidModule {
	private PaidListContract.View view;

	/**
	 * 构建YourModule时,将View的实现类传进来,这样当前Module就能提供View的实现类
	 */
	public PaidModule(PaidListContract.View view) {
		this.view = view;
	}

	@FragmentScope
	@Provides
	PaidListContract.View getView() {
		return view;
	}


	@FragmentScope
	@Provides
	PaidListContract.Model providePresenter(PaidModel model) {
		return model;
	}

}

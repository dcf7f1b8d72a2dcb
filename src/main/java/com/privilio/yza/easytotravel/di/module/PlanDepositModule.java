/*
 * Hands out the InstallmentContract.View passed in at construction and binds PlanDepositModel as
 * InstallmentContract.Model. Both bindings are fragment-scoped.
 */
package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.InstallmentContract;
import com.privilio.yza.easytotravel.mvp.model.PlanDepositModel;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class PlanDepositModule {
	private InstallmentContract.View view;

	/**
	 * 构建YourModule时,将View的实现类传进来,这样当前Module就能提供View的实现类
	 */
	public PlanDepositModule(InstallmentContract.View view) {
		this.view = view;
	}

	@FragmentScope
	@Provides
	InstallmentContract.View getView() {
		return view;
	}


	@FragmentScope
	@Provides
	InstallmentContract.Model providePresenter(PlanDepositModel model) {
		return model;
	}

}

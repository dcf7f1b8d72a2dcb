/*
 * Supplies the InstallmentSummaryContract.View2 given at construction and binds
 * PlanInstallmentModel as that contract's Model. Both bindings are fragment-scoped.
 */
package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.InstallmentSummaryContract;
import com.privilio.yza.easytotravel.mvp.model.PlanInstallmentModel;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class PlanInstallmentModule {
	/**
	 * The view is stored as given, null included. The factory's checkedView is the first place a
	 * null is detected.
	 */
	private InstallmentSummaryContract.View2 view;

	/**
	 * 构建YourModule时,将View的实现类传进来,这样当前Module就能提供View的实现类
	 */
	public PlanInstallmentModule(InstallmentSummaryContract.View2 view) {
		this.view = view;
	}

	@FragmentScope
	@Provides
	InstallmentSummaryContract.View2 getView() {
		return view;
	}


	@FragmentScope
	@Provides
	InstallmentSummaryContract.Model providePresenter(PlanInstallmentModel model) {
		return model;
	}

}

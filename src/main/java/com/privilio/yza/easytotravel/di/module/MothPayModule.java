/*
 * Passes the MothPay view given at construction to Dagger and binds MothPayModel as the contract
 * Model. Both bindings are fragment-scoped.
 */
package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.MothPayContract;
import com.privilio.yza.easytotravel.mvp.model.MothPayModel;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class MothPayModule {
	private MothPayContract.View view;

	/**
	 * 构建YourModule时,将View的实现类传进来,这样当前Module就能提供View的实现类
	 */
	public MothPayModule(MothPayContract.View view) {
		this.view = view;
	}

	@FragmentScope
	@Provides
	MothPayContract.View getView() {
		return view;
	}


	@FragmentScope
	@Provides
	MothPayContract.Model providePresenter(MothPayModel model) {
		return model;
	}

}

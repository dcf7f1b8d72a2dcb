/*
 * Gives Dagger the CstmIdContract.View2 held since construction and binds OcrDetectModel as
 * CstmIdContract.Model. Both are fragment-scoped.
 */
package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.CstmIdContract;
import com.privilio.yza.easytotravel.mvp.model.OcrDetectModel;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class OcrDetectModule {
	/**
	 * This field is set once in the constructor and never checked for null. The factory catches a
	 * null only when it is first requested.
	 */
	private CstmIdContract.View2 view;

	/**
	 * 构建YourModule时,将View的实现类传进来,这样当前Module就能提供View的实现类
	 */
	public OcrDetectModule(CstmIdContract.View2 view) {
		this.view = view;
	}

	@FragmentScope
	@Provides
	CstmIdContract.View2 getView() {
		return view;
	}


	@FragmentScope
	@Provides
	CstmIdContract.Model providePresenter(OcrDetectModel model) {
		return model;
	}

}

/*
 * Exposes the QualitySuc view passed at construction and binds QualitySucModel as
 * QualitySucContract.Model. Both bindings are fragment-scoped, so the component that installs this
 * module must carry that scope.
 */
package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.QualitySucContract;
import com.privilio.yza.easytotravel.mvp.model.QualitySucModel;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class QualitySucModule {
	private QualitySucContract.View view;

	/**
	 * 构建YourModule时,将View的实现类传进来,这样当前Module就能提供View的实现类
	 */
	public QualitySucModule(QualitySucContract.View view) {
		this.view = view;
	}

	@FragmentScope
	@Provides
	QualitySucContract.View getView() {
		return view;
	}


	@FragmentScope
	@Provides
	QualitySucContract.Model providePresenter(QualitySucModel model) {
		return model;
	}

}

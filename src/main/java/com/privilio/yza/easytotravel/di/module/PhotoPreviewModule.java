package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.PhotoPrevContract;
import com.privilio.yza.easytotravel.mvp.model.PhotoPreviewModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class PhotoPreviewModule {
	private PhotoPrevContract.View view;

	/**
	 * 构建YourModule时,将View的实现类传进来,这样当前Module就能提供View的实现类
	 */
	public PhotoPreviewModule(PhotoPrevContract.View view) {
		this.view = view;
	}

	@ActivityScope
	@Provides
	PhotoPrevContract.View getView() {
		return view;
	}


	/**
	 * Binds PhotoPreviewModel as the PhotoPrevContract Model and returns the argument unchanged.
	 */
	@ActivityScope
	@Provides
	PhotoPrevContract.Model providePresenter(PhotoPreviewModel model) {
		return model;
	}

}

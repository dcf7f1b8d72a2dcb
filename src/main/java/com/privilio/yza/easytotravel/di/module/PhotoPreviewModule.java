/*
 * Provides the photo-preview View2 given to its constructor and binds PhotoPreviewModel as the
 * contract Model. Both bindings are activity-scoped.
 */
package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.PhotoPreviewContract;
import com.privilio.yza.easytotravel.mvp.model.PhotoPreviewModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class PhotoPreviewModule {
	/**
	 * This field is assigned only in the constructor and is not checked for null. A null value is
	 * rejected later by the factory's checkedView.
	 */
	private PhotoPreviewContract.View2 view;

	/**
	 * 构建YourModule时,将View的实现类传进来,这样当前Module就能提供View的实现类
	 */
	public PhotoPreviewModule(PhotoPreviewContract.View2 view) {
		this.view = view;
	}

	@ActivityScope
	@Provides
	PhotoPreviewContract.View2 getView() {
		return view;
	}


	/**
	 * Binds PhotoPreviewModel as the PhotoPreviewContract Model and returns the argument unchanged.
	 */
	@ActivityScope
	@Provides
	PhotoPreviewContract.Model providePresenter(PhotoPreviewModel model) {
		return model;
	}

}

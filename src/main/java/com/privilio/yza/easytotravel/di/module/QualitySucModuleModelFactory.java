package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.QualitySucContract;
import com.privilio.yza.easytotravel.mvp.model.QualitySucModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory over QualitySucModule.providePresenter. It holds no instance, so every get() calls
 * modelProvider.get() again and may receive a new model.
 */
public final class QualitySucModuleModelFactory implements Factory<QualitySucContract.Model> {
    private final QualitySucModule module;
    private final Provider<QualitySucModel> modelProvider;

    public QualitySucModuleModelFactory(QualitySucModule module, Provider<QualitySucModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public QualitySucContract.Model get() {
        return getPresenter();
    }


    public QualitySucContract.Model getPresenter() {
        return providePresenter(module, modelProvider);
    }

    /**
     * The model is fetched from the provider first and only then passed to the module.
     */
    public static QualitySucContract.Model providePresenter(QualitySucModule instance, Provider<QualitySucModel> modelProvider) {
        return checkedPresenter(instance, modelProvider.get());
    }

    public static QualitySucModuleModelFactory create(QualitySucModule module, Provider<QualitySucModel> modelProvider) {
        return new QualitySucModuleModelFactory(module, modelProvider);
    }

    public static QualitySucContract.Model checkedPresenter(QualitySucModule instance, QualitySucModel model) {
        return Preconditions.checkNotNull(instance.providePresenter(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}

package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.TestContract;
import com.privilio.yza.easytotravel.mvp.model.QualityTestModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds TestContract.Model by passing the QualityTestModel from modelProvider through the
 * module's bindModel.
 */
public final class ProvideQualityTestModelFactory implements Factory<TestContract.Model> {
    private final QualityTestModule module;
    private final Provider<QualityTestModel> modelProvider;

    public ProvideQualityTestModelFactory(QualityTestModule module, Provider<QualityTestModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public TestContract.Model get() {
        return provideInstance(module, modelProvider);
    }

    public static TestContract.Model provideInstance(QualityTestModule module, Provider<QualityTestModel> modelProvider) {
        // The provider is asked on every call, so whether instances are shared depends on how that
        // provider is scoped.
        return proxyProvideModel(module, modelProvider.get());
    }

    public static ProvideQualityTestModelFactory create(QualityTestModule module, Provider<QualityTestModel> modelProvider) {
        return new ProvideQualityTestModelFactory(module, modelProvider);
    }

    /**
     * A null from bindModel ends in NullPointerException carrying the message below.
     */
    public static TestContract.Model proxyProvideModel(QualityTestModule instance, QualityTestModel model) {
        return Preconditions.checkNotNull(instance.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }
}

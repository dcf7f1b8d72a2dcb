/*
 * Keeps the TestContract.View2 passed to its constructor and supplies it, together with
 * QualityTestModel as TestContract.Model, to a fragment-scoped component.
 */
package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.TestContract;
import com.privilio.yza.easytotravel.mvp.model.QualityTestModel;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class QualityTestModule {
    private TestContract.View2 view;

    public QualityTestModule(TestContract.View2 view) {
        this.view = view;
    }

    /**
     * FragmentScope makes the component reuse one result for each component instance instead of
     * calling this again for every request.
     */
    @FragmentScope
    @Provides
    TestContract.View2 getView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    TestContract.Model bindModel(QualityTestModel model) {
        return model;
    }
}

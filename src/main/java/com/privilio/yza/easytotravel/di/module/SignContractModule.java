/*
 * Stores the ContractListContract.View2 passed in and supplies it, together with SignContractModel
 * as ContractListContract.Model, to a fragment-scoped component. The component keeps one instance
 * of each binding for as long as it lives.
 */
package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.ContractListContract;
import com.privilio.yza.easytotravel.mvp.model.SignContractModel;
import com.jess.arms.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class SignContractModule {
    private ContractListContract.View2 view;

    public SignContractModule(ContractListContract.View2 view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    ContractListContract.View2 getView() {
        return this.view;
    }

    /**
     * The SignContractModel parameter is resolved by the component, so the component must be able
     * to build SignContractModel.
     */
    @FragmentScope
    @Provides
    ContractListContract.Model bindModel(SignContractModel signContractModel) {
        return signContractModel;
    }
}

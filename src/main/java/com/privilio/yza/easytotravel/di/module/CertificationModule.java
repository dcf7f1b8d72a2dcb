/*
 * Keeps the CstmIdView passed in and provides it, along with CertificationModel exposed as
 * CstmIdContract2.CstmIdModel, both activity scoped.
 */
package com.privilio.yza.easytotravel.di.module;

import com.privilio.yza.easytotravel.mvp.contract.CstmIdContract2;
import com.privilio.yza.easytotravel.mvp.model.CertificationModel;
import com.jess.arms.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class CertificationModule {
    private CstmIdContract2.CstmIdView view;

    /**
     * The view is stored without a null check, so a null view only surfaces when it is first
     * requested.
     */
    public CertificationModule(CstmIdContract2.CstmIdView view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    CstmIdContract2.CstmIdView getView() {
        return view;
    }

    @ActivityScope
    @Provides
    CstmIdContract2.CstmIdModel provideCertificationModel(CertificationModel model) {
        return model;
    }
}

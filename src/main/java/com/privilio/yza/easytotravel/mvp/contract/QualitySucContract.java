package com.privilio.yza.easytotravel.mvp.contract;

/**
 * Quality-check result screen (QualitySucFragment). No requests or callbacks of its own yet, so
 * its model and view are the empty ones of {@link EmptyContract}.
 */
public interface QualitySucContract {
    interface Model extends EmptyContract.Model {
    }

    interface View2 extends EmptyContract.View {
    }

    /**
     * {@link View2} under the name that QualitySucFragment and the Dagger pieces use.
     */
    interface View extends View2 {
    }
}

package com.privilio.yza.easytotravel.mvp.contract;

/**
 * Scheme list screen (SchemeFragment). No requests or callbacks of its own yet, so its model and
 * view are the empty ones of {@link EmptyContract}.
 */
public interface SchemeContract {
    interface Model extends EmptyContract.Model {
    }

    interface View extends EmptyContract.View {
    }

    /**
     * {@link View} under the name that SchemeFragment and the Dagger pieces use.
     */
    interface View2 extends View {
    }
}

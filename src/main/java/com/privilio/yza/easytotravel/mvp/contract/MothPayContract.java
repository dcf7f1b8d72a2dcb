package com.privilio.yza.easytotravel.mvp.contract;

/**
 * One month's payments (MothPayFragment, one per month of MonthPayActivity). No requests or
 * callbacks of its own yet, so its model and view are the empty ones of {@link EmptyContract}.
 */
public interface MothPayContract {
    interface Model extends EmptyContract.Model {
    }

    interface View2 extends EmptyContract.View {
    }

    /**
     * {@link View2} under the name that MothPayFragment and the Dagger pieces use.
     */
    interface View extends View2 {
    }
}

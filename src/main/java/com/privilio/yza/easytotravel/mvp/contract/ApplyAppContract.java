package com.privilio.yza.easytotravel.mvp.contract;

/**
 * Apply screen (ApplyAppFragment). No requests or callbacks of its own yet, so its model and view
 * are the empty ones of {@link EmptyContract}.
 */
public interface ApplyAppContract {
    interface Model extends EmptyContract.Model {
    }

    interface View extends EmptyContract.View {
    }
}

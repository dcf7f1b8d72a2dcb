package com.privilio.yza.easytotravel.mvp.contract;

/**
 * Add-scheme screen. No requests or callbacks of its own yet, so its model and view are the
 * empty ones of {@link EmptyContract}.
 */
public interface AddSchemeContract {
    interface Model extends EmptyContract.Model {
    }

    interface View extends EmptyContract.View {
    }
}

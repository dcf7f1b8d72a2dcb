package com.privilio.yza.easytotravel.mvp.contract;

/**
 * Smart stock-out screen. No requests or callbacks of its own yet, so its model and view are the
 * empty ones of {@link EmptyContract}.
 */
public interface SmartStockOutContract {
    interface Model extends EmptyContract.Model {
    }

    interface View extends EmptyContract.View {
    }
}

package com.privilio.yza.easytotravel.mvp.contract;

/**
 * Photo preview screen. No requests or callbacks of its own yet, so its model and view are the
 * empty ones of {@link EmptyContract}.
 */
public interface PhotoPreviewContract {
    interface Model extends EmptyContract.Model {
    }

    interface View2 extends EmptyContract.View {
    }
}

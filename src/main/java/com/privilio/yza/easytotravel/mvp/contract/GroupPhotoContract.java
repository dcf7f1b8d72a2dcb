package com.privilio.yza.easytotravel.mvp.contract;

/**
 * The group photo screen's model and view; their requests and callbacks are declared in
 * {@link ConfirmPhotoContract}.
 */
public interface GroupPhotoContract {
    interface GroupPhotoModel extends ConfirmPhotoContract.Model {
    }

    interface GroupPhotoView extends ConfirmPhotoContract.View {

    }
}

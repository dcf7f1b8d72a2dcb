package com.privilio.yza.easytotravel.mvp.ui.utils;

/**
 * The same helper under the name IdentifyFragment imports: show(Context) and dismiss() are the
 * static calls inherited from app.utils.LoadingDialogHelper.
 */
public class LoadingDialogHelper extends com.privilio.yza.easytotravel.app.utils.LoadingDialogHelper {

    private LoadingDialogHelper() {
    }
}

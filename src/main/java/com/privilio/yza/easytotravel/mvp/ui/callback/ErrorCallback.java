/*
 * Gives LoadSir the layout_error resource to inflate when a page is switched to its error state.
 */
package com.privilio.yza.easytotravel.mvp.ui.callback;

import com.privilio.yza.easytotravel.R;
import com.kingja.loadsir.callback.Callback;

public class ErrorCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.layout_error;
    }
}

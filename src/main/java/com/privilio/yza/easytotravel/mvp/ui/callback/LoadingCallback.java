package com.privilio.yza.easytotravel.mvp.ui.callback;

import com.privilio.yza.easytotravel.R;
import com.kingja.loadsir.callback.Callback;

/**
 * LoadSir state shown while a page's data is being fetched; its view is inflated from
 * layout_loading.
 */
public class LoadingCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.layout_loading;
    }
}

package com.privilio.yza.easytotravel.mvp.contract;

import com.jess.arms.mvp.c;

/**
 * The ID card screen's model and view; their requests and callbacks are declared in
 * {@link IDCardContract}.
 */
public interface IdentifyContract {
    interface IdentifyModel extends IDCardContract.Model {
    }

    interface IdentifyView extends IDCardContract.View {

    }

    /**
     * The view of the identity step (IdentifyFragment), seen through the second obfuscated view
     * type ({@code c_}/{@code i_}/{@code j_}).
     */
    interface View2 extends c {
    }
}

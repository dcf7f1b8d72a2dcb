/*
 * Declares empty View and Model interfaces that add nothing to IView or IModel.
 */
package com.privilio.yza.easytotravel.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface BareContract {
    interface View extends IView {

    }

    interface Model extends IModel {

    }
}

/*
 * Declares member-free View and Model interfaces on top of IView and IModel.
 */
package com.privilio.yza.easytotravel.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface SimpleContract {
    interface View extends IView {

    }

    interface Model extends IModel {

    }
}

/*
 * Pairs an empty View with an empty Model, each only extending IView or IModel.
 */
package com.privilio.yza.easytotravel.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface BasicContract {
    interface View extends IView {

    }

    interface Model extends IModel {

    }
}

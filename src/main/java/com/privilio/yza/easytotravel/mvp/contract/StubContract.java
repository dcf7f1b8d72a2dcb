/*
 * Provides View and Model interfaces that declare nothing of their own.
 */
package com.privilio.yza.easytotravel.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface StubContract {
    interface View extends IView {

    }

    interface Model extends IModel {

    }
}

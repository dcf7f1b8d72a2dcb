/*
 * Holds a View and a Model interface, both empty subtypes of IView and IModel.
 */
package com.privilio.yza.easytotravel.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface EmptyContract {
    interface View extends IView {

    }

    interface Model extends IModel {

    }
}

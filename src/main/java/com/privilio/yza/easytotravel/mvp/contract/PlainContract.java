/*
 * Gives empty View and Model types, so implementers need only satisfy IView and IModel.
 */
package com.privilio.yza.easytotravel.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface PlainContract {
    interface View extends IView {

    }

    interface Model extends IModel {

    }
}

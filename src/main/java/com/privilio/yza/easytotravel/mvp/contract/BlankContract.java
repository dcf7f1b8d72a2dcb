/*
 * Defines View and Model with no members beyond those inherited from IView and IModel.
 */
package com.privilio.yza.easytotravel.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface BlankContract {
    interface View extends IView {

    }

    interface Model extends IModel {

    }
}

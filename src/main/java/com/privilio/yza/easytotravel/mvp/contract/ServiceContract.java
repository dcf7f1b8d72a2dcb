/*
 * Empty service model and view types; they add nothing to IModel or IView.
 */
package com.privilio.yza.easytotravel.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface ServiceContract {
    interface ServiceModel extends IModel {}

    interface ServiceView extends IView {}
}

package com.privilio.yza.easytotravel.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView

/**
 * Both interfaces are empty; only base IModel and IView members apply.
 */
interface CityLocateContract {

    interface Model : IModel {

    }

    interface View : IView {

    }
}

/*
 * Declares both sides of the add-car-service screen. The model fetches service categories and
 * submits a CarServiceReq, each as an RxJava stream of BaseResponse. The view receives the
 * category list and is told when adding succeeded.
 */
package com.privilio.yza.easytotravel.mvp.contract

import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse
import com.privilio.yza.easytotravel.mvp.model.entity.ServiceCategory
import com.privilio.yza.easytotravel.mvp.model.request.CarServiceReq
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import io.reactivex.Observable

/**
 * 添加车辆生活，服务
 */
interface AddCarLifeContract {

    interface Model : IModel {
        fun getServiceCategory():Observable<BaseResponse<List<ServiceCategory>>>

        fun addCarService(carServiceReq: CarServiceReq): Observable<BaseResponse<Int>>
    }

    interface View : IView {
        fun addSuccess()

        fun onGetCategory(data: List<ServiceCategory>)
    }
}

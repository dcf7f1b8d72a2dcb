/*
 * Loads the service categories and submits new car-service requests through the model, then passes
 * the results to the view. Both calls go through RxTransformers.withLoading on the root view and
 * are handled by an ErrorHandleSubscriber bound to the injected RxErrorHandler, so stream errors
 * go to that handler. A response whose isSuccess is false has its msg shown through
 * ArmsUtils.makeText on the injected Application. The lateinit fields must be filled by injection
 * before getType or addCarService runs.
 */
package com.privilio.easytotravel.mvp.presenter

import android.app.Application
import com.privilio.yza.easytotravel.app.utils.RxTransformers
import com.privilio.yza.easytotravel.mvp.contract.AddCarLifeContract
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse
import com.privilio.yza.easytotravel.mvp.model.entity.ServiceCategory
import com.privilio.yza.easytotravel.mvp.model.request.CarServiceReq
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.jess.arms.utils.ArmsUtils
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import javax.inject.Inject

@ActivityScope
class AddCarLifePresenter @Inject constructor(model: AddCarLifeContract.Model, rootView: AddCarLifeContract.View) : BasePresenter<AddCarLifeContract.Model, AddCarLifeContract.View>(model, rootView) {

    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mImageLoader: ImageLoader
    @Inject
    lateinit var mAppManager: AppManager

    override fun onDestroy() {
        super.onDestroy()
    }

    fun getType() {
        mModel.getServiceCategory().compose(RxTransformers.withLoading(mRootView)).subscribe(
            object : ErrorHandleSubscriber<BaseResponse<List<ServiceCategory>>>(mErrorHandler) {
                override fun onNext(t: BaseResponse<List<ServiceCategory>>) {
                    if (t.isSuccess) {
                        val d = t.data
                        // An empty category list is dropped here, so the view gets onGetCategory
                        // only with at least one entry and gets no call otherwise.
                        if (!d.isEmpty()) {
                            mRootView.onGetCategory(d)
                        }
                    } else {
                        ArmsUtils.makeText(mApplication, t.msg)
                    }
                }
            }
        )
    }

    fun addCarService(carServiceReq: CarServiceReq) {
        mModel.addCarService(carServiceReq).compose(RxTransformers.withLoading(mRootView)).subscribe(
            object : ErrorHandleSubscriber<BaseResponse<Int>>(mErrorHandler) {
                override fun onNext(t: BaseResponse<Int>) {
                    // The Int carried in data is never read; the success flag alone decides
                    // whether addSuccess is called.
                    if (t.isSuccess) {
                        mRootView.addSuccess()
                    } else {
                        ArmsUtils.makeText(mApplication, t.msg)
                    }
                }
            }
        )
    }

}

/*
 * Forwards each car-service call to the HomeService Retrofit interface that it gets from the
 * repository manager. Both methods return the service's Observable unchanged. Threading, loading
 * state and error handling are left to the presenter that subscribes.
 */
package com.privilio.yza.easytotravel.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.privilio.yza.easytotravel.mvp.contract.AddCarLifeContract
import com.privilio.yza.easytotravel.mvp.model.api.service.HomeService
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse
import com.privilio.yza.easytotravel.mvp.model.entity.ServiceCategory
import com.privilio.yza.easytotravel.mvp.model.request.CarServiceReq
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import io.reactivex.Observable
import javax.inject.Inject

@ActivityScope
class AddCarLifeModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), AddCarLifeContract.Model {

    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    override fun addCarService(carServiceReq: CarServiceReq): Observable<BaseResponse<Int>> {
        // The request object goes to the Retrofit call as it is, with no checks or changes here.
        return mRepositoryManager.obtainRetrofitService(HomeService::class.java).addCarService(carServiceReq)
    }

    override fun getServiceCategory(): Observable<BaseResponse<List<ServiceCategory>>>{
        return mRepositoryManager.obtainRetrofitService(HomeService::class.java).serviceCategory
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}

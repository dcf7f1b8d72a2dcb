/*
 * Supplies one page of content for a fragment-scoped list screen. It forwards page, mode and
 * typeId to CarServiceApi.getContentList and returns the resulting Observable.
 */
package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.privilio.yza.easytotravel.mvp.contract.MdcListContract;
import com.privilio.yza.easytotravel.mvp.model.api2.CarServiceApi;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.MdcListBean;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class MdcListModel extends BaseModel implements MdcListContract.Model {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public MdcListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Clears the injected references after the parent teardown, so the model keeps neither
        // Gson nor the Application.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseResponse<MdcListBean>> fetchMdcList(int page, int mode, int typeId) {
        // The three ints go through in the order page, mode, typeId. No range check is done here,
        // so the valid page numbers and mode values are whatever the endpoint accepts.
        return mRepositoryManager.obtainRetrofitService(CarServiceApi.class)
                .getContentList(page, mode, typeId);
    }
}

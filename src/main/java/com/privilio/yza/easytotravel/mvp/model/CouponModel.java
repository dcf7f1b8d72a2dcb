/*
 * Fetches the available coupons through VehicleApi.getCouponList and returns them as a list of
 * CouponBean. It is activity scoped, with no paging or caching, so each subscription makes one
 * request for the full list.
 */
package com.privilio.yza.easytotravel.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.privilio.yza.easytotravel.mvp.contract.CouponContract;
import com.privilio.yza.easytotravel.mvp.model.api2.VehicleApi;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.CouponBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * Gives one instance per activity component.
 */
@ActivityScope
public class CouponModel extends BaseModel implements CouponContract.Model {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public CouponModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseResponse<List<CouponBean>>> getCoupons() {
        // No arguments are sent, so the coupon list cannot be narrowed from this side.
        return mRepositoryManager
                .obtainRetrofitService(VehicleApi.class)
                .getCouponList();
    }
}

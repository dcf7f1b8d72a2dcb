/*
 * Loads coupons into a list adapter that the presenter owns and hands to the view. initAdapter
 * must run before loadCoupons, because the response callbacks dereference the adapter. A
 * successful response replaces the adapter contents with either every coupon or, for the caller's
 * own coupons, a filtered subset, and then switches the view to content or empty. Unsuccessful and
 * thrown results switch it to the error state.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.annotation.SuppressLint;
import android.app.Application;

import com.privilio.yza.easytotravel.app.utils.RxTransformers;
import com.privilio.yza.easytotravel.mvp.contract.CouponContract;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.CouponBean;
import com.privilio.yza.easytotravel.mvp.ui.adapter.CouponAdapter;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * ================================================
 * 优惠券
 * <p>
 * ================================================
 */
@ActivityScope
public class CouponPresenter extends BasePresenter<CouponContract.Model, CouponContract.View> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    /**
     * Created once in initAdapter with couponList as its starting data; later loads pass a fresh
     * list through setNewData instead of editing couponList.
     */
    private CouponAdapter adapter;
    private List<CouponBean> couponList = new ArrayList<>();


    @Inject
    public CouponPresenter(CouponContract.Model model, CouponContract.View view) {
        super(model, view);
    }

    /**
     * The null check makes repeated calls harmless, but it also means only the isMine value from
     * the first call reaches the adapter.
     */
    public void initAdapter(boolean isMine) {
        if (this.adapter == null) {
            adapter = new CouponAdapter(couponList,isMine);
            mRootView.setCouponAdapter(adapter);
        }
    }

    public void loadCoupons(boolean isMine) {
        mModel.getCoupons().compose(RxTransformers.withLoading(mRootView)).subscribe(new ErrorHandleSubscriber(errorHandler) {
            @SuppressLint("CheckResult")
            @Override
            public void onNext(Object o) {
                handleResponse((BaseResponse) o);
            }

            @SuppressLint("CheckResult")
            public void handleResponse(BaseResponse<List<CouponBean>> response) {
                if (response.isSuccess()) {
                    // A fresh list is built for each response, so a null data field yields an
                    // empty adapter rather than a crash.
                    List<CouponBean> showList = new ArrayList<>();
                    // No scheduler is attached, so the fromIterable chain runs synchronously and
                    // showList is complete before setNewData below.
                    if (isMine && response.getData() != null) {
                        // keep only coupons with status 1
                        Observable.fromIterable(response.getData())
                                .filter(c -> (c.getStatus() == 1))
                                .subscribe(c -> showList.add(c));
                    } else if (response.getData() != null) {
                        showList.addAll(response.getData());
                    }
                    adapter.setNewData(showList);
                    // Empty versus content is judged from the raw response data, with null
                    // counting as empty.
                    if ((response.getData() != null) && (response.getData().size() > 0)) {
                        mRootView.showContent();
                    } else {
                        mRootView.showEmpty();
                    }
                } else {
                    // An unsuccessful response leaves the adapter data as it was and hands the
                    // adapter back through updateCouponAdapter before the error state is shown.
                    mRootView.updateCouponAdapter(adapter);
                    mRootView.showError();
                }
            }

            @Override
            public void onError(Throwable t) {
                // super passes the throwable to errorHandler first. The view then receives the
                // adapter through addCouponAdapter, unlike the updateCouponAdapter call used for
                // an unsuccessful response.
                super.onError(t);
                mRootView.addCouponAdapter(adapter);
                mRootView.showError();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}

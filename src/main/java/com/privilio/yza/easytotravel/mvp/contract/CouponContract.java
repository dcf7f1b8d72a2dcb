package com.privilio.yza.easytotravel.mvp.contract;

import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.CouponBean;
import com.privilio.yza.easytotravel.mvp.ui.adapter.CouponAdapter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface CouponContract {
    interface CouponModel2 extends IModel {
        /**
         * Takes no paging arguments, unlike the other list contracts, so results arrive as one
         * list with no page selection.
         */
        Observable<BaseResponse<List<CouponBean>>> getCoupons();
    }

    /**
     * Unlike the appointment and collection views, there is no remove callback here.
     */
    interface CouponView extends IView {
        void setCouponAdapter(CouponAdapter adapter);

        void showLoadingView();

        void addCouponAdapter(CouponAdapter adapter);

        void hideLoadingView();

        void showError();

        void updateCouponAdapter(CouponAdapter adapter);
    }
}

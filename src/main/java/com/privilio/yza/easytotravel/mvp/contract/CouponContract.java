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
     * {@link CouponModel2} under the name that CouponModel, CouponPresenter and the Dagger pieces
     * use.
     */
    interface Model extends CouponModel2 {
    }

    /**
     * What CouponPresenter asks of its view. Unlike the appointment and collection views, there is
     * no remove callback here.
     */
    interface View extends IView {
        void setCouponAdapter(CouponAdapter adapter);

        void addCouponAdapter(CouponAdapter adapter);

        void showError();

        void updateCouponAdapter(CouponAdapter adapter);

        void showContent();

        void showEmpty();
    }

    interface CouponView extends View {

    }
}

/*
 * Declares the nearby-store model and view: the model asks for a list of NearbyStoreBean by
 * latitude and longitude, both passed as Strings, inside an Observable BaseResponse; the view
 * receives NearbyStoreAdapter instances and plain toast messages.
 */
package com.privilio.yza.easytotravel.mvp.contract;

import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.NearbyStoreBean;
import com.privilio.yza.easytotravel.mvp.ui.adapter.NearbyStoreAdapter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface NearbyStoreContract {
    interface NearbyStoreModel extends IModel {
        Observable<BaseResponse<List<NearbyStoreBean>>> getNearbyStores(String latitude, String longitude);
    }

    interface NearbyStoreView extends IView {
        void setStoreAdapter(NearbyStoreAdapter nearbyStoreAdapter);

        void addStoreAdapter(NearbyStoreAdapter nearbyStoreAdapter);

        void showToast(String message);
    }
}

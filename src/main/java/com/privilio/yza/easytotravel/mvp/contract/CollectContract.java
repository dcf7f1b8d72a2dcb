/*
 * Declares the collection screen's model and view: the model fetches a CollectBean by page, page
 * size and type and can add a Collect, each as an Observable of BaseResponse; the view takes
 * CollectAdapter instances and content, empty and error states.
 */
package com.privilio.yza.easytotravel.mvp.contract;

import android.app.Activity;

import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.Collect;
import com.privilio.yza.easytotravel.mvp.model.entity.CollectBean;
import com.privilio.yza.easytotravel.mvp.ui.adapter.CollectAdapter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface CollectContract {
    interface CollectModel extends IModel {
        Observable<BaseResponse<CollectBean>> getCollectList(int page, int pageSize, int type);
        /**
         * The payload here is a plain String, not an entity.
         */
        Observable<BaseResponse<String>> addCollect(Collect collect);
    }

    interface CollectView extends IView {
        void setCollectAdapter(CollectAdapter adapter);


        void addCollectAdapter(CollectAdapter adapter);


        void showError();

        void showEmpty();

        void showContent();

        void updateCollectAdapter(CollectAdapter adapter);

        void removeCollectAdapter(CollectAdapter adapter);

        /**
         * The only view method that hands an Activity back instead of receiving data.
         */
        Activity getActivity();
    }
}

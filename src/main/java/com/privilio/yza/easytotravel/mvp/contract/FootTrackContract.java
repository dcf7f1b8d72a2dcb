package com.privilio.yza.easytotravel.mvp.contract;

import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.FootTrackBean;
import com.privilio.yza.easytotravel.mvp.ui.adapter.FootTrackAdapter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface FootTrackContract {
    interface FootTrackModel2 extends IModel {
        /**
         * Uses the same int triple as the other paged contracts (page, pageSize, type). Their
         * order is not checked by the compiler.
         */
        Observable<BaseResponse<FootTrackBean>> getFootTracks(int page, int pageSize, int type);
    }

    /**
     * {@link FootTrackModel2} under the name that FootTrackModel, FootTrackPresenter and the
     * Dagger pieces use.
     */
    interface Model extends FootTrackModel2 {
    }

    /**
     * What FootTrackPresenter asks of its view. The view is handed whole adapters, including the
     * next-page and removed ones.
     */
    interface View extends IView {
        void setFootTrackAdapter(FootTrackAdapter footTrackAdapter);

        void addFootTrackAdapter(FootTrackAdapter footTrackAdapter);

        void showError();

        void updateFootTrackAdapter(FootTrackAdapter nextPageFootTrackAdapter);

        void removeFootTrackAdapter(FootTrackAdapter removeFootTrackAdapter);

        void showContent();

        void showEmpty();
    }

    interface FootTrackView extends View {

    }
}

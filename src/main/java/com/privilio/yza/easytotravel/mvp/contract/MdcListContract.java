package com.privilio.yza.easytotravel.mvp.contract;

import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.MdcListBean;
import com.privilio.yza.easytotravel.mvp.ui.adapter.MdcAdapter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * Paged list. The view keeps separate refresh, load-more and empty states.
 */
public interface MdcListContract {
    interface View extends View2 {
        void setAdapter(MdcAdapter mdcAdapter);
    }

    /**
     * The list view as MdcListFragment, MdcListPresenter and the Dagger pieces know it; the
     * fragment is handed the adapter through setupList.
     */
    interface View2 extends IView {
        void setupList(MdcAdapter mdcAdapter);

        void refreshList();

        void loadMoreList();

        void showEmptyList();
    }

    interface Model extends IModel {
        /**
         * The page number, page size and type are all passed to the server as ints.
         */
        Observable<BaseResponse<MdcListBean>> fetchMdcList(int page, int size, int type);
    }
}

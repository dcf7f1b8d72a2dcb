package com.privilio.yza.easytotravel.mvp.contract;

import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.GroupPhotoBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * Group photo screen as ConfirmPhotoPresenter sees it. The screen's model and view are
 * {@link GroupPhotoContract.GroupPhotoModel} and {@link GroupPhotoContract.GroupPhotoView}, which
 * extend these.
 */
public interface ConfirmPhotoContract {
    interface Model extends IModel {
        Observable<BaseResponse<List<GroupPhotoBean>>> getGroupPhotos();

        /**
         * The image goes as a string alongside three other strings. Argument order is unchecked,
         * and the reply is an untyped BaseResponse.
         */
        Observable<BaseResponse> uploadGroupPhoto(String name, String img, String real_name, String phone);
    }

    interface View extends IView {
        void showGroupPhotos(List<GroupPhotoBean> groupPhotos);

        /**
         * The photos went up and the stock-out they confirm is done.
         */
        void onStockOutSuccess();

        void onStockOutFailed();
    }
}

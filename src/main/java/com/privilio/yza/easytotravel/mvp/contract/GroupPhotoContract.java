package com.privilio.yza.easytotravel.mvp.contract;

import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.GroupPhotoBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface GroupPhotoContract {
    interface GroupPhotoModel extends IModel {
        Observable<BaseResponse<List<GroupPhotoBean>>> getGroupPhotos();

        /**
         * The image goes as a string alongside three other strings. Argument order is unchecked,
         * and the reply is an untyped BaseResponse.
         */
        Observable<BaseResponse> uploadGroupPhoto(String name, String img, String real_name, String phone);
    }

    interface GroupPhotoView extends IView {
        void showGroupPhotos(List<GroupPhotoBean> groupPhotos);

        void showLoadingView();

        void hideLoadingView();
    }
}

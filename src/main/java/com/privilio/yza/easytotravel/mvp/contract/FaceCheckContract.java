/*
 * Declares a face-check view and its model. fetchFaceCheckToken yields a String, the type
 * showFaceToken takes. submitFaceCheck sends a FaceCheckBean and submitFaceImage sends an image
 * string plus a disk name, both returning an untyped BaseResponse. The view adds
 * onFaceCheckSuccess without data and showFaceResult with a String.
 */
package com.privilio.yza.easytotravel.mvp.contract;

import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.FaceCheckBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface FaceCheckContract {
    interface View extends IView {
        void showFaceToken(String token);

        void onFaceCheckSuccess();

        void showFaceResult(String result);
    }

    /**
     * {@link View} under the name that LiveDetectFragment and the Dagger pieces use.
     */
    interface View2 extends View {
    }

    interface Model extends IModel {
        Observable<BaseResponse> submitFaceCheck(FaceCheckBean faceCheckBean);
        Observable<BaseResponse> submitFaceImage(String image, String diskName);
        Observable<BaseResponse<String>> fetchFaceCheckToken();
    }
}

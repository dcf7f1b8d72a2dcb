/*
 * Declares a version-check view and its model: fetchVersion takes no argument and yields a
 * VersionBean, the type showVersion accepts. The view also hands out an Activity through
 * getActivityContext.
 */
package com.privilio.yza.easytotravel.mvp.contract;

import android.app.Activity;

import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.VersionBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface VersionContract {
    interface View extends IView {
        void showVersion(VersionBean versionBean);

        Activity getActivityContext();
    }

    /**
     * {@link View} under the name that MainActivity and the Dagger pieces use.
     */
    interface View2 extends View {
    }

    interface Model extends IModel {
        Observable<BaseResponse<VersionBean>> fetchVersion();
    }
}

package com.privilio.yza.easytotravel.mvp.contract;

import android.app.Activity;

import com.privilio.yza.easytotravel.mvp.model.entity.User;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

import java.util.List;

/**
 * <p>描述:contract方法类,可以理解为View和Model交互的协议类</p>
 */
public interface PermissionContract {
    interface View extends View2 {
        Activity getHostActivity();
    }

    /**
     * The view as UserActivity, UserPresenter and the Dagger pieces know it. It supplies the
     * RxPermissions instance and the host Activity needed for requests.
     */
    interface View2 extends IView {
        RxPermissions getRxPermissions();

        void onPermissionGranted();

        void onPermissionDenied();

        Activity getActivity();
    }

    interface Model extends IModel {
        /**
         * Returns a plain List<User> with no BaseResponse wrapper.
         */
        Observable<List<User>> fetchUsers(int since, boolean update);
    }
}

/*
 * Declares the configuration-group model and view: the model looks up a list of ConfigGroupBean by
 * a String key, wrapped in an Observable BaseResponse, and the view receives that list whole.
 */
package com.privilio.yza.easytotravel.mvp.contract;

import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.ConfigGroupBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface ConfigGroupContract {
    interface ConfigGroupModel extends IModel {
        Observable<BaseResponse<List<ConfigGroupBean>>> getConfigGroups(String key);
    }

    interface ConfigGroupView extends IView {
        void showConfigGroups(List<ConfigGroupBean> groups);
    }
}

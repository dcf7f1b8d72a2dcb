/*
 * Declares a tag view and a model with one request: fetchShowTags takes an int type and yields
 * ShowTag lists, the element type showTags accepts.
 */
package com.privilio.yza.easytotravel.mvp.contract;

import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.ShowTag;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface ShowTagContract {
    interface View extends IView {
        void showTags(List<ShowTag> showTags);
    }

    /**
     * {@link View} under the name that ShowTagActivity and the Dagger pieces use.
     */
    interface View2 extends View {
    }

    interface Model extends IModel {
        Observable<BaseResponse<List<ShowTag>>> fetchShowTags(int type);
    }
}

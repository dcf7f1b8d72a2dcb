/*
 * Declares a test view of twelve callbacks and a model of two requests. The view pairs opposite
 * calls, showTestTips with hideTestTips and disableTestButton with enableTestButton, and only
 * fillTestForm, showTestText and showTestError take a String. submitTest sends a TestBean and
 * returns an untyped BaseResponse. fetchTestResult takes a disk name and an int code and yields a
 * BaseResponse of EmptyResult.
 */
package com.privilio.yza.easytotravel.mvp.contract;

import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.EmptyResult;
import com.privilio.yza.easytotravel.mvp.model.entity.TestBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface TestContract {
    interface View extends IView {
        void showTestDone();

        void fillTestForm(String answer);

        void showTestTips();

        void hideTestTips();

        void showTestText(String text);

        void clearTestForm();

        void disableTestButton();

        void showTestError(String text);

        void resetTest();

        void enableTestButton();

        void dismissTest();

        void showTestStart();
    }

    /**
     * {@link View} under the name that QualityTestFragment and the Dagger pieces use.
     */
    interface View2 extends View {
    }

    interface Model extends IModel {
        Observable<BaseResponse> submitTest(TestBean testBean);
        Observable<BaseResponse<EmptyResult>> fetchTestResult(String diskName, int code);
    }
}

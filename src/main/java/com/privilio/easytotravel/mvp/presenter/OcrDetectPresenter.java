/*
 * Drives four customer ID calls against the model: reading the stored CstmIDBean, submitting an
 * edited one, fetching a token, and checking identity for an id and an amount. Each call passes
 * the data of a successful response to a matching view method, and request errors go to the
 * RxErrorHandler. For a failed response, the read, submit and check calls show the server message
 * through ArmsUtils.makeText with the application context, while the token call does nothing. The
 * calls share no state, and the presenter enforces no order between them.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;

import com.privilio.yza.easytotravel.app.utils.RxTransformers;
import com.privilio.yza.easytotravel.mvp.contract.CstmIdContract;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.CstmIDBean;
import com.privilio.yza.easytotravel.mvp.model.entity.IdentifyBean;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class OcrDetectPresenter extends BasePresenter<CstmIdContract.Model, CstmIdContract.View2> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;


    @Inject
    public OcrDetectPresenter(CstmIdContract.Model model, CstmIdContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * 获取用户身份证信息
     */
    public void loadIdCardInfo() {
        mModel.fetchCstmId()
                .compose(RxTransformers.withLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<CstmIDBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<CstmIDBean> response) {
                        // On success the data is passed to the view. Otherwise the server message
                        // is shown through ArmsUtils.d with the application context.
                        if (response.isSuccess()){
                            mRootView.showCstmId(response.getData());
                        }else{
                            // getMsg is shown as returned. The view gets no call, so it keeps
                            // whatever data it already had.
                            ArmsUtils.makeText(application,response.getMsg());
                        }
                    }
                });
    }

    /**
     * 上传用户身份证信息
     */
    public void submitIdCardInfo(CstmIDBean cstmIDBean) {
        // The bean is sent as given. Only the String data of a successful response reaches the
        // view, through showIdMessage.
        mModel.submitCstmId(cstmIDBean)
                .compose(RxTransformers.withLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        if (response.isSuccess()){
                            mRootView.showIdMessage(response.getData());
                        }else{
                            ArmsUtils.makeText(application,response.getMsg());
                        }
                    }
                });
    }

    /**
     * 获取Token
     */
    public void loadToken() {
        // Unlike the other three calls, this one uses withoutLoading, and a failed response is
        // dropped without any message.
        mModel.fetchIdToken()
                .compose(RxTransformers.withoutLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        if (response.isSuccess()){
                            mRootView.showToken(response.getData());
                        }
                    }
                });
    }

    /**
     * 身份比对信息
     */
    public void checkIdentity(String id,int money) {
        // id and money are forwarded unchanged to fetchIdentify; money stays an int and is not
        // converted here.
        mModel.fetchIdentify(id,money)
                .compose(RxTransformers.withLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<IdentifyBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<IdentifyBean> response) {
                        if (response.isSuccess()){
                            mRootView.showIdentify(response.getData());
                        }else{
                            ArmsUtils.makeText(application,response.getMsg());
                        }
                    }
                });
    }

    /**
     * Runs after the base class teardown. application is nulled here, so the ArmsUtils.d message calls
     * above need it set while requests are pending.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}

/*
 * Activity-scoped presenter for identity certification. It validates a name, card number and phone
 * number before submitting them with an image url, and it can load the stored certification
 * record. submitCertification checks in a fixed order: empty fields first, then the card number
 * through CheckUtils.isIdCard, then the phone through CheckUtils.isPhone. Only when all three pass
 * does it call postCertification. Both requests run through the view-bound loading transformer and
 * an ErrorHandleSubscriber tied to the injected RxErrorHandler.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.privilio.yza.easytotravel.app.utils.CheckUtils;
import com.privilio.yza.easytotravel.app.utils.RxTransformers;
import com.privilio.yza.easytotravel.mvp.contract.CstmIdContract2;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.CstmIDBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class CertificationPresenter extends BasePresenter<CstmIdContract2.CstmIdModel,CstmIdContract2.CstmIdView> {

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public CertificationPresenter(CstmIdContract2.CstmIdModel model,CstmIdContract2.CstmIdView view) {
        super(model,view);
    }


    /**
     * Only the first failing check has any effect, and later checks are skipped. url is not
     * checked at all and is passed on as given, even when empty or null.
     */
    public void submitCertification(String name, String cardNo, String phoneNo, String url) {

        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(cardNo) || TextUtils.isEmpty(phoneNo)) {
            // a required field is missing
            mRootView.showError();
        }else if (!CheckUtils.isIdCard(cardNo)) {
            // ID card number is invalid
            mRootView.hideLoading();
        }else if (!CheckUtils.isPhone(phoneNo)) {
            // phone number is invalid
            mRootView.showLoading();
        }else {
            postCertification(name, cardNo, phoneNo, url);
        }

    }

    /**
     * Builds the request only after submitCertification has accepted the three user values; stream
     * errors go to the RxErrorHandler rather than the branches below.
     */
    private void postCertification(String name, String cardNo, String phoneNo, String url) {

        // Besides the name, card number and phone number, the model receives the fixed string
        // argument "4.2.10", placed before url.
        mModel.submitCstm(name,cardNo,phoneNo,"4.2.10",url)
                .compose(RxTransformers.<BaseResponse>withLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isSuccess()) {
                            mRootView.navigateBack();
                        }else {
                            mRootView.showSuccess();
                        }
                    }
                });
    }


    /**
     * Reads the stored certification data. On success it goes to showCstmId; a failed response
     * shows its message as a toast with the application context.
     */
    public void loadCertificationInfo() {
        mModel.getCstmId()
                .compose(RxTransformers.<BaseResponse<CstmIDBean>>withLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<CstmIDBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<CstmIDBean> response) {
                        if (response.isSuccess()) {
                            mRootView.showCstmId(response.getData());
                        } else {
                            ArmsUtils.makeText(application,response.getMsg());
                        }
                    }
                });
    }

    /**
     * Clears the injected fields after the base teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        errorHandler = null;
        appManager = null;
        imageLoader = null;
        application = null;
    }

}

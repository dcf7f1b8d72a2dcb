/*
 * Coordinates start-up work for a main screen. A version check passes a successful result to the
 * view. A runtime-permission request saves each result and then starts the device-information SDK
 * and location. Location fixes leave the class only as ChooseCityEvent posts on the default
 * EventBus, and the SDK token leaves only through SpHelper under "TOKEN_KEY". The presenter
 * registers itself as the SDK listener before initialising and unregisters in onDestroy, so later
 * results are not sent to it.
 */
package com.privilio.easytotravel.mvp.presenter;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.bqs.risk.df.android.BqsDF;
import com.bqs.risk.df.android.BqsParams;
import com.bqs.risk.df.android.OnBqsDFListener;
import com.privilio.yza.easytotravel.app.LocationHelper;
import com.privilio.yza.easytotravel.app.utils.RxTransformers;
import com.privilio.yza.easytotravel.app.utils.SpHelper;
import com.privilio.yza.easytotravel.mvp.contract.VersionContract;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.VersionBean;
import com.privilio.yza.easytotravel.mvp.model.event.ChooseCityEvent;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

@ActivityScope
public class MainPresenter extends BasePresenter<VersionContract.Model, VersionContract.View2> implements OnBqsDFListener {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;
    @Inject
    RxPermissions rxPermissions;

    @Inject
    public MainPresenter(VersionContract.Model model, VersionContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * 版本更新
     */
    public void checkVersion() {
        // A response that is not successful is dropped without telling the view. Request errors go
        // to the injected RxErrorHandler through ErrorHandleSubscriber.
        mModel.fetchVersion()
                .compose(RxTransformers.withoutLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<VersionBean>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<VersionBean> response) {
                        if (response.isSuccess()) {
                            mRootView.showVersion(response.getData());
                        }
                    }
                });
    }

    @SuppressLint("CheckResult")
    public void requestPermissions() {
        // requestEach emits one Permission per requested name, so handlePermission runs once for
        // every result, whether granted or not.
        rxPermissions
                .requestEach(BqsDF.getInstance().getRuntimePermissions(true, true, true))
                .subscribe(this::handlePermission);
    }

    /**
     * The granted flag is only saved, keyed by the permission name. SDK initialisation and the
     * location start run whatever its value is, once per emitted result.
     */
    private void handlePermission(Permission permission) throws Exception {
        initRiskSdk();
        SpHelper.getInstance().putBoolean(permission.name, permission.granted);
        LocationHelper locationHelper = LocationHelper.getInstance();
        locationHelper.startLocation().setListener(MainPresenter::postChooseCityEvent);
    }


    /**
     * A null fix is ignored. Otherwise the city and province are posted in a ChooseCityEvent whose
     * first argument is true.
     */
    private static void postChooseCityEvent(BDLocation location) {
        if (location == null) {
            return;
        }
        ChooseCityEvent event = new ChooseCityEvent(true, location.getCity(), location.getProvince());
        EventBus.getDefault().post(event);
    }

    // 配置设备信息采集SDK，并在单独的线程中初始化
    private void initRiskSdk() {
        // When BqsDF.getInstance().canInitBqsSDK() is false, nothing is registered and no init thread is started.
        if (!BqsDF.getInstance().canInitBqsSDK()) {
            return;
        }

        // Registers this presenter as the OnBqsDFListener callback before init starts, so both result
        // callbacks below can be delivered.
        BqsDF.getInstance().setOnBqsDFListener(this);
        BqsParams config = new BqsParams();
        config.setPartnerId("YOUR_PARTNER_ID");
        config.c(true);
        config.a(true);
        config.d(true);
        config.e(true);

        // initialize runs on its own HandlerThread rather than on the calling thread. Calling quit
        // after initialize returns stops the looper, so the thread ends after this single task.
        final HandlerThread handlerThread = new HandlerThread(
                "BqsDF_init_thread");
        handlerThread.start();
        Looper looper = handlerThread.getLooper();
        Handler handler = new Handler(looper);
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The view's activity context is read when the task runs on the new thread, not
                // when it is posted.
                BqsDF.getInstance().initialize(mRootView.getActivityContext(), config);
                handlerThread.quit();
            }
        });
    }

    /**
     * Success callback: the token string is written to SpHelper under "TOKEN_KEY".
     */
    @Override
    public void a(String tokenKey) {
        Log.e("BqsRisk", "白骑士SDK采集设备信息成功");
        SpHelper.getInstance().putString("TOKEN_KEY", tokenKey);
    }

    /**
     * Failure callback: it only logs the result code and description; nothing is stored and the
     * view is not told.
     */
    @Override
    public void a(String s, String s1) {
        Log.e("BqsRisk", "白骑士SDK采集设备信息失败 resultCode=" + s + " resultDesc=" + s1);
    }

    @Override
    public void onDestroy() {
        // The listener is cleared before the base teardown, so this presenter is no longer
        // registered for SDK results.
        BqsDF.getInstance().setOnBqsDFListener(null);
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}

/*
 * Runs the face liveness step of a multi-step flow: it collects the user's address, then drives
 * the liveness SDK and hands the result to the presenter for checking. Start-up requests phone,
 * location and storage permissions and, once they are granted, records the located address. The
 * detect button asks the presenter to start. When showFaceToken receives a token, camera
 * permission gates preDetect; its finish callback starts detection, and the detection finish
 * callback submits a FaceCheckBean carrying the address, file, token and flowId. A passed check
 * moves the host to index 2, failed checks are counted, and the fifth failure closes the activity.
 */
package com.privilio.yza.easytotravel.mvp.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.app.LocationHelper;
import com.privilio.yza.easytotravel.app.utils.LoadingDialogHelper;
import com.privilio.yza.easytotravel.di.component.DaggerLiveDetectComponent;
import com.privilio.yza.easytotravel.di.module.LiveDetectModule;
import com.privilio.yza.easytotravel.mvp.contract.FaceCheckContract;
import com.privilio.yza.easytotravel.mvp.model.entity.FaceCheckBean;
import com.privilio.easytotravel.mvp.presenter.LiveDetectPresenter;
import com.privilio.yza.easytotravel.mvp.ui.listener.OnIndexChangedListener;
import com.megvii.meglive_sdk.listener.DetectCallback;
import com.megvii.meglive_sdk.listener.PreCallback;
import com.megvii.meglive_sdk.manager.MegLiveManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import org.simple.eventbus.Subscriber;

public class LiveDetectFragment extends BaseFragment<LiveDetectPresenter> implements FaceCheckContract.View2,
        DetectCallback, PreCallback {

    /**
     * The attached activity, which is told to move to index 2 when the check passes.
     */
    private OnIndexChangedListener host;

    /**
     * 通过此方法可获得 {@link LiveDetectFragment} 对象
     */
    public static LiveDetectFragment newInstance() {
        LiveDetectFragment fragment = new LiveDetectFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerLiveDetectComponent //如找不到该类,请编译一下项目
                .builder()
                .initialize(appComponent)
                .liveDetectModule(new LiveDetectModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException unless the hosting activity implements
        // OnIndexChangedListener.
        host = (OnIndexChangedListener) context;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_live_detect, container, false);
    }

    private MegLiveManager megLiveManager;
    /**
     * Fallback address text sent with the check when location never yields a non-empty address.
     */
    private String locationInfo = "获取用户定位信息失败";

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        megLiveManager = MegLiveManager.getInstance();
        // megLiveManager is set here, before any detection can begin, because preDetect and
        // startDetect are called on it later.
        requestPermissions();
    }

    /**
     * 权限申请
     */
    @SuppressLint("CheckResult")
    private void requestPermissions() {
        new RxPermissions(this)
                .request(
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        // RxPermissions emits true only when every requested permission is
                        // granted; otherwise location is never started and locationInfo keeps its
                        // fallback text.
                        if (granted) {
                            //允许权限
                            LocationHelper.getInstance().startLocation().setListener(bdLocation -> onLocation(bdLocation));
                        }
                    }

                    private void onLocation(BDLocation bdLocation) {
                        // A null location or an empty address leaves the earlier value in place.
                        if (bdLocation != null && !TextUtils.isEmpty(bdLocation.getAddrStr())) {
                            locationInfo = bdLocation.getAddrStr();
                        }
                    }
                });
    }

    @OnClick(R.id.btn_detect)
    public void onNext() {
        // Only asks the presenter; detection itself starts later through showFaceToken.
        mPresenter.requestLiveDetect();
    }

    @Override
    public void b_() {
        LoadingDialogHelper.getInstance().show(getContext());
    }

    @Override
    public void d_() {
        LoadingDialogHelper.getInstance().dismiss();
    }

    @Override
    public void a_(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void a(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void e_() {

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    private void showLoadingDialog() {
        LoadingDialogHelper.getInstance().show(getContext());
    }

    @Override
    public void onPreStart() {
        // Posted to the UI thread so the dialog is shown from the main thread, whatever thread the
        // SDK callback runs on.
        getActivity().runOnUiThread(() -> showLoadingDialog());
    }

    private static void dismissLoading() {
        LoadingDialogHelper.getInstance().dismiss();
    }

    @Override
    public void onPreFinish(String token, int code, String message) {
        getActivity().runOnUiThread(() -> dismissLoading());
        // Only code 1000 goes on to detection; any other result ends the attempt silently after
        // the dialog closes.
        if (code == 1000) {
            // 启动检测
            megLiveManager.startDetect(this);
        }
    }

    @Override
    public void onDetectFinish(String token, int code, String message, String file) {
        // Any code other than 1000 drops the result without notice.
        if (code == 1000) {
            // 上传后台验证
            FaceCheckBean bean = new FaceCheckBean();
            bean.setFaceAddr(locationInfo);
            bean.setFaceFile(file);
            bean.setFaceToken(token);
            // flowId stays null unless receiveFlowId has run before this point.
            bean.setFlowId(flowId);
            mPresenter.submitFaceCheck(bean);
        }
    }

    private String flowId;

    /**
     * 接收flowId
     */
    @Subscriber
    public void receiveFlowId(String id) {
        // Delivered through the event bus, and the last value received wins.
        flowId = id;
    }

    @SuppressLint("CheckResult")
    @Override
    public void showFaceToken(String faceToken) {
        // Camera permission is asked for each time a token arrives; if it is refused, preDetect is
        // skipped and nothing further happens.
        new RxPermissions(getActivity())
                .request(Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            //允许权限
                            megLiveManager.preDetect(getContext(), faceToken, LiveDetectFragment.this);
                        }
                    }
                });
    }

    /**
     * 识别成功
     */
    @Override
    public void onFaceCheckSuccess() {
        ArmsUtils.makeText(getContext(), "识别成功");
        host.onIndexChanged(2);
    }

    private int failCount;

    /**
     * 实名认证不通过
     */
    @Override
    public void showFaceResult(String result) {
        // The count lives as long as this fragment instance and is never reset, not even by a
        // success. For example, calls one to four show the result as a toast, and the fifth shows
        // the fixed message and finishes the activity.
        failCount++;
        if (failCount < 5) {
            ArmsUtils.makeText(getContext(), result);
        } else {
            ArmsUtils.makeText(getContext(), "抱歉，您的认证不通过！请联系客服处理！");
            getActivity().finish();
        }
    }
}

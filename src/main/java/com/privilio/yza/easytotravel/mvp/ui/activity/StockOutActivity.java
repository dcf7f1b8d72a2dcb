/*
 * Shows one order's vehicle details and its stock-out progress, and starts each remaining
 * stock-out task. initData reads the serialized order, fills the detail views and, once
 * permissions are granted, starts a location request whose address is kept for later submission.
 * Each onResume asks the presenter for the current state. showOutState stores that state and flow
 * id, and relabels the contract, VIN and photo entries. The click handlers check the stored order
 * and state before opening the signing flow, the VIN camera or the photo confirmation. A VIN read
 * by the camera comes back through onActivityResult and is submitted together with the last known
 * address.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.app.LocationHelper;
import com.privilio.yza.easytotravel.app.utils.HostConfig;
import com.privilio.yza.easytotravel.app.utils.LoadingDialogHelper;
import com.privilio.yza.easytotravel.di.component.DaggerStockOutComponent;
import com.privilio.yza.easytotravel.di.module.StockOutModule;
import com.privilio.yza.easytotravel.mvp.contract.OutStateContract;
import com.privilio.yza.easytotravel.mvp.model.OptionData;
import com.privilio.yza.easytotravel.mvp.model.entity.OrderDetailsBean;
import com.privilio.yza.easytotravel.mvp.model.entity.OutStateBean;
import com.privilio.yza.easytotravel.mvp.model.event.FinishEvent;
import com.privilio.easytotravel.mvp.presenter.StockOutPresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.kernal.smartvision.ocr.CameraActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.List;

import org.simple.eventbus.Subscriber;

import static com.jess.arms.utils.Preconditions.checkNotNull;

/**
 * 车辆出库页面
 */
public class StockOutActivity extends BaseActivity<StockOutPresenter> implements OutStateContract.View {
    @BindView(R.id.tv_brand)
    TextView tvBrand;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_contract_status)
    TextView tvContractStatus;
    @BindView(R.id.tv_vin_status)
    TextView tvVinStatus;
    @BindView(R.id.tv_photo_status)
    TextView tvPhotoStatus;
    @BindView(R.id.tv_bills_status)
    TextView tvBillsStatus;
    @BindView(R.id.iv_car_img)
    ImageView ivCarImg;
    /**
     * Request codes that tell onActivityResult which started screen is returning; only
     * REQUEST_CAMERA results are handled there.
     */
    public static final int REQUEST_CAMERA = 101;
    public static final int REQUEST_CONFIRM_PHOTO = 102;
    private OrderDetailsBean orderDetails;
    private String applyNo;
    private String flowId;
    /**
     * Default text submitted with a VIN when no non-empty address has been received from the
     * location listener.
     */
    private String locationText = "获取用户定位信息失败";
    private OutStateBean outState;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerStockOutComponent.builder().configure(appComponent).stockOutModule(new StockOutModule(this)).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_stock_out;
    }

    @SuppressLint("CheckResult")
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The order comes in as a Serializable extra under "bean"; without it the screen shows
        // nothing and starts no location request.
        orderDetails = (OrderDetailsBean) getIntent().getSerializableExtra("bean");
        if (orderDetails == null) {
            return;
        }
        applyNo = orderDetails.getApplyNo();
        showOrderDetails(orderDetails);
        requestLocation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the state on every resume, so labels refresh after returning from the signing
        // flow, the camera or photo confirmation.
        mPresenter.loadStockOutState(applyNo);
    }

    private void showOrderDetails(OrderDetailsBean bean) {
        tvBrand.setText(bean.getBrandName());
        tvType.setText(bean.getCarmodelName());
        tvCompany.setText(bean.getOrgName());
        tvTime.setText(bean.getCreateOrderDate());
        tvOrderStatus.setText(bean.getBizStatusText());
        // The picture URL is the configured space base URL followed by the order's relative
        // picture path; the placeholder covers loading, an empty URL and errors.
        ArmsUtils.obtainAppComponentFromContext(this).imageLoader().loadImage(this, ImageConfigImpl.builder().isCrossFade(true).placeholder(R.drawable.ic_placeholder_list).fallback(R.drawable.ic_placeholder_list)
                .errorPic(R.drawable.ic_placeholder_list).url(HostConfig.getInstance().getSpaceBaseUrl() + bean.getTopPictureUrl())
                .imageView(ivCarImg).build());
    }

    /**
     * 请求定位
     */
    @SuppressLint("CheckResult")
    private void requestLocation() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions emits a single true only when every listed permission is granted, so
        // denying any of them skips location entirely.
        rxPermissions.request(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE,  Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                requestLocationIfGranted(granted);
            }

            public void requestLocationIfGranted(Boolean granted) throws Exception {
                if (granted) {
                    LocationHelper.getInstance().startLocation().setListener(location -> saveLocation(location));
                }
            }

            private void saveLocation(BDLocation location) {
                // Only a non-empty address replaces the stored text, so an earlier good address is
                // never overwritten by an empty result.
                if (location != null && !TextUtils.isEmpty(location.getAddrStr())) {
                    locationText = location.getAddrStr();
                }
            }
        });
    }

    /**
     * 点击签约
     */
    @OnClick(R.id.tv_contract_status)
    public void signContract() {
        if (outState == null)
            return;
        // Orders whose business status is in the product code list may always open signing; for
        // other orders signing opens only when contract status is 0 or below. Example: status
        // outside the list with contract status 2 shows the "not allowed" toast, while contract
        // status 0 opens the flow with isFinish true.
        if (OptionData.getProductCodes().contains(orderDetails.getBizStatus())) {
            // isFinish is true when contract status is 0 or below, which makes the signing flow
            // open directly on its contract page.
            startSmartStockOut("base", outState.getContractStatus() <= 0);
        } else if (outState.getContractStatus() > 0) {
            ArmsUtils.makeText(this, "当前状态不可以操作");
        } else {
            startSmartStockOut("base", outState.getContractStatus() <= 0);
        }

    }

    /**
     * 开始智能出库操作
     */
    private void startSmartStockOut(String type, boolean isFinish) {
        if (outState == null)
            return;
        // Fewer than 5 face checks lets the flow open; at 5 or more only a message appears, for
        // example 4 opens it and 5 does not.
        if (outState.getFaceCheckNum() < 5) {
            Intent intent = new Intent(this, SmartStockOutActivity.class);
            intent.putExtra("type", type);
            intent.putExtra("applyNo", applyNo);
            intent.putExtra("flowId", flowId);
            intent.putExtra("isFinish", isFinish);
            startActivity(intent);
        } else {
            ArmsUtils.makeText(this, "抱歉，您的认证不通过！请联系客服处理！");
        }
    }

    /**
     * 识别车架号
     */
    @OnClick(R.id.tv_vin_status)
    public void vinDetect() {
        if (orderDetails == null)
            return;
        // VIN scanning is offered only for business statuses in the product code list, and only
        // after camera and storage permissions are all granted.
        if (OptionData.getProductCodes().contains(orderDetails.getBizStatus())) {
            RxPermissions rxPermissions = new RxPermissions(this);
            rxPermissions.request(Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> startCamera(granted));
        } else {
            ArmsUtils.makeText(this, "当前状态不可以操作");
        }
    }

    /**
     * 开始拍照
     */
    private void startCamera(Boolean granted) throws Exception {
        // A denied request does nothing; the user has to tap again to be asked again.
        if (granted) {
            Intent intent = new Intent(this, CameraActivity.class);
            startActivityForResult(intent, REQUEST_CAMERA);
        }
    }


    @OnClick(R.id.tv_photo_status)
    public void confirmPhoto() {
        if (orderDetails == null)
            return;
        // Photo confirmation uses the separate limited code list; the org id is passed as a
        // string, for example 12 becomes "12".
        if (OptionData.getLimitedProductCodes().contains(orderDetails.getBizStatus())) {
            Intent intent = new Intent(this, ConfirmPhotoActivity.class);
            intent.putExtra("org", orderDetails.getOrgId() + "");
            startActivityForResult(intent, REQUEST_CONFIRM_PHOTO);
        } else {
            ArmsUtils.makeText(this, "当前状态不可以操作");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three checks are needed: a cancelled camera returns no data, and results from the
        // photo screen share this callback.
        if (resultCode == RESULT_OK && data != null && requestCode == REQUEST_CAMERA) {
            List<String> recogResult = data.getStringArrayListExtra("recogResult");
            // Only the first recognized string is taken as the VIN.
            if (!recogResult.isEmpty()) {
                String vinCode = recogResult.get(0);
                mPresenter.submitStockOut(applyNo, locationText, vinCode);
            }
        }
    }

    @Subscriber
    public void onEventMainThread(FinishEvent event) {
        b.a.b_2.c("StockOutActivity onEventMainThread ");
        // Any FinishEvent naming this class's simple name closes this screen; the loop stops at
        // the first match.
        String[] finishActivitys = event.finishActivitys;
        for (String finishActivity : finishActivitys) {
            if (StockOutActivity.class.getSimpleName().equals(finishActivity)) {
                killMyself();
                break;
            }
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showLoading() {
        LoadingDialogHelper.getInstance().show(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogHelper.getInstance().dismiss();
    }

    @Override
    public void showOutState(OutStateBean outState) {
        // Stored state and flow id gate the click handlers and are passed on to the signing flow.
        this.outState = outState;
        flowId = outState.getFlowId();
        // Contract status 0 or below is shown as signed in grey; a positive status invites signing
        // in blue.
        if (outState.getContractStatus() <= 0) {
            tvContractStatus.setText("签署成功");
            tvContractStatus.setTextColor(ArmsUtils.getColor(this, R.color.text_third));
        } else {
            tvContractStatus.setText("去签署");
            tvContractStatus.setTextColor(ArmsUtils.getColor(this, R.color.text_blue));
        }
        // Once the VIN check status is non-zero, the entry shows the frame number and is made
        // non-clickable, so its click handler no longer fires.
        if (outState.getVinCheckStatus() == 0) {
            tvVinStatus.setClickable(true);
            tvVinStatus.setText("去识别");
            tvVinStatus.setTextColor(ArmsUtils.getColor(this, R.color.text_blue));
        } else {
            tvVinStatus.setClickable(false);
            tvVinStatus.setText("车架号:" + outState.getFrameNo());
            tvVinStatus.setTextColor(ArmsUtils.getColor(this, R.color.text_third));
        }
        // A photo status of 0 leaves the entry clickable as pending; any other value marks it
        // confirmed and disables the click.
        if (outState.getGroupPhotoStatus() == 0) {
            tvPhotoStatus.setClickable(true);
            tvPhotoStatus.setText("待确认");
            tvPhotoStatus.setTextColor(ArmsUtils.getColor(this, R.color.text_blue));
        } else {
            tvPhotoStatus.setClickable(false);
            tvPhotoStatus.setText("已确认");
            tvPhotoStatus.setTextColor(ArmsUtils.getColor(this, R.color.text_third));
        }
    }

    @Override
    public void showOutStateError(String message) {
        ArmsUtils.makeText(this, message);
        // Each error response triggers another state load right after the message is shown.
        mPresenter.loadStockOutState(applyNo);
    }

    /**
     * The presenter has already toasted the server message; the user logs in again and this
     * screen closes.
     */
    @Override
    public void onSessionExpired() {
        LoginActivity.start(this);
        killMyself();
    }
}

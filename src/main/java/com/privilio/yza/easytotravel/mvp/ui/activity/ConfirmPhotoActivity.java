/*
 * Shows a two-column grid of group photos loaded through the presenter and lets the user confirm a
 * stock-out submission together with the device position. initData builds the grid, asks the
 * presenter for photos and requests permissions; once they are granted, a location listener fills
 * latitude, longitude and address. Pressing confirm opens a dialog whose confirm button submits
 * through the presenter, with fixed fallbacks for any missing position data. The presenter then
 * calls onStockOutSuccess or onStockOutFailed, which set the result code and close the dialog; on
 * success the screen hands over to the result screen.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.baidu.location.BDLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.app.LocationHelper;
import com.privilio.yza.easytotravel.app.utils.LoadingDialogHelper;
import com.privilio.yza.easytotravel.di.component.ConfirmPhotoComponent;
import com.privilio.yza.easytotravel.di.module.ConfirmPhotoModule;
import com.privilio.yza.easytotravel.mvp.contract.GroupPhotoContract;
import com.privilio.yza.easytotravel.mvp.model.entity.GroupPhotoBean;
import com.privilio.yza.easytotravel.mvp.model.event.FinishEvent;
import com.privilio.easytotravel.mvp.presenter.ConfirmPhotoPresenter;
import com.privilio.yza.easytotravel.mvp.ui.adapter.GroupPhotoAdapter;
import com.privilio.yza.easytotravel.mvp.ui.widget.GridSpacingItemDecoration;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class ConfirmPhotoActivity extends BaseActivity<ConfirmPhotoPresenter> implements GroupPhotoContract.GroupPhotoView{


    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;

    private GroupPhotoAdapter photoAdapter;

    /**
     * Starts empty and is filled only by showGroupPhotos; it is the list given to the adapter, and
     * onPhotoClick reads from it by adapter position.
     */
    private List<GroupPhotoBean> photos = new ArrayList<>();
    private MaterialDialog confirmDialog;

    //定位失败时使用的默认经纬度
    private String defaultLatitude = "31.838289";
    private String defaultLongitude = "80.268528";
    private String latitude;
    private String longitude;
    private String address;

    private int successResultCode = 100;//提交出库成功返回的结果码
    private int failResultCode = -100;//提交出库失败返回的结果码

    /**
     * Taken from the "org" intent extra in initData and forwarded unchanged with each submission;
     * it is null if the extra is absent.
     */
    private String orgCode;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        ConfirmPhotoComponent.builder()
                .initialize(appComponent)
                .module(new ConfirmPhotoModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_confirm_photo;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        orgCode = getIntent().getStringExtra("org");
        // Two columns, with 15dp spacing converted to pixels for this device; the column count
        // given to the decoration matches the layout manager's.
        final GridLayoutManager manager = new GridLayoutManager(this, 2);
        rvPhoto.setLayoutManager(manager);
        rvPhoto.addItemDecoration(new GridSpacingItemDecoration(2, ArmsUtils.dip2px(this, 15.0F), false));
        photoAdapter = new GroupPhotoAdapter(photos);
        rvPhoto.setAdapter(photoAdapter);
        photoAdapter.setOnItemClickListener(this::onPhotoClick);

        // Permissions are requested after the photo load is started; the location fields stay null
        // until both the grant and a location fix have arrived.
        mPresenter.loadGroupPhotos();

        requestPermissions();
    }

    private void onPhotoClick(BaseQuickAdapter adapter, View view, int position) {
        // An empty url list skips the preview; the item is looked up by position in photos, so
        // photos must match the adapter's data.
        List<String> urls = photos.get(position).getUrls();
        if (urls.isEmpty()) {
            return;
        }

        Intent intent = new Intent(this, PhotoPreviewActivity.class);
        // The cast lets the list go into the intent as a Serializable extra under the key "urls"
        // for PhotoPreviewActivity.
        intent.putExtra("urls", (Serializable) urls);

        startActivity(intent);
    }

    @SuppressLint("CheckResult")
    private void requestPermissions() {
        final RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions emits one Boolean for this request, true only when all five permissions
        // are granted, so a single denial means no location is started.
        rxPermissions.request(
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                onPermissionResult((Boolean) o);
            }

            public void onPermissionResult(Boolean granted) throws Exception {
                if (granted) {
                    // this::onLocationReceived refers to the anonymous Consumer's own method,
                    // which writes the activity's location fields.
                    LocationHelper.getInstance()
                            .startLocation()
                            .setListener(this::onLocationReceived);
                }
            }

            private void onLocationReceived(BDLocation location) {
                // A null fix leaves any earlier values in place; submitOrder falls back to
                // defaults for whatever is still empty.
                if (location == null) {
                    return;
                }

                latitude = String.valueOf(location.getLatitude());
                longitude = String.valueOf(location.getLongitude());
                address = location.getAddrStr();
            }
        });
    }

    @Override
    public void b_() {
        LoadingDialogHelper.reshow(this);
    }

    @Override
    public void d_() {
        LoadingDialogHelper.dismissLoading();
    }

    @OnClick(R.id.btn_confirm)
    public void confirmOut() {
        // A new dialog is built on every tap; confirmDialog refers to the latest one, which the
        // result callbacks dismiss.
        confirmDialog = new MaterialDialog.Builder(this)
                .customView(R.layout.dialog_confirm_stockout, false)
                .show();

        View dialogView = confirmDialog.getView();
        dialogView.findViewById(R.id.tv_cancel).setOnClickListener(this::onDialogCancel);
        dialogView.findViewById(R.id.tv_confirm).setOnClickListener(this::onDialogConfirm);
    }

    private void onDialogCancel(View view) {
        confirmDialog.dismiss();
    }

    private void onDialogConfirm(View view) {
        // Submitting does not close the dialog; it stays open until onStockOutSuccess or
        // onStockOutFailed dismisses it.
        submitOrder();
    }

    private void submitOrder() {
        // TextUtils.isEmpty covers both null and "", so a missing fix sends the default
        // coordinates; the fallback is written back to the field, so later submissions reuse it
        // unless a new fix overwrites it.
        latitude = TextUtils.isEmpty(latitude) ? defaultLatitude : latitude;
        longitude = TextUtils.isEmpty(longitude) ? defaultLongitude : longitude;
        // When no address has arrived, a fixed message saying that location could not be obtained
        // is sent in its place.
        address = TextUtils.isEmpty(address) ? "获取用户定位信息失败" : address;

        mPresenter.submitPhotos(longitude, latitude, address, orgCode);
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
        finish();
    }

    @Override
    public void showGroupPhotos(List<GroupPhotoBean> list) {
        // Results are appended rather than replacing the list, so each call adds its items after
        // any already shown.
        photos.addAll(list);
        photoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onStockOutSuccess(){
        confirmDialog.dismiss();

        // Success sets the result, posts a FinishEvent listing StockOutActivity's simple class
        // name, opens StockResultActivity, and finishes this screen through e_.
        setResult(successResultCode);
        FinishEvent finishEvent = new FinishEvent();
        finishEvent.finishActivitys = new String[]{StockOutActivity.class.getSimpleName()};
        EventBus.getDefault().post(finishEvent);
        startActivity(new Intent(this, StockResultActivity.class));
        e_();
    }

    @Override
    public void onStockOutFailed(){
        // Failure only sets the result and closes the dialog; the activity stays open and the
        // confirm button can be pressed again.
        setResult(failResultCode);
        confirmDialog.dismiss();
    }
}

/*
 * Lists nearby stores for the device's current position. initData first asks for phone, location
 * and storage permissions and then has the presenter set up its adapter; the contract methods
 * setStoreAdapter and addStoreAdapter attach an adapter to the RecyclerView and give it an empty
 * view. When every permission is granted, LocationHelper reports a BDLocation, whose coordinates
 * go to the presenter's loadNearbyStores and whose address string is shown in tvAddress. Location
 * results that arrive after the view or presenter are gone are dropped.
 */
package com.privilio.yza.easytotravel.mvp.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.app.LocationHelper;
import com.privilio.yza.easytotravel.app.utils.LoadingDialogHelper;
import com.privilio.yza.easytotravel.di.component.DaggerApplyStoreComponent;
import com.privilio.yza.easytotravel.di.module.ApplyStoreModule;
import com.privilio.yza.easytotravel.mvp.contract.NearbyStoreContract;
import com.privilio.easytotravel.mvp.presenter.ApplyStorePresenter;
import com.privilio.yza.easytotravel.mvp.ui.adapter.NearbyStoreAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import static com.jess.arms.utils.Preconditions.checkNotNull;

public class ApplyStoreFragment extends BaseFragment<ApplyStorePresenter> implements NearbyStoreContract.NearbyStoreView {

    @BindView(R.id.rv)
    RecyclerView recyclerView;

    @BindView(R.id.tv_address)
    TextView tvAddress;

    /**
     * Filled from the latest location fix and empty strings until one arrives.
     */
    private String latitude = "";
    private String longitude = "";
    private String address = "";

    public static ApplyStoreFragment newInstance() {
        return new ApplyStoreFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerApplyStoreComponent //如找不到该类,请编译一下项目
                .builder()
                .initialize(appComponent)
                .applyStoreModule(new ApplyStoreModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_apply_store, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The permission request completes asynchronously, so initAdapter runs before any location
        // or store data exists.
        requestPermissionsAndLocate();
        mPresenter.initAdapter();
    }

    @SuppressLint("CheckResult")
    private void requestPermissionsAndLocate() {
        // With several permissions, RxPermissions emits a single Boolean that is true only when
        // all of them are granted.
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
                        onPermissionResult(granted);
                    }

                    public void onPermissionResult(Boolean granted) throws Exception {
                        // On denial nothing happens: no location is started and the store list
                        // stays as the presenter set it up.
                        if (granted) {
                            LocationHelper.getInstance().startLocation()
                                    .setLocationListener(location -> onLocation(location));
                        }
                    }

                    private void onLocation(BDLocation location) {
                        // The fix can arrive after the view is destroyed or the presenter is
                        // detached; returning here avoids touching a null view or presenter.
                        if (location == null || mPresenter == null || tvAddress == null) {
                            return;
                        }

                        latitude = String.valueOf(location.getLongitude());  //纬度：
                        longitude = String.valueOf(location.getLatitude());  //经度：
                        address = location.getAddrStr();   //地址：

                        // The presenter query and the address label both come from this one fix.
                        mPresenter.loadNearbyStores(latitude, longitude);

                        tvAddress.setText(address);
                    }
                });
    }

    @Override
    public void setStoreAdapter(NearbyStoreAdapter adapter) {
        // A new LinearLayoutManager is set each time an adapter is supplied.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void addStoreAdapter(NearbyStoreAdapter adapter) {
        // The adapter shows this view in place of the rows when its data is empty.
        adapter.setEmptyView(createEmptyView());
    }

    /**
     * Builds the no-stores message in code: a full-size vertical column centring two wrap-content
     * text lines.
     */
    private LinearLayout createEmptyView() {
        LinearLayout llWrap = new LinearLayout(getActivity());
        TextView tvTitle = new TextView(getActivity());
        TextView descTv = new TextView(getActivity());
        // -1 is MATCH_PARENT and -2 below is WRAP_CONTENT.
        llWrap.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        llWrap.setOrientation(LinearLayout.VERTICAL);
        llWrap.setGravity(Gravity.CENTER);

        ViewGroup.LayoutParams llLp = new ViewGroup.LayoutParams(-2, -2);

        tvTitle.setLayoutParams(llLp);
        tvTitle.setText("当前城市暂无相关门店");

        descTv.setLayoutParams(llLp);
        descTv.setText("如有需求请咨询客服：400-555-0199");

        llWrap.addView(tvTitle);
        llWrap.addView(descTv);

        return llWrap;
    }

    @Override
    public void showToast(String message) {
        ArmsUtils.makeText(getActivity(), message);
    }

    @Override
    public void b_() {
        // Shows the loading dialog over the current activity; d_ dismisses it again.
        LoadingDialogHelper.reshow(getActivity());
    }

    @Override
    public void d_() {
        LoadingDialogHelper.dismissLoading();
    }

    @Override
    public void e_() {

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
    public void setData(@Nullable Object data) {

    }
}

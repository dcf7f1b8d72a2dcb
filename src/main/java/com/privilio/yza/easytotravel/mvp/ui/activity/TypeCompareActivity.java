/*
 * Lists the vehicles stored through VehicleDao, lets the user pick up to two, and opens
 * CompareActivity with the chosen pair. selectedVehicles is the same list instance the
 * CompareVehicleAdapter receives, so after each change the activity calls notifyDataSetChanged to
 * redraw the selection. A LoadService over rlContent switches between loading, list and an empty
 * state; the empty state's button and the top-right button both close the page and post
 * EmptyResult. A long press asks for confirmation, then removes the vehicle from the database and
 * the list and posts CarDeleteEvent. ZhugeSDK receives tracking events on entry and when a
 * comparison starts.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.mvp.model.db.dao.VehicleDao;
import com.privilio.yza.easytotravel.mvp.model.entity.EmptyResult;
import com.privilio.yza.easytotravel.mvp.model.entity.VehicleBean;
import com.privilio.yza.easytotravel.mvp.model.event.CarDeleteEvent;
import com.privilio.yza.easytotravel.mvp.ui.adapter.CompareVehicleAdapter;
import com.privilio.yza.easytotravel.mvp.ui.callback.EmptyCallback;
import com.privilio.yza.easytotravel.mvp.ui.callback.LoadSirHelper;
import com.privilio.yza.easytotravel.mvp.ui.callback.LoadingCallback;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.Transport;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * @description 类别选择页面
 */
public class TypeCompareActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener, IView {


    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rv_compare)
    RecyclerView rvCompare;
    @BindView(R.id.btn_compare)
    Button btnCompare;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    private CompareVehicleAdapter adapter;
    /**
     * Same list instance the adapter displays; rows are removed from it directly on delete.
     */
    private List<VehicleBean> vehicles;
    /**
     * Holds at most two vehicles in pick order. A third pick drops the oldest: with [A, B],
     * tapping C gives [B, C].
     */
    private List<VehicleBean> selectedVehicles = new ArrayList<>();
    private LoadService loadService;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.typecompare_layout;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("添加");

        setupList();
    }

    private void setupList() {
        // Must run before showCallback below, because it creates loadService.
        initLoadService();

        // queryAll is called in this same method, so the loading state is replaced before
        // setupList returns.
        loadService.showCallback(LoadingCallback.class);
        vehicles = VehicleDao.queryAll();
        if (vehicles.size() != 0) {
            loadService.showSuccess();
        } else {
            loadService.showCallback(EmptyCallback.class);
        }
        rvCompare.setLayoutManager(new LinearLayoutManager(this));
        rvCompare.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .sizeResId(R.dimen.height_10)
                .colorResId(R.color.bg_color)
                .build());

        // The adapter receives both lists by reference, so changes made to them here show after a
        // notify call.
        adapter = new CompareVehicleAdapter(vehicles, selectedVehicles);
        rvCompare.setAdapter(adapter);
        adapter.setOnItemLongClickListener(this);
        adapter.setOnItemClickListener(this);

        // 导航详情页事件
        try {
            JSONObject properties = new JSONObject();
            properties.put("导航名称", "比比车");
            ZhugeSDK.getInstance().track(this, "进入导航详情页", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initLoadService() {
        // Registering wraps rlContent, so the loading and empty states replace the list area
        // rather than the whole screen.
        loadService = LoadSirHelper.register(rlContent);
        loadService.setCallBack(EmptyCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                ((TextView) view.findViewById(R.id.tv_empty)).setText("没有对比车辆，快去添加吧");
                ((Button) view.findViewById(R.id.btn_ok)).setText("去看看车");
                view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same exit as choose(): close the page, then post EmptyResult.
                        finish();
                        EventBus.getDefault().post(new EmptyResult());
                    }
                });
            }
        });
    }

    @OnClick(R.id.tv_right)
    void choose() {
        finish();
        EventBus.getDefault().post(new EmptyResult());
    }

    @OnClick(R.id.btn_compare)
    void compare() {
        // Exactly two selections are required; because the list never grows past two, the else
        // branch means zero or one vehicle is picked.
        if (selectedVehicles.size() == 2) {
            Intent intent = new Intent(this, CompareActivity.class);
            // Picking order decides which car is carA and which is carB.
            intent.putExtra("carA", selectedVehicles.get(0));
            intent.putExtra("carB", selectedVehicles.get(1));
            startActivity(intent);
            try {
                JSONObject properties = new JSONObject();
                properties.put("汽车1", selectedVehicles.get(0).getModelName());
                properties.put("汽车2", selectedVehicles.get(1).getModelName());
                ZhugeSDK.getInstance().track(this, "点击比车-开始对比", properties);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            ArmsUtils.makeText(this, "请选择两台车进行对比");
        }
    }

    /**
     * Left empty; nothing is injected into this activity.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void showLoading() {


    }

    @Override
    public void hideLoading() {


    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Position indexes vehicles directly because the adapter was built on that same list.
        VehicleBean vehicle = vehicles.get(position);
        // contains and remove use VehicleBean equality. Tapping a picked vehicle again removes it
        // from the selection.
        if (!selectedVehicles.contains(vehicle)) {
            if (selectedVehicles.size() == 2) {
                selectedVehicles.remove(0);
            }
            selectedVehicles.add(vehicle);
        } else {
            selectedVehicles.remove(vehicle);
        }
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
        // The final position is captured in the positive action, so the vehicle is looked up only
        // after the user confirms.
        new MaterialDialog.Builder(this)
                .content("是否确认删除?")
                .negativeText("取消")
                .negativeColor(ArmsUtils.getColor(this, R.color.text_third))
                .positiveColor(ArmsUtils.getColor(this, R.color.text_main))
                .positiveText("确定")
                .onPositive((dialog, action) -> deleteVehicle(position, dialog, action))
                .show();

        // Returning true reports the long press as handled.
        return true;
    }

    /**
     * Order matters: the vehicle is removed from the selection before the list, so a deleted car
     * cannot stay picked for comparison. The list is then redrawn and other screens are notified.
     */
    private void deleteVehicle(int position, MaterialDialog dialog, DialogAction action) {
        VehicleBean vehicle = vehicles.get(position);
        selectedVehicles.remove(vehicle);
        VehicleDao.delete(vehicle);
        vehicles.remove(vehicle);
        adapter.notifyDataSetChanged();
        EventBus.getDefault().post(new CarDeleteEvent());
        // When the last vehicle is deleted, the empty state replaces the now blank list.
        if (vehicles.size() == 0) {
            loadService.showCallback(EmptyCallback.class);
        }
    }

}

/*
 * initData reads the type extra, sets the matching title and starts one of three presenter loads.
 * The list for that step arrives through showCarInfo, showSeries or showModels. Each of these
 * installs a new adapter whose row tap goes to choose, which returns the row and closes. b_ and d_
 * show and dismiss the shared loading dialog, a_ shows a message as a snackbar, and e_ closes the
 * screen.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.privilio.easytotravel.mvp.presenter.SelectBrandPresenter;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.app.utils.LoadingDialogHelper;
import com.privilio.yza.easytotravel.di.component.DaggerSelectBrandComponent;
import com.privilio.yza.easytotravel.mvp.contract.CarInfoContract;
import com.privilio.yza.easytotravel.mvp.model.entity.CarInfo;
import com.privilio.yza.easytotravel.mvp.model.entity.ModelBean;
import com.privilio.yza.easytotravel.mvp.model.entity.SeriesBean;
import com.privilio.yza.easytotravel.mvp.ui.adapter.CarInfoAdapter;
import com.privilio.yza.easytotravel.mvp.ui.adapter.ModelAdapter;
import com.privilio.yza.easytotravel.mvp.ui.adapter.SeriesAdapter;

import java.util.List;

/**
 * One step of picking a supplier car for AddCarActivity: the "type" extra (AddCarActivity's
 * REQUEST_BRAND, REQUEST_SERIES or REQUEST_MODEL) says whether brands, the series of "brandId" or
 * the models of "seriesId" are listed. A tap returns RESULT_OK with the row's "id" and "name".
 */
public class SelectBrandActivity extends BaseActivity<SelectBrandPresenter> implements CarInfoContract.View2 {

    /**
     * Filled by SelectBrandActivity_ViewBinding, so they are set before initData runs.
     */
    @BindView(R.id.toolbar_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSelectBrandComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_select_brand;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A missing type falls back to the brand list.
        int type = getIntent().getIntExtra("type", AddCarActivity.REQUEST_BRAND);
        if (type == AddCarActivity.REQUEST_SERIES) {
            tvTitle.setText(R.string.select_series_title);
            // A missing brandId is passed on as -1; seriesId below is handled the same way.
            mPresenter.loadSeries(getIntent().getIntExtra("brandId", -1));
        } else if (type == AddCarActivity.REQUEST_MODEL) {
            tvTitle.setText(R.string.select_model_title);
            mPresenter.loadModels(getIntent().getIntExtra("seriesId", -1));
        } else {
            tvTitle.setText(R.string.select_brand_title);
            mPresenter.loadBrands();
        }
    }

    @Override
    public void showCarInfo(List<CarInfo> carInfoList) {
        // Each call builds a new adapter and replaces whatever list was shown before.
        CarInfoAdapter adapter = new CarInfoAdapter(carInfoList);
        adapter.setOnItemClickListener((a, view, position) -> {
            // The row is read from the adapter at tap time, and the brand's id comes from
            // getVehicleBrandId.
            CarInfo brand = adapter.getItem(position);
            choose(brand.getVehicleBrandId(), brand.getName());
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showSeries(List<SeriesBean> seriesBeanList) {
        SeriesAdapter adapter = new SeriesAdapter(seriesBeanList);
        adapter.setOnItemClickListener((a, view, position) -> {
            SeriesBean series = adapter.getItem(position);
            choose(series.getVehicleSeriesId(), series.getName());
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showModels(List<ModelBean> modelBeanList) {
        ModelAdapter adapter = new ModelAdapter(modelBeanList);
        adapter.setOnItemClickListener((a, view, position) -> {
            ModelBean model = adapter.getItem(position);
            choose(model.getVehicleModelId(), model.getModelName());
        });
        recyclerView.setAdapter(adapter);
    }

    private void choose(int id, String name) {
        // The caller gets the id and name in its result Intent under "id" and "name", whichever of
        // the three lists was shown.
        setResult(RESULT_OK, new Intent().putExtra("id", id).putExtra("name", name));
        finish();
    }

    /**
     * Closing without setResult leaves the result RESULT_CANCELED, so the caller keeps its
     * previous choice.
     */
    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    /**
     * Shows the shared loading dialog; d_ dismisses it.
     */
    @Override
    public void b_() {
        LoadingDialogHelper.show(this);
    }

    @Override
    public void d_() {
        LoadingDialogHelper.dismissLoading();
    }

    @Override
    public void a_(@NonNull String message) {
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void e_() {
        finish();
    }
}

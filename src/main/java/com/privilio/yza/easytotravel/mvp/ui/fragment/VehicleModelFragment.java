/*
 * Lists the vehicle models of one series, whose id is given through newInstance, in a RecyclerView
 * with pull-to-refresh and a MultiStatusPage for the empty, error and normal states. initData
 * wires the swipe and retry actions and makes the first call to loadModels, and each call reuses
 * the same series id. A response goes to showModels and then switches the page to the empty or
 * normal view; an error shows the error view. Tapping a model saves a CarBean built from it
 * through CarDao, opens VehicleDetailCustomizationActivity with the model id and finishes the host
 * activity.
 */
package com.privilio.yza.easytotravel.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.app.utils.RxTransformers;
import com.privilio.yza.easytotravel.mvp.model.api2.VehicleApi;
import com.privilio.yza.easytotravel.mvp.model.db.dao.CarDao;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.CarBean;
import com.privilio.yza.easytotravel.mvp.model.entity.CarModelBean;
import com.privilio.yza.easytotravel.mvp.ui.activity.VehicleDetailCustomizationActivity;
import com.privilio.yza.easytotravel.mvp.ui.adapter.CarModelAdapter;
import com.privilio.yza.easytotravel.mvp.ui.widget.MultiStatusPage;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import com.privilio.yza.easytotravel.app.utils.LoadingDialogHelper;

import static com.jess.arms.utils.Preconditions.checkNotNull;

public class VehicleModelFragment extends BaseFragment implements IView {
    @BindView(R.id.car_module_list_rv)
    RecyclerView mCarModuleRv;
    @BindView(R.id.car_module_list_swp_refresh)
    SwipeRefreshLayout swpRefreshLayout;
    @BindView(R.id.default_page_view)
    MultiStatusPage default_page_view;
    private static int pageSize = 30;
    private int pageIndex = 1;
    /**
     * Created once and never replaced. The adapter keeps a reference to this exact list, which is
     * why showModels clears and refills it instead of assigning a new one.
     */
    private List<CarModelBean> modelList = new ArrayList<>();
    private CarModelAdapter adapter;
    private String emptyValue = "";
    /**
     * Read from the arguments in onCreate and passed unchanged to every loadModels call.
     */
    private String vehicleSeriesId;

    /**
     * The fragment gets its series id only from these arguments. Creating it without this factory
     * leaves getArguments() null, so onCreate would throw.
     */
    public static VehicleModelFragment newInstance(String vehicleSeriesId) {
        VehicleModelFragment fragment = new VehicleModelFragment();
        Bundle args = new Bundle();
        args.putString("vehicleSeriesId", vehicleSeriesId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before initData, so the id is set before the first load.
        vehicleSeriesId = getArguments().getString("vehicleSeriesId");
        if (TextUtils.isEmpty(vehicleSeriesId)) return;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater,
                         @Nullable ViewGroup container,
                         @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_car_model,
                container,
                false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Pull-to-refresh repeats the full load; showModels and onError are what stop the spinner.
        swpRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadModels(vehicleSeriesId);
            }
        });
        loadModels(vehicleSeriesId);
        // Retry on the error page also reloads with the same series id.
        default_page_view.setOnRetryClickListener(new MultiStatusPage.OnRetryClickListener() {
            @Override
            public void onRetry() {
                loadModels(vehicleSeriesId);
            }
        });
    }


    /**
     * Stops the refresh spinner, then replaces the contents of modelList, leaving it empty for a
     * null list. For example, a reload returning 3 models after an earlier 5 clears the 5 and adds
     * the 3, then notifyDataSetChanged redraws.
     */
    public void showModels(List<CarModelBean> list) {
        setRefreshing(false);
        modelList.clear();
        if (null != list) {
            modelList.addAll(list);
        }
        // The first call builds the adapter, its click listener and the layout manager. Later
        // calls only notify, since the adapter already points at modelList.
        if (null == adapter) {
            adapter = new CarModelAdapter(modelList);
            adapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (adapter1, view, position) ->
            {
                // The position indexes modelList, which lines up with the adapter's rows because
                // both use the same list.
                onModelClick(modelList, adapter1, view, position);
            });

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(),
                    LinearLayoutManager.VERTICAL,
                    false);
            ArmsUtils.configRecyclerView(mCarModuleRv, linearLayoutManager);
            mCarModuleRv.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Copies the brand name, model name and model id of the tapped item into a new CarBean, with
     * the model fields saved as the series name and series id, and stores it through CarDao. It
     * then starts VehicleDetailCustomizationActivity with the id turned into a string (42 becomes
     * "42") and finishes the host activity, so Back no longer returns to this list.
     */
    private void onModelClick(List list, BaseQuickAdapter adapter, View view, int position) {
        CarModelBean carModelBean = ((CarModelBean) list.get(position));
        CarBean car = new CarBean();
        car.setBrandName(carModelBean.getVehicleBrandName());
        car.setSeriesName(carModelBean.getVehicleModelName());
        car.setSeriesId(carModelBean.getVehicleModelId());
        CarDao.insert(car);
        Intent intent = new Intent(getActivity(),
                VehicleDetailCustomizationActivity.class);
        VehicleDetailCustomizationActivity.start(getActivity(),
                carModelBean.getVehicleModelId() + "");
        getActivity().finish();
    }


    public void setRefreshing(boolean isLoading) {
        swpRefreshLayout.setRefreshing(isLoading);
    }

    /**
     * Fetches the models of the given series through VehicleApi. RetryWithDelay takes a maximum
     * retry count and a delay in seconds, so with 0 retries an error reaches onError straight
     * away. Scheduling is left to RxTransformers.withoutLoading(this); no subscribeOn or observeOn
     * appears here.
     */
    public void loadModels(String vehicleSeriesId) {
        ArmsUtils.obtainAppComponentFromContext(getActivity()).repositoryManager()
                .obtainRetrofitService(VehicleApi.class).getVehicleModels(vehicleSeriesId)
                .retryWhen(new RetryWithDelay(0, 1))
                .compose(RxTransformers.withoutLoading(this))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<CarModelBean>>>(ArmsUtils.obtainAppComponentFromContext(getActivity()).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse<List<CarModelBean>> listBaseResponse) {
                        handleResponse(listBaseResponse);
                    }

                    public void handleResponse(BaseResponse<List<CarModelBean>> listBaseResponse) {
                        if (null != listBaseResponse) {
                            // showModels runs before the state switch, so the list and the spinner
                            // are updated first.
                            showModels(listBaseResponse.getData());
                        }
                        // An empty or null data list switches the page to the empty view;
                        // otherwise the page shows the normal view.
                        if(null == listBaseResponse.getData() || listBaseResponse.getData().isEmpty()){
                            showEmptyView();
                        }else{
                            showContentView();
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        // After the base handler runs, the spinner is stopped here because
                        // showModels, which normally does it, is not reached. The error page then
                        // offers the retry wired in initData.
                        super.onError(t);
                        setRefreshing(false);
                        showErrorView();
                        b.a.b_2.e("网络请求出错啦！");
                    }
                });
    }

    @Override
    public void setData(@Nullable Object data) {

    }


    public void showEmptyView() {
        // Shows the empty state with the empty_attachment drawable.
        default_page_view.showEmptyView("暂无数据", R.drawable.empty_attachment);
    }

    @Override
    public void showLoading() {
        LoadingDialogHelper.reshow(getContext());
    }

    private void dismissLoading() {
        LoadingDialogHelper.dismissLoading();
    }

    public void showErrorView() {
        default_page_view.showErrorView(null);
    }

    public void showContentView() {
        default_page_view.showNormalView();
    }


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Fails fast on a null message before showing it as a snackbar.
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

    }

}

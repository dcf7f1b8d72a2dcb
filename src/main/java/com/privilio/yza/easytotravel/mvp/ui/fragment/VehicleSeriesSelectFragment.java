/*
 * Shows a dialog that lists the vehicle series of one brand; the brand id is passed through
 * newInstance and read back in onCreate. onViewCreated starts loadSeries and the response feeds
 * showSeries. A failed response or an empty list shows a message and dismisses the dialog, and a
 * stream error dismisses it after the error handler runs. The request's Disposable is kept so
 * onDestroyView can cancel it, and doFinally hides the loading dialog shown on subscribe. A tapped
 * series goes to the registered OnSeriesSelectListener.
 */
package com.privilio.yza.easytotravel.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.app.utils.LoadingDialogHelper;
import com.privilio.yza.easytotravel.mvp.model.api2.VehicleApi;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.DialogChooseItem;
import com.privilio.yza.easytotravel.mvp.model.entity.VehicleSeriesBean;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.utils.ArmsUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 车辆 车系选择
 */
public class VehicleSeriesSelectFragment extends DialogFragment {
    /**
     * A plain RecyclerView, bound from content_recycler_view in onCreateView.
     */
    @BindView(R.id.content_recycler_view)
    RecyclerView indexAbleLayout;
    private List<VehicleSeriesBean> seriesList;
    private SeriesAdapter adapter;
    private OnSeriesSelectListener listener;
    /**
     * Brand whose series are requested; read from the arguments in onCreate.
     */
    private String brandId;
    /**
     * Subscription of the running series request, set in the subscriber's onSubscribe and disposed
     * in onDestroyView.
     */
    private Disposable seriesDisposable;

    /**
     * Stores brandId under "vehicle_brand_id", the key onCreate reads. Without this factory
     * getArguments() is null and onCreate throws.
     */
    public static VehicleSeriesSelectFragment newInstance(String brandId) {
        Bundle args = new Bundle();
        args.putString("vehicle_brand_id", brandId);
        VehicleSeriesSelectFragment fragment = new VehicleSeriesSelectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which happens after onCreate, so the
        // theme reaches the dialog window.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.select_window_theme);
        Bundle bundle = getArguments();
        brandId = bundle.getString("vehicle_brand_id");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vehicle_series_select_layout, null, false);
        // Binding here fills the RecyclerView field before onViewCreated starts the request that
        // later renders into it.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        loadSeries();
    }

    @Override
    public void onDestroyView() {
        // Cancels a request still in flight so its callbacks do not reach the destroyed view;
        // doFinally still hides the loading dialog on dispose.
        if (null != seriesDisposable) {
            seriesDisposable.dispose();
        }
        super.onDestroyView();
    }

    /**
     * The first subscribeOn(io) runs the call, the later subscribeOn(mainThread) puts the
     * doOnSubscribe loading dialog on the main thread, and observeOn delivers results on the main
     * thread.
     */
    private void loadSeries() {
        ArmsUtils.obtainAppComponentFromContext(getActivity()).repositoryManager()
                .obtainRetrofitService(VehicleApi.class)
                .getVehicleSeries(brandId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> onSubscribeLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<VehicleSeriesBean>>>(ArmsUtils.obtainAppComponentFromContext(getActivity()).rxErrorHandler()) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        seriesDisposable = d;
                    }

                    @Override
                    public void onNext(BaseResponse<List<VehicleSeriesBean>> listBaseResponse) {
                        handleResponse(listBaseResponse);
                    }

                    public void handleResponse(BaseResponse<List<VehicleSeriesBean>> listBaseResponse) {
                        if (listBaseResponse.isSuccess()) {
                            List<VehicleSeriesBean> seriesList = listBaseResponse.getData();
                            // An empty list shows a no-matching-series message and dismisses the
                            // dialog.
                            if (seriesList.isEmpty()) {
                                ArmsUtils.makeText(getActivity(), "没有对应车系，请重试");
                                dismiss();
                            }
                            showSeries(seriesList);
                        } else {

                            // A non-success response shows an error toast and closes the dialog.
                            ArmsUtils.makeText(getActivity(), "请求出错请重试");
                            dismiss();
                        }
                    }


                    @Override
                    public void onError(Throwable t) {
                        // The error is printed and passed to the base class with the app's
                        // rxErrorHandler, then the dialog closes.
                        t.printStackTrace();
                        super.onError(t);
                        dismiss();
                    }
                });
    }

    /**
     * Consumer for doOnSubscribe: only shows the loading dialog. The throws clause matches the
     * Consumer signature.
     */
    private void onSubscribeLoading(Disposable disposable) throws Exception {
        showLoading();
    }

    private void showLoading() {
        LoadingDialogHelper.reshow(getContext());
    }

    private void hideLoading() {
        LoadingDialogHelper.dismissLoading();
    }

    /**
     * The adapter is created once, from the first list it is given. The layout manager and adapter
     * are reattached, and the click listener replaced, on every call.
     */
    private void showSeries(List<VehicleSeriesBean> seriesList) {
        this.seriesList = seriesList;
        if (null == adapter) {
            adapter = new SeriesAdapter(this.seriesList);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        indexAbleLayout.setLayoutManager(linearLayoutManager);
        indexAbleLayout.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // DefaultAdapter passes the row's item as Object, so it is cast back to
                // VehicleSeriesBean. It then goes to the listener typed as DialogChooseItem, which
                // VehicleSeriesBean must be assignable to.
                VehicleSeriesBean entity = (VehicleSeriesBean) data;
                b.a.b_2.c(" entity.getVehicleSeriesId() " + entity.getVehicleSeriesId() + " vehicleSeriesName " + entity.getVehicleSeriesName());
                if (null != listener) {
                    listener.onSelected(entity);
                }
            }

        });
    }


    public void setOnSeriesSelectListener(OnSeriesSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Called once per tap on the main thread with the tapped series.
     */
    public interface OnSeriesSelectListener {
        void onSelected(DialogChooseItem seriesBean);
    }

    /**
     * DefaultAdapter inflates the row from getLayoutId, wraps it with getHolder and calls the
     * holder's setData for each item. Every view type uses the same layout.
     */
    class SeriesAdapter extends DefaultAdapter {


        public SeriesAdapter(List datas) {
            super(datas);
        }

        @Override
        public BaseHolder getHolder(View view, int viewType) {
            return new VehicleSeriesSelectFragment.SeriesViewHolder(view);
        }

        @Override
        public int getLayoutId(int viewType) {
            return R.layout.vehicle_series_choose_item_layout;
        }
    }

    /**
     * Shows the series name. setData casts because the raw adapter hands items over as Object.
     */
    class SeriesViewHolder extends BaseHolder {

        public TextView nameText;

        public SeriesViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.content_name_text);
        }

        @Override
        public void setData(Object data, int position) {
            VehicleSeriesBean seriesBean = (VehicleSeriesBean) data;
            nameText.setText(seriesBean.getVehicleSeriesName());
        }
    }

}

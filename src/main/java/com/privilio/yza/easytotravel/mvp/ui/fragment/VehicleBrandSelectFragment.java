/*
 * Shows a dialog that fetches the vehicle brand list from VehicleApi as soon as its view exists
 * and shows it in an IndexableLayout, with entries grouped under index title rows. onViewCreated
 * starts loadBrands. A successful response goes to showBrands, while a failed response or a stream
 * error closes the dialog. The request's Disposable is kept in brandsDisposable so onDestroyView
 * can cancel a request still running, and doFinally hides the loading dialog shown on subscribe. A
 * tapped brand goes to the registered OnBrandSelectListener; this class does not dismiss itself on
 * a tap.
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
import com.privilio.yza.easytotravel.mvp.model.entity.VehicleBrandBean;

import com.jess.arms.utils.ArmsUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableLayout;

/**
 * 车辆 品牌选择
 */
public class VehicleBrandSelectFragment extends DialogFragment {
    /**
     * Set by ButterKnife.bind in onCreateView and null before that, so showBrands can only work
     * once the view has been created.
     */
    @BindView(R.id.index_able_Layout)
    IndexableLayout indexAbleLayout;
    /**
     * Holds the last list passed to showBrands; the adapter is given this same list.
     */
    private List<VehicleBrandBean> brandList;
    private IndexableAdapter<VehicleBrandBean> adapter;
    /**
     * Null until setOnBrandSelectListener is called; taps do nothing for the caller while it is
     * null.
     */
    private OnBrandSelectListener listener;
    /**
     * Subscription of the running brand request, captured in the subscriber's onSubscribe; it
     * stays null until loadBrands has subscribed.
     */
    private Disposable brandsDisposable;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vehicle_brand_select_layout, null, false);
        // Binding here fills indexAbleLayout before onViewCreated starts the request whose
        // response is rendered into it.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadBrands();
    }

    @Override
    public void onDestroyView() {
        // Disposing cancels a request still in flight so its callbacks do not touch the destroyed
        // view or call dismiss; doFinally also runs on dispose, so the loading dialog is hidden.
        if (null != brandsDisposable) {
            brandsDisposable.dispose();
        }
        super.onDestroyView();
    }

    private void loadBrands() {
        // The first subscribeOn(io) runs the network call off the main thread. The later
        // subscribeOn(mainThread) makes the doOnSubscribe above it, and thus showLoading, run on
        // the main thread. observeOn brings results back to the main thread for the UI work in the
        // subscriber.
        ArmsUtils.obtainAppComponentFromContext(getActivity()).repositoryManager()
                .obtainRetrofitService(VehicleApi.class)
                .getBrandsByName()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> onSubscribeLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<VehicleBrandBean>>>(ArmsUtils.obtainAppComponentFromContext(getActivity()).rxErrorHandler()) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Keeping the Disposable is what lets onDestroyView cancel this request.
                        brandsDisposable = d;
                    }

                    @Override
                    public void onNext(BaseResponse<List<VehicleBrandBean>> listBaseResponse) {
                        handleResponse(listBaseResponse);
                    }

                    public void handleResponse(BaseResponse<List<VehicleBrandBean>> listBaseResponse) {
                        // A non-success response shows an error toast and closes the dialog rather
                        // than showing an empty list.
                        if (listBaseResponse.isSuccess()) {
                            List<VehicleBrandBean> brandList = listBaseResponse.getData();
                            showBrands(brandList);
                        } else {
                            ArmsUtils.makeText(getActivity(), "请求出错请重试");
                            dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The error is printed and handed to the base class with the app's
                        // rxErrorHandler, then the dialog closes because there is nothing to pick
                        // from.
                        t.printStackTrace();
                        super.onError(t);
                        dismiss();
                    }
                });
    }

    /**
     * Consumer for doOnSubscribe: the Disposable is ignored and only the loading dialog is shown.
     * The throws clause matches the Consumer signature.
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
     * Builds the adapter only on the first call but reattaches the layout manager and adapter on
     * every call. setDatas hands the list to the IndexableAdapter, and onBindTitleViewHolder
     * renders the index headings that group the entries. Each call also replaces the previous
     * click listener.
     */
    private void showBrands(List<VehicleBrandBean> brandList) {
        this.brandList = brandList;
        if (null == adapter) {
            adapter = new BrandAdapter();
        }
        adapter.setDatas(this.brandList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        indexAbleLayout.setLayoutManager(linearLayoutManager);
        indexAbleLayout.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<VehicleBrandBean>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, VehicleBrandBean entity) {
                // originalPosition and currentPosition are not used; the bean itself is passed on.
                b.a.b_2.c(" entity.getVehicleBrandId() " + entity.getVehicleBrandId());

                // The bean is passed as a DialogChooseItem, which VehicleBrandBean must be
                // assignable to for this to compile.
                if (null != listener) {
                    listener.onSelected(entity);
                }
            }
        });
    }

    public void setOnBrandSelectListener(OnBrandSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Called from the list's click listener on the main thread once per tap, so repeated taps
     * deliver repeated calls.
     */
    public interface OnBrandSelectListener {
        void onSelected(DialogChooseItem entity);
    }

    /**
     * Supplies two row kinds to IndexableLayout: title rows showing the index heading and content
     * rows showing the brand name. It is an inner class so it can inflate with the fragment's
     * getActivity().
     */
    class BrandAdapter extends IndexableAdapter<VehicleBrandBean> {

        @Override
        public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
            // attachToRoot false keeps the row's layout params from parent while leaving the
            // attaching to RecyclerView.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.select_title_brand_layout, parent, false);
            return new TitleViewHolder(view);
        }

        @Override
        public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.select_brand_item_layout, parent, false);
            return new BrandViewHolder(view);
        }

        @Override
        public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
            // The cast holds because onCreateTitleViewHolder creates only TitleViewHolder
            // instances.
            TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
            titleViewHolder.titleText.setText(indexTitle);

        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder holder, VehicleBrandBean entity) {
            // The cast holds because onCreateContentViewHolder creates only BrandViewHolder
            // instances.
            BrandViewHolder brandViewHolder = (BrandViewHolder) holder;
            brandViewHolder.contentText.setText(entity.getVehicleBrandName());
        }

    }

    /**
     * Looks up the name TextView once per row, so binding does not repeat findViewById.
     */
    class BrandViewHolder extends RecyclerView.ViewHolder {

        TextView contentText;

        public BrandViewHolder(View itemView) {
            super(itemView);
            contentText = itemView.findViewById(R.id.content_text);
        }
    }

    /**
     * Looks up the index heading TextView once per title row.
     */
    class TitleViewHolder extends RecyclerView.ViewHolder {

        TextView titleText;

        public TitleViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.title_index_text);
        }
    }

}

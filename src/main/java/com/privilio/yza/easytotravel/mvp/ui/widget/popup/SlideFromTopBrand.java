/*
 * A drop-down popup that fetches car brands over the network and shows them in a two-column grid;
 * tapping an entry hands it to the registered listener and closes the popup. The constructor
 * builds the grid and starts the request at once, so results arrive later and fill the list the
 * adapter was built on. The isSupplier flag picks which endpoint is called, and only the
 * non-supplier path appends an extra trailing entry.
 */
package com.privilio.yza.easytotravel.mvp.ui.widget.popup;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.utils.ArmsUtils;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.app.utils.RxTransformers;
import com.privilio.yza.easytotravel.mvp.model.api2.VehicleApi;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.CarInfo;
import com.privilio.yza.easytotravel.mvp.ui.adapter.CarInfoAdapter2;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import razerdp.basepopup.BasePopupWindow;

public class SlideFromTopBrand extends BasePopupWindow{

    /**
     * The adapter holds this same list, so it is filled in place and notifyDataSetChanged
     * refreshes the grid.
     */
    List<CarInfo> list = new ArrayList<>();
    private CarInfoAdapter2 mAdapter;
    private onBrandSelectListener onBrandSelectListener;

    public void setOnBrandSelectListener(SlideFromTopBrand.onBrandSelectListener onBrandSelectListener) {
        this.onBrandSelectListener = onBrandSelectListener;
    }

    public interface onBrandSelectListener {
        void onBrandSelect(CarInfo carInfo);
    }

    private boolean isSupplier;
    public SlideFromTopBrand(Context context, boolean isSupplier) {
        super(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Assigned before getData runs, which reads it to choose the endpoint.
        this.isSupplier = isSupplier;
        setBackPressEnable(true);
        setAlignBackground(true);
        setClipToScreen(false);
        RecyclerView rvIndex = (RecyclerView) findViewById(R.id.indexLayout);
        mAdapter = new CarInfoAdapter2(R.layout.item_contact, list);
        rvIndex.setLayoutManager(new GridLayoutManager(context, 2));
        rvIndex.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the shared list directly, so on the non-supplier path the
                // listener can receive the appended extra entry and must recognise it by its
                // fields.
                CarInfo data = list.get(position);
                // The listener is called directly, so setOnBrandSelectListener must run before the
                // user can tap.
                onBrandSelectListener.onBrandSelect(data);
                dismiss();
            }
        });
        getData();
    }

    /**
     * Both branches get the service from the app component found through the popup's context and
     * cast that context to c_2 for the loading transformer, so the popup must be built with such a
     * context or the cast throws ClassCastException. Errors go to the app's rxErrorHandler; a
     * response that is not a success leaves the list untouched.
     */
    private void getData() {
        if (!isSupplier) {
            ArmsUtils.obtainAppComponentFromContext(getContext()).repositoryManager().obtainRetrofitService(VehicleApi.class).getVehicleBrandList()
                    .compose(RxTransformers.withLoading(((com.jess.arms.mvp.c_2) getContext())))
                    .subscribe(new ErrorHandleSubscriber<BaseResponse<List<CarInfo>>>(ArmsUtils.obtainAppComponentFromContext(getContext()).rxErrorHandler()) {
                        @Override
                        public void onNext(BaseResponse<List<CarInfo>> booleanBaseResponse) {
                            if (booleanBaseResponse.isSuccess()) {
                                // Fetched brands are appended to whatever the list already holds.
                                list.addAll(booleanBaseResponse.getData());
                                CarInfo carInfo = new CarInfo();
                                carInfo.setLogoUrl("-1");
                                carInfo.setName("更多车型");
                                carInfo.setVehicleBrandId(-100);
                                // Inserted at list.size(), so it always comes after the fetched
                                // brands; its logo "-1" and id -100 are the values a receiver can
                                // match on to tell it apart.
                                list.add(list.size(), carInfo);
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    });
        } else {
            ArmsUtils.obtainAppComponentFromContext(getContext()).repositoryManager().obtainRetrofitService(VehicleApi.class).getSupplierBrandOptions()
                    .compose(RxTransformers.withLoading(((com.jess.arms.mvp.c_2) getContext())))
                    .subscribe(new ErrorHandleSubscriber<BaseResponse<List<CarInfo>>>(ArmsUtils.obtainAppComponentFromContext(getContext()).rxErrorHandler()) {
                        @Override
                        public void onNext(BaseResponse<List<CarInfo>> booleanBaseResponse) {
                            if (booleanBaseResponse.isSuccess()) {
                                list.addAll(booleanBaseResponse.getData());
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    });
        }
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Starts 450 dp above its resting place and slides down to it in 200 ms; the dismiss
        // animation runs the same path in reverse.
        TranslateAnimation showAnimation = new TranslateAnimation(0, 0, -ArmsUtils.dip2px(getContext(), 450.0F), 0);
        showAnimation.setDuration(200);
        return showAnimation;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        TranslateAnimation dismissAnimation = new TranslateAnimation(0, 0, 0, -ArmsUtils.dip2px(getContext(), 450.0F));
        dismissAnimation.setDuration(200);
        return dismissAnimation;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_brand);
    }

    @Override
    public View getContentView() {
        return super.getContentView();
    }
}

/*
 * A drop-down popup with two linked single-column lists: provinces, and the cities of the chosen
 * province. The constructor wires both lists and then fetches the area options; on success the
 * first province is preselected and its cities shown. Tapping a province swaps the city list and
 * clears the city highlight; tapping a city reports the current province and that city to the
 * listener and dismisses. mCurrentProvince is the state shared by the fetch callback and both
 * click handlers.
 */
package com.privilio.yza.easytotravel.mvp.ui.widget.popup;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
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
import com.privilio.yza.easytotravel.mvp.model.entity.ProvinceBean;
import com.privilio.yza.easytotravel.mvp.ui.adapter.CitySelectAdapter;
import com.privilio.yza.easytotravel.mvp.ui.adapter.ProvinceSelectAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import razerdp.basepopup.BasePopupWindow;

public class SlideFromTopLocal extends BasePopupWindow {

    /**
     * Set to the first province by the fetch callback and by each province tap; read when a city
     * is tapped, and null until one of those happens.
     */
    private ProvinceBean mCurrentProvince;
    private ProvinceBean.CityBean mCurrentCity;
    /**
     * Both lists go to their adapters at construction and are filled in place by getAddress.
     */
    private List<ProvinceBean> provinceList = new ArrayList<>();
    private List<ProvinceBean.CityBean> cityList = new ArrayList<>();
    private onDistrictSelectListener onDistrictSelectListener;
    private ProvinceSelectAdapter provinceAdapter;
    private CitySelectAdapter cityAdapter;

    public void setOnDistrictSelectListener(SlideFromTopLocal.onDistrictSelectListener onDistrictSelectListener) {
        this.onDistrictSelectListener = onDistrictSelectListener;
    }

    public interface onDistrictSelectListener {
        void onDistrictSelect(ProvinceBean province, ProvinceBean.CityBean cityBean);
    }

    public SlideFromTopLocal(Context context) {
        super(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackPressEnable(true);
        setAlignBackground(true);
        setClipToScreen(false);
        // Both adapters are created before getAddress because its callback refreshes each of them.
        initRvProvince();
        initRvCity();
        getAddress();
    }

    private void getAddress() {
        ArmsUtils.obtainAppComponentFromContext(getContext()).repositoryManager().obtainRetrofitService(VehicleApi.class).getAreaOptions()
                .compose(RxTransformers.withLoading(((com.jess.arms.mvp.c_2) getContext())))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<ProvinceBean>>>(ArmsUtils.obtainAppComponentFromContext(getContext()).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse<List<ProvinceBean>> booleanBaseResponse) {
                        if (booleanBaseResponse.isSuccess()) {
                            provinceList.addAll(booleanBaseResponse.getData());
                            provinceAdapter.notifyDataSetChanged();
                            // On an empty response the province list is still refreshed, but
                            // nothing is selected and no cities are loaded.
                            if (booleanBaseResponse.getData().isEmpty())return;
                            provinceAdapter.setSelectedPosition(0);
                            mCurrentProvince = provinceList.get(0);
                            // The first province's cities go into cityList, the list the city
                            // adapter was built with; later province taps replace the adapter's
                            // data through setNewData.
                            cityList.addAll(mCurrentProvince.getCitys());
                            cityAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    private void initRvProvince() {
        RecyclerView rvProvince = (RecyclerView) findViewById(R.id.rv_province);
        rvProvince.setLayoutManager(new LinearLayoutManager(getContext()));
        provinceAdapter = new ProvinceSelectAdapter(provinceList);
        rvProvince.setAdapter(provinceAdapter);
        provinceAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (adapter, view, position) -> {
            mCurrentProvince = provinceAdapter.getItem(position);
            provinceAdapter.setSelectedPosition(position);
            // The adapter is given the province's own city list, so after the first province tap
            // cityList is no longer what the city list shows.
            cityAdapter.setNewData(mCurrentProvince.getCitys());
            // -1 clears the highlight so no city looks chosen in the new list.
            cityAdapter.setSelectedPosition(-1);
        });
    }

    private void initRvCity() {
        RecyclerView rvCity = (RecyclerView) findViewById(R.id.rv_city);
        rvCity.setLayoutManager(new LinearLayoutManager(getContext()));
        cityAdapter = new CitySelectAdapter(cityList);
        rvCity.setAdapter(cityAdapter);
        cityAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (adapter, view, position) -> {
            mCurrentCity = cityAdapter.getItem(position);
            cityAdapter.setSelectedPosition(position);
            // The province passed is whatever mCurrentProvince holds at tap time: the one last
            // tapped, or the first province set by the fetch.
            onDistrictSelectListener.onDistrictSelect(mCurrentProvince, mCurrentCity);
            dismiss();
        });
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Starts 450 dp above its resting place and slides down in 200 ms; the dismiss animation
        // reverses it.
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
        return createPopupById(R.layout.popup_local);
    }

    @Override
    public View getContentView() {
        return super.getContentView();
    }
}

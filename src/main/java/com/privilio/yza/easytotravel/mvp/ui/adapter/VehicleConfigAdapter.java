/*
 * Lists a vehicle model's configuration attributes in vehicleconfig_adapter_layout rows. Each row
 * holds one attribute, with its name in tv_title and its value in tv_parameter, copied as given.
 */
package com.privilio.yza.easytotravel.mvp.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.mvp.model.entity.DetailBean;

import java.util.List;

public class VehicleConfigAdapter extends BaseQuickAdapter<DetailBean.AppVehicleModelAttrVOSBean, BaseViewHolder> {
    public VehicleConfigAdapter( @Nullable List<DetailBean.AppVehicleModelAttrVOSBean> data) {
        super(R.layout.vehicleconfig_adapter_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailBean.AppVehicleModelAttrVOSBean item) {
        helper.setText(R.id.tv_title,item.getAttrName())
            .setText(R.id.tv_parameter,item.getValue());
    }
}

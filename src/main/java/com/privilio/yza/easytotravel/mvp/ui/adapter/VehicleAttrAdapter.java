/*
 * Renders one configuration attribute per row as its name and value. ConfigGroupAdapter creates
 * one of these for each group's nested list.
 */
package com.privilio.yza.easytotravel.mvp.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.mvp.model.entity.ConfigGroupBean;

import java.util.List;

public class VehicleAttrAdapter extends BaseQuickAdapter<ConfigGroupBean.AppVehicleModelAttrVOSBean, BaseViewHolder> {
    public VehicleAttrAdapter(@Nullable List<ConfigGroupBean.AppVehicleModelAttrVOSBean> appVehicleModelAttrVOS) {
        super(R.layout.vehicleconfig_adapter_layout, appVehicleModelAttrVOS);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConfigGroupBean.AppVehicleModelAttrVOSBean item) {
        // The value is shown exactly as getValue returns it, with no units or formatting added.
        helper.setText(R.id.tv_title, item.getAttrName())
                .setText(R.id.tv_parameter, item.getValue());
    }
}

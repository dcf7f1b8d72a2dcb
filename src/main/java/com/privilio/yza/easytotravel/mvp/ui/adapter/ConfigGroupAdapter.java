/*
 * Shows configuration groups. Each row holds the group name and a nested vertical list of that
 * group's attributes, rendered by VehicleAttrAdapter.
 */
package com.privilio.yza.easytotravel.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.mvp.model.entity.ConfigGroupBean;

import java.util.List;

public class ConfigGroupAdapter extends BaseQuickAdapter<ConfigGroupBean, BaseViewHolder> {
    public ConfigGroupAdapter(@Nullable List<ConfigGroupBean> data) {
        super(R.layout.item_config_group, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConfigGroupBean item) {
        helper.setText(R.id.tv_name,item.getGroupName());
        RecyclerView recyclerView = helper.getView(R.id.rv_detail_config);
        // Stops the inner list from taking focus in touch mode.
        recyclerView.setFocusableInTouchMode(false);
        // A fresh adapter and layout manager are made on every bind, so a recycled row always
        // shows the current group's attributes.
        VehicleAttrAdapter attrAdapter = new VehicleAttrAdapter(item.getAppVehicleModelAttrVOS());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(attrAdapter);
    }
}

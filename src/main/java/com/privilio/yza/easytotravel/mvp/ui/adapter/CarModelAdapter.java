/*
 * Binds car model entries into car_model_list_item_layout rows, showing only each model's name in
 * one text view. The caller supplies the list, and no state is kept.
 */
package com.privilio.yza.easytotravel.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.mvp.model.entity.CarModelBean;

import java.util.List;

public class CarModelAdapter extends BaseQuickAdapter<CarModelBean, BaseViewHolder> {
    public CarModelAdapter(List<CarModelBean> data) {
        super(R.layout.car_model_list_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarModelBean item) {
        helper.setText(R.id.car_model_name_text, item.getVehicleModelName());
    }

}

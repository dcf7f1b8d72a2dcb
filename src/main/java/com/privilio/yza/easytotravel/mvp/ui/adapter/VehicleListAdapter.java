package com.privilio.yza.easytotravel.mvp.ui.adapter;

import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.mvp.model.entity.VehicleBean;

import java.util.List;

/**
 * The vehicle list of CarFragment: VehicleAdapter's rows (item_choose_car_new), as the advised
 * vehicle list shows them.
 */
public class VehicleListAdapter extends VehicleAdapter {

    public VehicleListAdapter(List<VehicleBean> data) {
        super(R.layout.item_choose_car_new, data);
    }
}

/*
 * Lists CarInfo entries in the shared item_state row and puts each entry's name into tv_state; the
 * layout is fixed in the constructor, so callers pass only the data list.
 */
package com.privilio.yza.easytotravel.mvp.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.mvp.model.entity.CarInfo;

import java.util.List;

public class CarInfoAdapter extends BaseQuickAdapter<CarInfo, BaseViewHolder>{
    public CarInfoAdapter( @Nullable List<CarInfo> data) {
        super(R.layout.item_state, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarInfo item) {
        helper.setText(R.id.tv_state, item.getName());
    }
}

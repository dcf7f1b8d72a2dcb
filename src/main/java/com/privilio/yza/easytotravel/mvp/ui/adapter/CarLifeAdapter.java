/*
 * Shows car-service entries in item_carlife rows. Title, address, creation time and type name are
 * copied straight from each entry into four text views, with no formatting or branching.
 */
package com.privilio.yza.easytotravel.mvp.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.mvp.model.entity.CarServiceResult;

import java.util.List;

public class CarLifeAdapter extends BaseQuickAdapter<CarServiceResult, BaseViewHolder> {

    public CarLifeAdapter( @Nullable List<CarServiceResult> data) {
        super(R.layout.item_carlife, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarServiceResult item) {
        // Each setter returns the helper, so all four fields are set in one chain.
        helper.setText(R.id.tv_title,item.getTitle())
                .setText(R.id.tv_address,item.getAddr())
                .setText(R.id.tv_time,item.getCreatTime())
                .setText(R.id.tv_type,item.getTypeName());

    }
}

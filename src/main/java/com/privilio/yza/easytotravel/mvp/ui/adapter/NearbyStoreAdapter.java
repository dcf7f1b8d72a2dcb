/*
 * Shows nearby stores using the same row layout as the store index list. Each row gets a badge
 * with the first character of the store name, the name itself and the address.
 */
package com.privilio.yza.easytotravel.mvp.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.mvp.model.entity.NearbyStoreBean;

import java.util.List;

public class NearbyStoreAdapter extends BaseQuickAdapter<NearbyStoreBean, BaseViewHolder> {
    public NearbyStoreAdapter( @Nullable List<NearbyStoreBean> data) {
        super(R.layout.item_car_store_content, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NearbyStoreBean item) {
        // The badge takes the name's first character with subSequence(0, 1), so every store name
        // must be non-empty.
        helper.setText(R.id.tv_first_txt,item.getName().subSequence(0,1))
                .setText(R.id.tv_name,item.getName())
                .setText(R.id.tv_address,item.getAddr());
    }
}

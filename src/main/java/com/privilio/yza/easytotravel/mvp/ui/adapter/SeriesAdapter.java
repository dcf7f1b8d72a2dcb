/*
 * Lists SeriesBean entries in the shared item_state row and writes each series name into tv_state;
 * the layout is fixed in the constructor.
 */
package com.privilio.yza.easytotravel.mvp.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.mvp.model.entity.SeriesBean;

import java.util.List;

public class SeriesAdapter extends BaseQuickAdapter<SeriesBean, BaseViewHolder> {
    public SeriesAdapter(@Nullable List<SeriesBean> data) {
        super(R.layout.item_state, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SeriesBean item) {
        helper.setText(R.id.tv_state, item.getName());
    }
}

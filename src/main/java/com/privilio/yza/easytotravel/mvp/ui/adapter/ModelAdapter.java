/*
 * Lists ModelBean entries in the shared item_state row and writes each model name into tv_state;
 * it keeps no selection or other state.
 */
package com.privilio.yza.easytotravel.mvp.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.mvp.model.entity.ModelBean;

import java.util.List;

public class ModelAdapter extends BaseQuickAdapter<ModelBean, BaseViewHolder> {
    public ModelAdapter(@Nullable List<ModelBean> data) {
        super(R.layout.item_state, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ModelBean item) {
        helper.setText(R.id.tv_state, item.getModelName());
    }
}

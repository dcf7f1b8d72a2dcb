/*
 * Renders one comparison row per attribute, showing the attribute name beside the values for side
 * A and side B.
 */
package com.privilio.yza.easytotravel.mvp.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.mvp.model.entity.CompareBean;

import java.util.List;

public class CompareAdapter extends BaseQuickAdapter<CompareBean.ListsBean,BaseViewHolder> {
    public CompareAdapter(@Nullable List<CompareBean.ListsBean> data) {
        super(R.layout.config_adapter_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompareBean.ListsBean item) {
        // The layout is fixed in the constructor, so callers pass only the list. Each ListsBean
        // supplies all three texts.
        helper.setText(R.id.tv_apay,item.getAttrValueA());
        helper.setText(R.id.tv_bpay,item.getAttrValueB());
        helper.setText(R.id.tv_type,item.getAttrName());

    }
}

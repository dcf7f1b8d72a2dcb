/*
 * Lists salespeople, binding each bean's contact name to tv_name and contact telephone to tv_tel
 * in one item_select_sales_man row.
 */
package com.privilio.yza.easytotravel.mvp.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.mvp.model.entity.SalesManBean;

import java.util.List;

public class SalesManAdapter extends BaseQuickAdapter<SalesManBean, BaseViewHolder> {

    public SalesManAdapter(@Nullable List<SalesManBean> data) {
        super(R.layout.item_select_sales_man, data);
    }

    /**
     * Only the name and telephone are shown; no click handling is set up here.
     */
    @Override
    protected void convert(BaseViewHolder helper, SalesManBean item) {
        helper.setText(R.id.tv_name, item.getContactName());
        helper.setText(R.id.tv_tel, item.getContactTel());
    }
}

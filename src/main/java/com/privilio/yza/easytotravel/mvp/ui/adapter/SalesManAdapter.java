package com.privilio.yza.easytotravel.mvp.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.c_2;
import com.chad.library.adapter.base.e_2;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.mvp.model.entity.SalesManBean;

import java.util.List;

/**
 * Shows each sales contact's name and phone number in an item_select_sales_man row.
 */
public class SalesManAdapter extends c_2<SalesManBean, e_2> {

    public SalesManAdapter(@Nullable List<SalesManBean> data) {
        super(R.layout.item_select_sales_man, data);
    }

    @Override
    protected void a(e_2 helper, SalesManBean item) {
        helper.a(R.id.tv_name, item.getContactName());
        helper.a(R.id.tv_tel, item.getContactTel());
    }
}

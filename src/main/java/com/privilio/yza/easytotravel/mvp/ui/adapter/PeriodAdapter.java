/*
 * Lists the given term counts in item_period_select rows, each number followed by "期", so 24 shows
 * as "24期".
 */
package com.privilio.yza.easytotravel.mvp.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privilio.yza.easytotravel.R;

import java.util.List;

public class PeriodAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public PeriodAdapter(@Nullable List<Integer> data) {
        super(R.layout.item_period_select, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {

        // String concatenation does not fail on a null element; it shows as "null期".
        helper.setText(R.id.tv_period,item+"期");
    }
}

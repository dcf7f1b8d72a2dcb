/*
 * Renders paid installment records in month_adapter_layout rows showing state text, amount, date
 * and term, with the row's checkbox hidden.
 */
package com.privilio.yza.easytotravel.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.mvp.model.entity.PaidBean;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

public class PaidRecordAdapter extends BaseQuickAdapter<PaidBean, BaseViewHolder> {

    public PaidRecordAdapter(@Nullable List<PaidBean> data) {
        super(R.layout.month_adapter_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PaidBean item) {

        TextView tvState=helper.getView(R.id.tv_state);

        // Receipt type "00050001" gets the main text color and every other type gets red. The type
        // must be non-null, because equals is called on it.
        if (item.getReceiptType().equals("00050001")){
            tvState.setTextColor(ArmsUtils.getColor(mContext,R.color.text_main));

        }else {
            tvState.setTextColor(ArmsUtils.getColor(mContext,R.color.red));
        }

        // INVISIBLE keeps the checkbox's space in the layout, so the other columns stay where they
        // are.
        helper.getView(R.id.cb).setVisibility(View.INVISIBLE);

        helper.setText(R.id.tv_state,item.getReceiptTypeText());
        // Prefixing "" turns the amount, and below it the term, into strings for setText.
        helper.setText(R.id.tv_money,""+item.getReceiptAmount());
        helper.setText(R.id.tv_time,item.getReceiptDate());
        helper.setText(R.id.tv_period,""+item.getTerm());
    }

}

/*
 * Binds unpaid installment entries into month_adapter_layout rows. The state text is colored by
 * receipt type, the amount, date and term are shown as text, and a checkbox mirrors each entry's
 * check flag.
 */
package com.privilio.yza.easytotravel.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.mvp.model.entity.WaitPaidBean;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

public class WaitPaidAdapter extends BaseQuickAdapter<WaitPaidBean, BaseViewHolder> {


    public WaitPaidAdapter( @Nullable List<WaitPaidBean> data) {
        super(R.layout.month_adapter_layout, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, WaitPaidBean item) {
        TextView textView = helper.getView(R.id.tv_state);
        // Receipt type "00050001" is drawn in the main text color and every other type in red.
        // getReceiptType() must not return null, because equals is called on it.
        if(item.getReceiptType().equals("00050001")){
            textView.setTextColor(ArmsUtils.getColor(mContext, R.color.text_main));
        }else {
            textView.setTextColor(ArmsUtils.getColor(mContext, R.color.red));
        }
        // Appending "" turns the amount and the term into strings, so they go through the text
        // overload of setText.
        helper.setText(R.id.tv_state,item.getReceiptTypeText())
                .setText(R.id.tv_money, item.getReceiptAmount() + "")
                .setText(R.id.tv_time,item.getReceiptDate())
                .setText(R.id.tv_period, item.getTerm() + "");
        CheckBox checkBox = helper.getView(R.id.cb);
        // Both branches set the box, so a recycled row always matches the entry's flag.
        if(item.isCheck()){
            checkBox.setChecked(true);
        }else {
            checkBox.setChecked(false);
        }
    }
}

/*
 * Lists contracts by title, with a status label whose text and colour both depend on
 * getSignStatus.
 */
package com.privilio.yza.easytotravel.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.mvp.model.entity.ContractBean;

import java.util.List;

public class ContractAdapter extends BaseQuickAdapter<ContractBean, BaseViewHolder> {

    public ContractAdapter(@Nullable List<ContractBean> data) {
        super(R.layout.item_contract, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContractBean item) {
        helper.setText(R.id.tv_name, item.getTitle());
        TextView tvStatus = helper.getView(R.id.tv_status);
        // Only status 0 takes the first label, shown in text_blue. Any other value, such as 1,
        // takes the second label in text_third.
        tvStatus.setText(item.getSignStatus()==0?"点击签署":"签署成功");
        tvStatus.setTextColor(item.getSignStatus()==0?ContextCompat.getColor(mContext, R.color.text_blue):ContextCompat.getColor(mContext, R.color.text_third));
    }
}

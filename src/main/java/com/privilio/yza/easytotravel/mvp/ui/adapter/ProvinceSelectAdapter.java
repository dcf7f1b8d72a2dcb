/*
 * Lists provinces by name in item_local rows, painting the row at selectedPosition red and all
 * others in the main text color.
 */
package com.privilio.yza.easytotravel.mvp.ui.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.mvp.model.entity.ProvinceBean;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

public class ProvinceSelectAdapter extends BaseQuickAdapter<ProvinceBean, BaseViewHolder> {

    /**
     * -1 matches no row, so nothing is highlighted initially.
     */
    private int selectedPosition=-1;

    public ProvinceSelectAdapter(@Nullable List<ProvinceBean> data) {
        super(R.layout.item_local, data);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinds every row, so the previously highlighted province returns to the normal color.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ProvinceBean item) {

        helper.setText(R.id.tv_text,item.getProvinceName());

        TextView textView=helper.getView(R.id.tv_text);

        // Both branches set the color because recycled rows keep their last color.
        if (helper.getLayoutPosition()==selectedPosition){
            textView.setTextColor(Color.RED);
        }else {
            textView.setTextColor(ArmsUtils.getColor(mContext,R.color.text_main));
        }
    }
}

/*
 * Shows the terms of a plan comparison as "N期" cells in item_red_select. The cell at
 * selectedPosition is white on red, and the rest use the second text color on the divider color.
 * setSelectedPosition moves the mark and redraws all cells.
 */
package com.privilio.yza.easytotravel.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.mvp.model.entity.PayPlanCompareBean;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

public class PlanTermAdapter extends BaseQuickAdapter<PayPlanCompareBean.Car1Bean.TRANDITIONDESIGNBeanX.ListBeanXXX, BaseViewHolder> {

    /**
     * -1 matches no cell, so nothing is selected at first.
     */
    private int selectedPosition=-1;

    public PlanTermAdapter(@Nullable List<PayPlanCompareBean.Car1Bean.TRANDITIONDESIGNBeanX.ListBeanXXX> data) {
        super(R.layout.item_red_select, data);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, PayPlanCompareBean.Car1Bean.TRANDITIONDESIGNBeanX.ListBeanXXX item) {

        TextView textView=helper.getView(R.id.tv_content);
        // Term 36 shows as "36期".
        textView.setText(item.getTerm()+"期");

        // Each branch resets both color and background for recycled cells.
        if (helper.getLayoutPosition()==selectedPosition){
            textView.setTextColor(ArmsUtils.getColor(mContext,R.color.white));
            textView.setBackground(ArmsUtils.getDrawablebyResource(mContext,R.color.red));
        }else {
            textView.setTextColor(ArmsUtils.getColor(mContext,R.color.text_second));
            textView.setBackground(ArmsUtils.getDrawablebyResource(mContext,R.color.divider_color));
        }

    }

}

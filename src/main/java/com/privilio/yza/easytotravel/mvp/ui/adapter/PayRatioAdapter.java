/*
 * Shows the first-payment ratios of a plan comparison as percent cells in item_red_select. The
 * cell at selectedPosition is white on red, and the rest use the second text color on the divider
 * color.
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

public class PayRatioAdapter extends BaseQuickAdapter<PayPlanCompareBean.Car1Bean.ONEXDESIGNBeanX, BaseViewHolder> {

    /**
     * -1 matches no cell, so nothing is selected at first.
     */
    private int selectedPosition=-1;

    public PayRatioAdapter(@Nullable List<PayPlanCompareBean.Car1Bean.ONEXDESIGNBeanX> data) {
        super(R.layout.item_red_select, data);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinds all cells, so the previous selection loses its red background.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, PayPlanCompareBean.Car1Bean.ONEXDESIGNBeanX item) {

        TextView textView=helper.getView(R.id.tv_content);

        // Converts the ratio fraction to a whole percent, rounded to the nearest: 0.3 becomes
        // "30%". The ratio must not be null.
        textView.setText(Math.round(item.getFirstPayRatio().doubleValue()*100)+"%");



        // Both branches set text color and background, because recycled cells keep their old look.
        // The backgrounds are built from color resources.
        if (helper.getLayoutPosition()==selectedPosition){
            textView.setTextColor(ArmsUtils.getColor(mContext,R.color.white));
            textView.setBackground(ArmsUtils.getDrawablebyResource(mContext,R.color.red));
        }else {
            textView.setTextColor(ArmsUtils.getColor(mContext,R.color.text_second));
            textView.setBackground(ArmsUtils.getDrawablebyResource(mContext,R.color.divider_color));
        }
    }
}

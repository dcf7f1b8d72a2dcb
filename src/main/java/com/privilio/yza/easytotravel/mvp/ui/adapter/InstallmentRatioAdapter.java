/*
 * Shows each plan's first-payment ratio as a percent in item_red_select cells. The cell at
 * selectedPosition gets yellow text on the selected background; other cells get the second text
 * color on the normal background.
 */
package com.privilio.yza.easytotravel.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.mvp.model.entity.PlanInstallmentBean;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

public class InstallmentRatioAdapter extends BaseQuickAdapter<PlanInstallmentBean, BaseViewHolder> {

    /**
     * -1 matches no cell, so every cell starts unselected.
     */
    private int selectedPosition=-1;

    public InstallmentRatioAdapter(@Nullable List<PlanInstallmentBean> data) {
        super(R.layout.item_red_select, data);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Refreshes all cells, so the previously selected one reverts to normal styling.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, PlanInstallmentBean item) {

        TextView textView=helper.getView(R.id.tv_content);

        // Converts the ratio fraction to a whole percent, rounded to the nearest: 0.2 becomes
        // "20%".
        textView.setText(((int) Math.round(item.getFirstPayRatio()*100))+"%");


        // Text color and background are both set in each branch, because recycled cells keep their
        // earlier styling.
        if (helper.getLayoutPosition()==selectedPosition){
            textView.setTextColor(ArmsUtils.getColor(mContext,R.color.yellow));
            textView.setBackground(ArmsUtils.getDrawablebyResource(mContext,R.drawable.bg_red_square_select));
        }else {
            textView.setTextColor(ArmsUtils.getColor(mContext,R.color.text_second));
            textView.setBackground(ArmsUtils.getDrawablebyResource(mContext,R.drawable.bg_red_square_normal));
        }
    }
}

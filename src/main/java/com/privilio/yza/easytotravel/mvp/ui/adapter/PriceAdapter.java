/*
 * Lists price options as chips. The chip whose layout position equals selectedPosition is
 * highlighted with yellow text on the selected drawable. Callers set the choice with
 * setSelectedPosition, which redraws every row, and read it back with getSelectedPosition.
 */
package com.privilio.yza.easytotravel.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.mvp.model.entity.PriceBean;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

public class PriceAdapter extends BaseQuickAdapter<PriceBean, BaseViewHolder> {
    /**
     * -1 means no choice. getSelectedPosition returns it as is, so callers must check for -1
     * before indexing the data.
     */
    private int selectedPosition = -1;// 默认为-1

    public PriceAdapter(@Nullable List<PriceBean> data) {
        super(R.layout.item_light_red, data);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // A full refresh is needed because both the old and the new selected rows must be redrawn.
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, PriceBean item) {
        TextView textView = helper.getView(R.id.tv_content);
        textView.setText(item.getPriceText());
        if (helper.getLayoutPosition() == selectedPosition) {
            textView.setTextColor(ArmsUtils.getColor(mContext, R.color.yellow));
            textView.setBackground(ArmsUtils.getDrawablebyResource(mContext, R.drawable.bg_light_red_square_select));
        } else {
            textView.setTextColor(ArmsUtils.getColor(mContext,R.color.text_second));
            textView.setBackground(ArmsUtils.getDrawablebyResource(mContext,R.drawable.bg_light_red_square_normal));
        }
    }

}

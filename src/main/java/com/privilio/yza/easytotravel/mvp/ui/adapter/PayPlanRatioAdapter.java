/*
 * Shows first-pay ratio options as percentage chips, one of them highlighted. setSelectedPosition
 * stores an index and redraws all rows. Binding compares each row's layout position with that
 * index to choose white-on-red or the normal colours.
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

public class PayPlanRatioAdapter extends BaseQuickAdapter<PayPlanCompareBean.Car1Bean.TRANDITIONDESIGNBeanX, BaseViewHolder> {
    /**
     * -1 matches no layout position, so nothing is highlighted until a choice is set.
     */
    private int selectedPosition = -1;// 默认为-1

    public PayPlanRatioAdapter(@Nullable List<PayPlanCompareBean.Car1Bean.TRANDITIONDESIGNBeanX> data) {
        super(R.layout.item_red_select, data);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, PayPlanCompareBean.Car1Bean.TRANDITIONDESIGNBeanX item) {
        TextView textView = helper.getView(R.id.tv_content);
        // Converts the fraction to a whole percent, rounded to the nearest: 0.3 shows 30%.
        textView.setText(Math.round(item.getFirstPayRatio()*100.0) + "%");
        // A layout position would also count any header views added to this adapter, so
        // selectedPosition must be given in the same terms.
        if (helper.getLayoutPosition() == selectedPosition) {
            textView.setTextColor(ArmsUtils.getColor(mContext,R.color.white));
            textView.setBackground(ArmsUtils.getDrawablebyResource(mContext,R.color.red));
        } else {
            textView.setTextColor(ArmsUtils.getColor(mContext,R.color.text_second));
            textView.setBackground(ArmsUtils.getDrawablebyResource(mContext,R.color.divider_color));
        }
    }
}

/*
 * Shows down-payment ratio choices as percentage tags and highlights one selected row. Callers
 * choose through setSelectedPosition, which redraws every row. convert then compares each row's
 * layout position with the stored one: a match gets yellow text on the select background, any
 * other row gets secondary text on the normal background.
 */
package com.privilio.yza.easytotravel.mvp.ui.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.mvp.model.entity.PlanOneXBean;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

public class PayRatioAdapter2 extends BaseQuickAdapter<PlanOneXBean, BaseViewHolder>{

    /**
     * -1 matches no layout position, so no row is highlighted until a position is set.
     */
    private int selectedPosition = -1; // 选中项的位置

    public PayRatioAdapter2(@Nullable List<PlanOneXBean> data) {
        super(R.layout.item_red_select, data);
    }

    /**
     * Redraws the whole list, because both the old and the new selected rows must be rebound.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged(); // 通知适配器刷新
    }

    @Override
    protected void convert(BaseViewHolder helper, PlanOneXBean item) {
        TextView tvContent = helper.getView(R.id.tv_content);
        // Scales the ratio to a whole percent: 0.3 gives 30.0, which rounds to 30 and shows "30%".
        // Rounding also absorbs floating-point error such as 29.999.
        String mmm=Math.round(item.getFirstPayRatio()*100.0)+"%";
        tvContent.setText(mmm);

        // 设置选中项的样式
        if (helper.getLayoutPosition() == selectedPosition) {
            int yellow = ArmsUtils.getColor(mContext, R.color.yellow);
            tvContent.setTextColor(yellow);
            Drawable select = ArmsUtils.getDrawablebyResource(mContext, R.drawable.bg_red_square_select);
            tvContent.setBackground(select);
        } else {
            int textSecond = ArmsUtils.getColor(mContext, R.color.text_second);
            tvContent.setTextColor(textSecond);
            Drawable normal = ArmsUtils.getDrawablebyResource(mContext, R.drawable.bg_red_square_normal);
            tvContent.setBackground(normal);
        }
    }
}

/*
 * Shows remaining-payment options as tags that read either 无尾款 or 有尾款, and highlights the one
 * selected row. The selected row gets yellow text on the select background; other rows get
 * secondary text on the normal background. The selection is set through setSelectedPosition, which
 * redraws every row.
 */
package com.privilio.yza.easytotravel.mvp.ui.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.mvp.model.entity.PlanInstallmentBean;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

public class RemainingPayAdapter extends BaseQuickAdapter<PlanInstallmentBean.ListTerm.ListRemaining, BaseViewHolder> {

    /**
     * -1 leaves every row unselected, since layout positions start at 0.
     */
    private int selectedPosition = -1; // 选中项的位置

    public RemainingPayAdapter(@Nullable List<PlanInstallmentBean.ListTerm.ListRemaining> data) {
        super(R.layout.item_red_select, data);
    }

    public void setSelectedPosition(int position) {
        // Rebinding all rows both clears the old highlight and draws the new one.
        selectedPosition = position;
        notifyDataSetChanged(); // 通知适配器刷新
    }


    @Override
    protected void convert(BaseViewHolder helper, PlanInstallmentBean.ListTerm.ListRemaining item) {
        // Only a lastPay of exactly 0 shows 无尾款; any other value, negatives included, shows 有尾款.
        TextView tvContent = helper.getView(R.id.tv_content);

        //（0无尾款，其他有尾款）
        tvContent.setText(item.getLastPay() == 0?"无尾款":"有尾款");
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

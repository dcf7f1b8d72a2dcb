package com.privilio.yza.easytotravel.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privilio.yza.easytotravel.R;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

/**
 * A grid of text choices of which one can be highlighted (car-service categories, buyer-show
 * tags). The caller keeps the list and edits it in place, then notifies.
 */
public class MenuSelectAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * -1 matches no position, so nothing is highlighted at first.
     */
    private int selectedPosition = -1;

    public MenuSelectAdapter(@Nullable List<String> data) {
        super(R.layout.item_red_select, data);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView textView = helper.getView(R.id.tv_content);
        textView.setText(item);
        // Both branches set colour and background, because recycled rows keep their old styling.
        if (helper.getLayoutPosition() == selectedPosition) {
            textView.setTextColor(ArmsUtils.getColor(mContext, R.color.red));
            textView.setBackground(ArmsUtils.getDrawablebyResource(mContext, R.drawable.bg_red_square_select));
        } else {
            textView.setTextColor(ArmsUtils.getColor(mContext, R.color.text_second));
            textView.setBackground(ArmsUtils.getDrawablebyResource(mContext, R.drawable.bg_red_square_normal));
        }
    }
}

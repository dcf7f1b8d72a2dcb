/*
 * Lists StateBean states in item_state rows and marks the selected one. setSelectedPosition stores
 * the position and redraws all rows. convert colours the matching row red and every other row with
 * the main text colour.
 */
package com.privilio.yza.easytotravel.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.mvp.model.entity.StateBean;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

public class StateAdapter extends BaseQuickAdapter<StateBean, BaseViewHolder> {

    /**
     * -1 means no row is selected.
     */
    private int selectedPosition = -1; // 选中项的位置

    public StateAdapter(@Nullable List<StateBean> data) {
        super(R.layout.item_state, data);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged(); // 通知适配器刷新
    }

    @Override
    protected void convert(BaseViewHolder helper, StateBean item) {
        // Both branches below set a colour, so a reused row never keeps the red of an earlier
        // selection.
        TextView tvState = helper.getView(R.id.tv_state);
        tvState.setText(item.getState());

        // 设置选中项的样式
        if (helper.getLayoutPosition() == selectedPosition) {
            tvState.setTextColor(ArmsUtils.getColor(mContext, R.color.red));
        } else {
            tvState.setTextColor(ArmsUtils.getColor(mContext, R.color.text_main));
        }
    }
}

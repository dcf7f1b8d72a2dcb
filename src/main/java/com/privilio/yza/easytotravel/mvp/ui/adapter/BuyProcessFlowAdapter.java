/*
 * Binds purchase-process steps into rows of a layout the caller chooses. Each row shows the step's
 * content as its title, its first child's content as its message, and an icon picked by the row's
 * position.
 */
package com.privilio.yza.easytotravel.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.mvp.model.entity.DetailBean;

import java.util.List;

public class BuyProcessFlowAdapter extends BaseQuickAdapter<DetailBean.BuyProcessFlowContentVOBean.ChildrenBeanX, BaseViewHolder> {
    public BuyProcessFlowAdapter(int layoutResId, @Nullable List<DetailBean.BuyProcessFlowContentVOBean.ChildrenBeanX> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailBean.BuyProcessFlowContentVOBean.ChildrenBeanX item) {
        // The message reads child index 0, so every step needs at least one child; an empty
        // children list throws IndexOutOfBoundsException here.
        helper.setText(R.id.tv_title, item.getContent())
                .setText(R.id.tv_msg, item.getChildren().get(0).getContent());

        ImageView img = helper.getView(R.id.iv_img);

        // Icons follow on-screen order, not item data: positions 0 to 3 each get their own
        // drawable, and any later row falls back to bg_glid_normal.
        switch (helper.getLayoutPosition()) {
            case 0:
                img.setImageResource(R.drawable.ic_home_getcar);
                break;
            case 1:
                img.setImageResource(R.drawable.ic_home_order);
                break;
            case 2:
                img.setImageResource(R.drawable.ic_home_contract);
                break;
            case 3:
                img.setImageResource(R.drawable.ic_home_pickcar);
                break;
            default:
                img.setImageResource(R.drawable.bg_glid_normal);
                break;
        }
    }
}

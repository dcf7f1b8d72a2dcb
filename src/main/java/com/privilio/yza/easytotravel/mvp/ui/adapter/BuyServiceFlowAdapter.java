/*
 * Shows each nested service-flow entry as one line of text, writing its content into tv_msg of the
 * layout the caller passes to the constructor; the adapter keeps no state of its own.
 */
package com.privilio.yza.easytotravel.mvp.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.mvp.model.entity.DetailBean;

import java.util.List;

public class BuyServiceFlowAdapter extends BaseQuickAdapter<DetailBean.BuyServiceFlowContentVOBean.ChildrenBeanXXXXX.ChildrenBeanXXXX, BaseViewHolder> {
    public BuyServiceFlowAdapter(int layoutResId, @Nullable List<DetailBean.BuyServiceFlowContentVOBean.ChildrenBeanXXXXX.ChildrenBeanXXXX> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailBean.BuyServiceFlowContentVOBean.ChildrenBeanXXXXX.ChildrenBeanXXXX item) {
        helper.setText(R.id.tv_msg, item.getContent());
    }
}

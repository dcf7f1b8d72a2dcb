/*
 * Binds vehicle tag entries into item_car_tag rows and shows a tag's content only when its type id
 * is 2. Rows of other types still appear, but with blank text.
 */
package com.privilio.yza.easytotravel.mvp.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.mvp.model.entity.DetailBean;

import java.util.List;

public class CarTagAdapter extends BaseQuickAdapter<DetailBean.AppTagVOSBean, BaseViewHolder> {
    public CarTagAdapter( @Nullable List<DetailBean.AppTagVOSBean> data) {
        super(R.layout.item_car_tag, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailBean.AppTagVOSBean item) {
        // For any other type, tv_content is cleared.
        if(item.getTypeId() == 2)
            helper.setText(R.id.tv_content,item.getContent());
        else
            helper.setText(R.id.tv_content,"");
    }
}

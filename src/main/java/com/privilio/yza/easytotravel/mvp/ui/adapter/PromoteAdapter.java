/*
 * Shows each promotion as a single image. convert joins the host's space base URL with the item's
 * relative picture URL, and Glide loads the result into iv_img using the row view's context.
 */
package com.privilio.yza.easytotravel.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.app.utils.HostConfig;
import com.privilio.yza.easytotravel.mvp.model.entity.ActiviBean;

import java.util.List;

public class PromoteAdapter extends BaseQuickAdapter<ActiviBean, BaseViewHolder> {
    public PromoteAdapter(@Nullable List<ActiviBean> data) {
        super(R.layout.promote_adapter_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActiviBean item) {
        ImageView bmp = helper.getView(R.id.iv_img);
        Glide.with(helper.itemView.getContext()).load(HostConfig.getInstance().getSpaceBaseUrl() + item.getPictureUrl()).into(bmp);

    }
}

/*
 * Binds one saved car offer per row of the collection list: brand, model, time, down payment and
 * monthly payment text, and a picture. The picture URL is the space base URL from HostConfig
 * joined with the item's top picture path, and Glide loads it into iv_img.
 */
package com.privilio.yza.easytotravel.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.app.utils.HostConfig;
import com.privilio.yza.easytotravel.mvp.model.entity.CollectBean;

import java.util.List;

public class CollectAdapter extends BaseQuickAdapter<CollectBean.ListBean, BaseViewHolder> {

    private com.jess.arms.http.imageloader.ImageLoader imageLoader;

    public CollectAdapter(com.jess.arms.http.imageloader.ImageLoader imageLoader, @Nullable List<CollectBean.ListBean> data) {
        super(R.layout.collection_adapter_layout, data);
        this.imageLoader = imageLoader;
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectBean.ListBean item) {
        helper.setText(R.id.tv_brand, item.getBrandName())
                .setText(R.id.tv_model_name, item.getCarmodelName())
                .setText(R.id.tv_time, item.getCreateTime())
                .setText(R.id.tv_first_pay, "首付：" + item.getFirstPay() + "万")
                .setText(R.id.tv_month_pay, "月供：" + item.getMonthPay() + "元");
        Glide.with(mContext).load(HostConfig.getInstance().getSpaceBaseUrl() + item.getTopPictureUrl()).into((ImageView) helper.getView(R.id.iv_img));
        // Registering btn_subscribe as a child click sends its taps, with the row's position, to
        // the adapter's item-child click listener rather than to the row click.
        helper.addOnClickListener(R.id.btn_subscribe);
    }
}

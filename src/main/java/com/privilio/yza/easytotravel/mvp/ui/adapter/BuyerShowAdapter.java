/*
 * Binds buyer-show entries to item_buyer_show rows: four text fields from the entry and a car
 * photo loaded with Glide from the space base URL plus the entry's top picture path.
 */
package com.privilio.yza.easytotravel.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.app.utils.HostConfig;
import com.privilio.yza.easytotravel.mvp.model.entity.BuyerShowResult;

import java.util.List;

public class BuyerShowAdapter extends BaseQuickAdapter<BuyerShowResult.AppShowVOPageInfoBean.ListBean, BaseViewHolder> {

    public BuyerShowAdapter(@Nullable List<BuyerShowResult.AppShowVOPageInfoBean.ListBean> data) {
        super(R.layout.item_buyer_show, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuyerShowResult.AppShowVOPageInfoBean.ListBean item) {

        // Province and city are joined with no separator, so "A" and "B" show as "AB".
        helper.setText(R.id.tv_title,item.getTitle())
                .setText(R.id.tv_address,item.getProvince()+item.getCity())
                .setText(R.id.tv_series,item.getSeriesName())
                .setText(R.id.tv_type,item.getCarmodelName());

        ImageView imageView=helper.getView(R.id.iv_car);

        // Glide ties the request to mContext and clears any earlier request on this recycled image
        // view before starting the new one.
        Glide.with(mContext).load(HostConfig.getInstance().getSpaceBaseUrl()+item.getTopPictureUrl()).into(imageView);
    }
}

/*
 * Shows browsing-history car entries with brand, time, model, down-payment and monthly-payment
 * labels. A cover image is loaded through the ImageLoader passed to the constructor. The image
 * address is the configured space base URL with the item's picture path appended.
 */
package com.privilio.yza.easytotravel.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.app.utils.HostConfig;
import com.privilio.yza.easytotravel.mvp.model.entity.FootTrackBean;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

import java.util.List;

public class FootTrackAdapter extends BaseQuickAdapter<FootTrackBean.ListBean, BaseViewHolder> {
    private ImageLoader imageLoader;

    public FootTrackAdapter(ImageLoader imageLoader, @Nullable List<FootTrackBean.ListBean> data) {
        super(R.layout.foot_adapter_layout, data);
        this.imageLoader = imageLoader;
    }

    @Override
    protected void convert(BaseViewHolder helper, FootTrackBean.ListBean item) {
        helper.setText(R.id.tv_brand, item.getBrandName());
        helper.setText(R.id.tv_time, item.getCreateTime());
        helper.setText(R.id.tv_type, item.getCarmodelName());
        // String.format drops each amount into its label pattern. A first pay of 3 fills the %s
        // slot with 3.
        helper.setText(R.id.tv_pay, String.format("首付%s万", item.getFirstPay()));
        helper.setText(R.id.tv_month, String.format("月供%s元", item.getMonthPay()));

        // The same list placeholder is used while loading, on a load error and for a null URL, so
        // each of those cases shows it.
        imageLoader.loadImage(mContext, ImageConfigImpl.builder()
                .placeholder(R.drawable.ic_placeholder_list)
                .errorPic(R.drawable.ic_placeholder_list)
                .fallback(R.drawable.ic_placeholder_list)
                .url(HostConfig.getInstance().getSpaceBaseUrl()+item.getTopPictureUrl())
                .cacheStrategy(0)
                .imageView((ImageView) helper.getView(R.id.iv_img)).build());
    }
}

/*
 * Renders appointment entries as expandable cards with car details and a car picture. On each
 * bind, the entry's expand flag decides whether the detail block is shown, and the brand, model,
 * store and date text is copied straight from the entry. The picture is fetched through the
 * ImageLoader passed in at construction.
 */
package com.privilio.yza.easytotravel.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.app.utils.HostConfig;
import com.privilio.yza.easytotravel.mvp.model.entity.AppointResult;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

import java.util.List;

public class AppointmentAdapter extends BaseQuickAdapter<AppointResult.AppointBean, BaseViewHolder> {
    /**
     * Supplied by the caller and used for every row's car image; it is not created here.
     */
    private ImageLoader imageLoader;


    public AppointmentAdapter( ImageLoader imageLoader, @Nullable List<AppointResult.AppointBean> data) {
        super(R.layout.appointment_adapter_layout, data);

        this.imageLoader = imageLoader;
    }

    @Override
    protected void convert(BaseViewHolder helper, AppointResult.AppointBean item) {
        RelativeLayout rlContent = helper.getView(R.id.rl_content);
        TextView tvState = helper.getView(R.id.tv_state);
        ImageView ivState = helper.getView(R.id.iv_state);

        // Both branches set all three views, so a reused holder is fully reset. Expanded shows
        // rl_content with the collapse label and an up arrow. Collapsed hides it with GONE, so it
        // takes no space, and shows the expand label with a down arrow.
        if(item.isExpand()){
            rlContent.setVisibility(View.VISIBLE);
            tvState.setText("收起");
            ivState.setImageResource(R.drawable.ic_arrow_up);
        }else {
            rlContent.setVisibility(View.GONE);
            tvState.setText("展开");
            ivState.setImageResource(R.drawable.ic_arrow_down);
        }

        helper.setText(R.id.tv_brand,item.getBrandName())
                .setText(R.id.tv_model_name,item.getModelName())
                .setText(R.id.tv_store_name,item.getOrgName())
                .setText(R.id.tv_store_address,item.getOrgAddr())
                .setText(R.id.tv_store_phone,item.getOrgTel())
                .setText(R.id.tv_date,item.getSubscribeTime());

        // The URL is the configured space base URL followed by the entry's relative file path. The
        // same list placeholder is used while loading, on error and for a null URL, and the
        // picture is center-cropped.
        imageLoader.loadImage(mContext, ImageConfigImpl.builder()
                .placeholder(R.drawable.ic_placeholder_list)
                .errorPic(R.drawable.ic_placeholder_list)
                .fallback(R.drawable.ic_placeholder_list)
                .url(HostConfig.getInstance().getSpaceBaseUrl() + item.getFileUrl()).cacheStrategy(0).isCenterCrop(true)
                .imageView((ImageView) helper.getView(R.id.iv_car_img)).build());
    }
}

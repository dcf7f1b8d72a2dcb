/*
 * Builds a supplier's car list: each row shows brand and series, model, guide price in 万, a status
 * tag and a top picture. The status code picks the tag's text from OptionData's state names and
 * also picks its colour and background. The picture is loaded through the app component's image
 * loader, from the host's space base URL plus the car's relative URL.
 */
package com.privilio.yza.easytotravel.mvp.ui.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.app.utils.HostConfig;
import com.privilio.yza.easytotravel.mvp.model.OptionData;
import com.privilio.yza.easytotravel.mvp.model.entity.SupplierCar;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

public class SupplierCarAdapter extends BaseQuickAdapter<SupplierCar, BaseViewHolder> {
    public SupplierCarAdapter(@Nullable List<SupplierCar> data) {
        super(R.layout.item_supplier_car, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SupplierCar item) {
        // Brand and series names are joined with a single space into one label.
        helper.setText(R.id.tv_brand, item.getBrandName() + " " + item.getSeriesName());

        helper.setText(R.id.tv_model, item.getModelName());

        // The price is printed as it is, followed by 万, so a value of 15.8 shows "15.8万"; no
        // rounding or formatting is applied.
        helper.setText(R.id.tv_guide, item.getPurchasePrice() + "万");


        TextView tvState = helper.getView(R.id.tv_state);
        int mixtureStatus = item.getMixtureStatus();
        // The status code goes straight into get() on OptionData's state names, so the codes and
        // that collection must agree.
        String state = OptionData.getStateNames().get(mixtureStatus);
        tvState.setText(state);

        // 按状态设置标签的文字颜色和背景
        switch (item.getMixtureStatus()) {
            case 0:
                int textSecond = ArmsUtils.getColor(mContext, R.color.text_second);
                tvState.setTextColor(textSecond);

                Drawable greyTag = ArmsUtils.getDrawablebyResource(mContext, R.drawable.bg_grey_tag);
                tvState.setBackground(greyTag);
                break;

            case 1:
                int textBlue = ArmsUtils.getColor(mContext, R.color.text_blue);
                tvState.setTextColor(textBlue);

                Drawable tagBlue = ArmsUtils.getDrawablebyResource(mContext, R.drawable.bg_light_blue_tag);
                tvState.setBackground(tagBlue);
                break;

            case 2:
                textBlue = ArmsUtils.getColor(mContext, R.color.text_blue);
                tvState.setTextColor(textBlue);

                tagBlue = ArmsUtils.getDrawablebyResource(mContext, R.drawable.bg_light_blue_tag);
                tvState.setBackground(tagBlue);
                break;

            case 3:
                int red = ArmsUtils.getColor(mContext, R.color.red);
                tvState.setTextColor(red);

                Drawable tagRed = ArmsUtils.getDrawablebyResource(mContext, R.drawable.bg_pink_tag);
                tvState.setBackground(tagRed);
                break;

            case 4:
                textSecond = ArmsUtils.getColor(mContext, R.color.text_second);
                tvState.setTextColor(textSecond);

                greyTag = ArmsUtils.getDrawablebyResource(mContext, R.drawable.bg_grey_tag);
                tvState.setBackground(greyTag);
                break;

            default:
                break;
        }


        // 图片加载
        ImageView ivCar = helper.getView(R.id.iv_car);
        // One placeholder drawable covers the loading, fallback and error cases, and cross-fade
        // animates the swap once the picture arrives.
        ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext,
                ImageConfigImpl.builder()
                        .isCrossFade(true)
                        .fallback(R.drawable.ic_placeholder_list)
                        .errorPic(R.drawable.ic_placeholder_list)
                        .placeholder(R.drawable.ic_placeholder_list)
                        .cacheStrategy(0)
                        .url(HostConfig.getInstance().getSpaceBaseUrl() + item.getTopPictureUrl())
                        .imageView(ivCar)
                        .build());

    }
}

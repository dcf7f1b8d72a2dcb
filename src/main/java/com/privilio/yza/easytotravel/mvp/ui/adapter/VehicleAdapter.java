/*
 * Binds vehicle offers to a caller-chosen row layout showing brand and series, model, guide price
 * and the monthly payment in whole yuan. It also shows a down-payment line with the amount
 * enlarged and bold, and a car image from the space base URL plus the top picture path.
 */
package com.privilio.yza.easytotravel.mvp.ui.adapter;

import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.app.utils.AppUtils;
import com.privilio.yza.easytotravel.app.utils.HostConfig;
import com.privilio.yza.easytotravel.mvp.model.entity.VehicleBean;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

public class VehicleAdapter extends BaseQuickAdapter<VehicleBean, BaseViewHolder> {


    public VehicleAdapter(int layoutResId, @Nullable List<VehicleBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VehicleBean item) {
        // RecyclerView will not recycle this holder, so scrolling creates new rows instead of
        // reusing bound ones.
        helper.setIsRecyclable(false);

        item.getFirstPay();

        // The amount sits between a two-character prefix and a one-character unit, as in "首付12.5万"
        // when the first pay is 12.5.
        String installmentInfo=String.format("首付%s万",item.getFirstPay());
        helper.setText(R.id.tv_guide,String.format("指导价%s万",item.getGuidePrice()));

        Spannable spannable= new SpannableStringBuilder(installmentInfo);
        // The spans split the text at fixed offsets: the prefix [0,2) at 13sp, the amount
        // [2,len-1) at 18sp bold, and the last character at 13sp. For "首付12.5万" (length 7) these
        // are [0,2), [2,6) and [6,7), so the offsets depend on the prefix and suffix keeping those
        // lengths.
        spannable.setSpan(new AbsoluteSizeSpan(AppUtils.spToPx(mContext,13)),0,2,Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannable.setSpan(new AbsoluteSizeSpan(AppUtils.spToPx(mContext,18)),2,installmentInfo.length()-1,Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannable.setSpan(new AbsoluteSizeSpan(AppUtils.spToPx(mContext,13)),installmentInfo.length()-1,installmentInfo.length(),Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannable.setSpan(new StyleSpan(Typeface.BOLD),2,installmentInfo.length()-1,Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        // intValue drops the fraction instead of rounding, so a monthly pay of 3456.9 shows as
        // 3456. The format string ends with a space.
        helper.setText(R.id.tv_brand, String.format("%s-%s", item.getBrandName(), item.getSeriesName()))
                .setText(R.id.tv_month,String.format("月供%s元 ",Float.valueOf(item.getMonthPay()).intValue()))
                .setText(R.id.tv_model,item.getModelName())
                .setText(R.id.tv_pay,spannable);

        ImageView imageView=helper.getView(R.id.iv_car);

        // The list placeholder covers loading, a failed load and a null URL alike, and the loader
        // is fetched from the app component on each bind.
        ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext, ImageConfigImpl.builder()
                .isCrossFade(true)
                .fallback(R.drawable.ic_placeholder_list)
                .errorPic(R.drawable.ic_placeholder_list)
                .placeholder(R.drawable.ic_placeholder_list)
                .cacheStrategy(0)
                .url(HostConfig.getInstance().getSpaceBaseUrl()+item.getTopPictureUrl())
                .imageView(imageView).build());
    }

}

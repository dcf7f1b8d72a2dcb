/*
 * Binds CarInfo entries into rows whose layout the caller chooses. Each row shows the entry's name
 * and, unless the logo URL is the "-1" sentinel, a logo loaded through the app component's image
 * loader.
 */
package com.privilio.yza.easytotravel.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.mvp.model.entity.CarInfo;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

public class CarInfoAdapter2 extends BaseQuickAdapter<CarInfo, BaseViewHolder> {


    /**
     * The layout passed in must contain tv_name and iv_logo views, because convert looks both up.
     */
    public CarInfoAdapter2(int layoutResId, @Nullable List<CarInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarInfo item) {
        helper.setText(R.id.tv_name,item.getName());
        // "-1" 表示没有 logo
        if("-1".equals(item.getLogoUrl())){
            // The logo is hidden for the sentinel and made visible again in the other branch, so a
            // recycled row that hid it earlier still shows the next entry's logo.
            helper.setVisible(R.id.iv_logo,false);
        }else {
            helper.setVisible(R.id.iv_logo,true);
            // The logo URL is used as given, with no base URL prefix. The list placeholder is used
            // while loading, on error and as fallback, and the image cross-fades in.
            ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext, ImageConfigImpl.builder()
                    .isCrossFade(true)
                    .fallback(R.drawable.ic_placeholder_list)
                    .errorPic(R.drawable.ic_placeholder_list)
                    .placeholder(R.drawable.ic_placeholder_list)
                    .cacheStrategy(0)
                    .url(item.getLogoUrl())
                    .imageView((ImageView) helper.getView(R.id.iv_logo)).build());
        }


    }
}

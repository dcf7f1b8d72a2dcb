/*
 * Supplies the pictures for a banner carousel: the banner asks createImageView for each page's
 * view, then calls displayImage with that page's item, which must be a BannerBean. The image URL
 * is the space base URL from HostConfig with the bean's picture path appended. It is loaded
 * through the app component's image loader, with one placeholder drawable used while loading, on
 * error and as fallback. The constructor flag decides whether pages use round-cornered views.
 */
package com.privilio.yza.easytotravel.mvp.ui.loader;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.app.utils.HostConfig;
import com.privilio.yza.easytotravel.mvp.model.entity.BannerBean;
import com.privilio.yza.easytotravel.mvp.ui.widget.RoundImageView;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.youth.banner.loader.ImageLoader;

/**
 * 轮播Banner图片加载
 */

public class BannerImageLoader extends ImageLoader {

    /**
     * Fixed at construction; read only by createImageView to choose the view class.
     */
    private boolean roundCorners;

    public BannerImageLoader(boolean roundCorners) {
        this.roundCorners = roundCorners;
    }

    @Override
    public void displayImage(Context context, Object path, View imageView) {
        loadImage(context, path, (ImageView) imageView);
    }

    public void loadImage(Context context, Object o, ImageView imageView) {
        // Any item that is not a BannerBean makes this cast throw ClassCastException.
        BannerBean bannerBean = (BannerBean) o;

        // The two URL parts are joined with no separator inserted, so the base URL and the picture
        // path must already fit together.
        ArmsUtils.obtainAppComponentFromContext(context).imageLoader().loadImage(context, ImageConfigImpl
                .builder()
                .isCrossFade(true)
                .fallback(R.drawable.ic_placeholder_detail)
                .errorPic(R.drawable.ic_placeholder_detail)
                .placeholder(R.drawable.ic_placeholder_detail)
                .cacheStrategy(0)
                .url(HostConfig.getInstance().getSpaceBaseUrl() +bannerBean.getPictureUrl())
                .imageView(imageView)
                .build());

    }


    @Override
    public ImageView createImageView(Context context) {
        ImageView imageView;
        // Round pages get a RoundImageView scaled to fit; otherwise a plain ImageView is used.
        if (roundCorners) {
            imageView = new RoundImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else {
            imageView = new ImageView(context);
        }
        return imageView;
    }
}

/*
 * Backs a ViewPager banner with one image page per relative path in the list. instantiateItem
 * builds a fresh image view for a position, starts an asynchronous load of the space base URL
 * joined with that path, attaches the view and returns it as the page key. destroyItem detaches
 * that same view, and isViewFromObject matches views to keys by identity.
 */
package com.privilio.yza.easytotravel.mvp.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.app.utils.HostConfig;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.widget.image.CustomImageView;

import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {

    /**
     * Relative image paths; the page count is this list's size, so the list must be non-null.
     */
    private List<String> urls;

    public BannerPagerAdapter(List<String> urls) {
        this.urls = urls;
    }


    @Override
    public int getCount() {
        return urls.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity comparison works because instantiateItem returns the view itself as the page
        // key.
        return view==object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        CustomImageView imageView = new CustomImageView(container.getContext());
        imageView.enable();
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        // The URL is a plain concatenation of the base and the path, with no separator added; the
        // same placeholder drawable covers loading, a null URL and a failed load.
        ArmsUtils.obtainAppComponentFromContext(container.getContext()).imageLoader().loadImage(container.getContext(), ImageConfigImpl.builder()
                .isCrossFade(true)
                .placeholder(R.drawable.ic_placeholder_list)
                .fallback(R.drawable.ic_placeholder_list)
                .errorPic(R.drawable.ic_placeholder_list)
                .url(HostConfig.getInstance().getSpaceBaseUrl()+urls.get(position))
                .imageView(imageView).build());

        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the view handed back as the key, which is the view added in instantiateItem.
        container.removeView((View) object);
    }


}

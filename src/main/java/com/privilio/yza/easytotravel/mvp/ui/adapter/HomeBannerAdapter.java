package com.privilio.yza.easytotravel.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.app.utils.HostConfig;
import com.privilio.yza.easytotravel.mvp.model.entity.BannerBean;
import com.privilio.yza.easytotravel.mvp.model.entity.H5Bean;
import com.privilio.yza.easytotravel.mvp.ui.activity.VehicleDetailActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.WebViewActivity;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Home section: the banner carousel at the top. One row while there are banners, none otherwise.
 * A tap opens what the banner links to (see {@link #openBanner}).
 */
public class HomeBannerAdapter extends DelegateAdapter.Adapter<HomeBannerAdapter.BannerHolder> {

    private final Context context;
    private final List<BannerBean> banners = new ArrayList<>();

    public HomeBannerAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the banners; a null or empty list hides the section.
     */
    public void setData(List<BannerBean> data) {
        banners.clear();
        if (data != null) {
            banners.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public BannerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BannerHolder(LayoutInflater.from(context).inflate(R.layout.item_home_banner, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BannerHolder holder, int position) {
        // The banner keeps its own copy of the urls; the listener reads the list as it is now.
        final List<BannerBean> shown = new ArrayList<>(banners);
        List<String> urls = new ArrayList<>();
        for (BannerBean bean : shown) {
            urls.add(spaceUrl(bean.getPictureUrl()));
        }
        holder.banner.setImages(urls)
                .setImageLoader(new PictureLoader())
                .setOnBannerListener(index -> openBanner(context, shown.get(index)))
                .start();
    }

    @Override
    public int getItemCount() {
        return banners.isEmpty() ? 0 : 1;
    }

    static class BannerHolder extends RecyclerView.ViewHolder {
        final Banner banner;

        BannerHolder(View itemView) {
            super(itemView);
            banner = itemView.findViewById(R.id.banner_home);
        }
    }

    /**
     * Fills each banner page with its picture, cropped to the page.
     */
    private static class PictureLoader extends ImageLoader {
        @Override
        public View createImageView(Context context) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return imageView;
        }

        @Override
        public void displayImage(Context context, Object path, View imageView) {
            Glide.with(context.getApplicationContext())
                    .load(path)
                    .apply(RequestOptions.placeholderOf(R.drawable.ic_placeholder_detail)
                            .error(R.drawable.ic_placeholder_detail))
                    .into((ImageView) imageView);
        }
    }

    /**
     * Opens what a banner, tile or advert links to: content type 1 the web page at its url, type 2
     * the detail of car model carmodelId. Other types, or a missing url or id, open nothing.
     */
    static void openBanner(Context context, BannerBean bean) {
        if (bean == null) {
            return;
        }
        if (bean.getContentType() == 1) {
            if (!TextUtils.isEmpty(bean.getUrl())) {
                WebViewActivity.start(context, new H5Bean(false, bean.getTitle(), "", bean.getUrl(), bean.getPictureUrl()));
            }
        } else if (bean.getContentType() == 2) {
            if (!TextUtils.isEmpty(bean.getCarmodelId())) {
                VehicleDetailActivity.start(context, bean.getCarmodelId());
            }
        }
    }

    /**
     * Pictures come as paths on the space host; a full url is kept as it is.
     */
    static String spaceUrl(String path) {
        if (path == null || path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        return HostConfig.getInstance().getSpaceBaseUrl() + path;
    }

    /**
     * Loads a picture from the space host into an image view, with the given placeholder.
     */
    static void loadPicture(String path, ImageView imageView, int placeholder) {
        Glide.with(imageView)
                .load(spaceUrl(path))
                .apply(RequestOptions.placeholderOf(placeholder).error(placeholder))
                .into(imageView);
    }
}

/*
 * Shows one full-width row per advert held in its own list. setData copies the caller's list and
 * refreshes, and getItemCount returns its size. onBindViewHolder loads the advert's picture
 * through HomeBannerAdapter.loadPicture and hands taps to HomeBannerAdapter.openBanner, so adverts
 * and banners share picture loading and tap handling.
 */
package com.privilio.yza.easytotravel.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.mvp.model.entity.BannerBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Home section: the adverts in the middle of the page, one full-width picture each. A tap opens
 * what the advert links to, as a banner does.
 */
public class HomeMiddleAdAdapter extends DelegateAdapter.Adapter<HomeMiddleAdAdapter.AdHolder> {

    private final Context context;
    /**
     * Owned copy filled by setData; the caller's list can change afterwards without affecting
     * these rows.
     */
    private final List<BannerBean> ads = new ArrayList<>();

    public HomeMiddleAdAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the adverts; a null or empty list hides the section.
     */
    public void setData(List<BannerBean> data) {
        // Clear first so a new list replaces the old one; null ends up as no rows and so no
        // section.
        ads.clear();
        if (data != null) {
            ads.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public AdHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AdHolder(LayoutInflater.from(context).inflate(R.layout.item_home_ad, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AdHolder holder, int position) {
        final BannerBean ad = ads.get(position);
        HomeBannerAdapter.loadPicture(ad.getPictureUrl(), holder.pictureView, R.drawable.ic_placeholder_detail);
        // Set on each bind because holders are recycled; the lambda captures this row's advert,
        // not the one the holder showed before.
        holder.itemView.setOnClickListener(v -> HomeBannerAdapter.openBanner(context, ad));
    }

    @Override
    public int getItemCount() {
        return ads.size();
    }

    static class AdHolder extends RecyclerView.ViewHolder {
        final ImageView pictureView;

        AdHolder(View itemView) {
            super(itemView);
            pictureView = itemView.findViewById(R.id.iv_ad);
        }
    }
}

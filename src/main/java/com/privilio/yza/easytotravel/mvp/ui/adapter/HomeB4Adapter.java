/*
 * Home grid section for vlayout. setData copies the tiles and refreshes. onCreateLayoutHelper lays
 * them out four to a row. Each bound tile uses HomeBannerAdapter's shared helpers to load its icon
 * and to open its link, so tiles and banners behave alike.
 */
package com.privilio.yza.easytotravel.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.mvp.model.entity.BannerBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Home section: the shortcut tiles, four to a row, each an icon with its title. A tap opens what
 * the tile links to, as a banner does.
 */
public class HomeB4Adapter extends DelegateAdapter.Adapter<HomeB4Adapter.TileHolder> {

    /**
     * The fixed number of tiles in each grid row.
     */
    private static final int COLUMNS = 4;

    private final Context context;
    private final List<BannerBean> tiles = new ArrayList<>();

    public HomeB4Adapter(Context context) {
        this.context = context;
    }

    public void setData(List<BannerBean> data) {
        tiles.clear();
        // A null list leaves the section empty, with zero rows.
        if (data != null) {
            tiles.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        GridLayoutHelper helper = new GridLayoutHelper(COLUMNS);
        // With auto-expand off, a last row with fewer than four tiles keeps quarter-width cells
        // instead of stretching to fill the row.
        helper.setAutoExpand(false);
        return helper;
    }

    @NonNull
    @Override
    public TileHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TileHolder(LayoutInflater.from(context).inflate(R.layout.item_home_b4, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TileHolder holder, int position) {
        // The listener is set again on every bind, so a recycled holder opens the tile it now
        // shows.
        final BannerBean tile = tiles.get(position);
        holder.titleView.setText(tile.getTitle());
        // The icon path goes through spaceUrl, so relative paths are prefixed with the space host
        // and full urls are kept as they are.
        HomeBannerAdapter.loadPicture(tile.getPictureUrl(), holder.iconView, R.drawable.ic_placeholder_list);
        holder.itemView.setOnClickListener(v -> HomeBannerAdapter.openBanner(context, tile));
    }

    @Override
    public int getItemCount() {
        return tiles.size();
    }

    static class TileHolder extends RecyclerView.ViewHolder {
        final ImageView iconView;
        final TextView titleView;

        TileHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_b4);
            titleView = itemView.findViewById(R.id.tv_b4);
        }
    }
}

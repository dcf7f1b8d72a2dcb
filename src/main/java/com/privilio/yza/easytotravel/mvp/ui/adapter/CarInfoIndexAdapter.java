/*
 * Supplies holders and bindings for an indexed car list. The indexable-list base asks for a title
 * holder for each letter header and a content holder for each CarInfo entry. Headers show the
 * index title, and content rows show the entry's name and load its logo URL with Glide straight
 * into the row's image view.
 */
package com.privilio.yza.easytotravel.mvp.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.mvp.model.entity.CarInfo;

import me.yokeyword.indexablerv.IndexableAdapter;

public class CarInfoIndexAdapter extends IndexableAdapter<CarInfo> {

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        // Inflating from the parent's context means the adapter needs no stored Context.
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_index_contact, parent, false);
        return new CarInfoIndexHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact, parent, false);
        return new CarInfoContentHolder(view);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        ((CarInfoIndexHolder) holder).indexText.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, CarInfo entity) {
        CarInfoContentHolder carInfoContentHolder = (CarInfoContentHolder) holder;
        carInfoContentHolder.nameText.setText(entity.getName());
        // Glide is bound to the item view's context, so the load follows that context's lifecycle;
        // the URL is passed on unchanged.
        Glide.with(holder.itemView.getContext())
                .load(entity.getLogoUrl())
                .into(carInfoContentHolder.logoView);
    }

    /**
     * Header holder caching tv_index from item_index_contact.
     */
    private class CarInfoIndexHolder extends RecyclerView.ViewHolder {

        TextView indexText;

        public CarInfoIndexHolder(View itemView) {
            super(itemView);
            indexText = (TextView) itemView.findViewById(R.id.tv_index);
        }

    }

    /**
     * Row holder caching the name text and logo image views from item_contact, so binding does no
     * view lookups.
     */
    private class CarInfoContentHolder extends RecyclerView.ViewHolder {

        TextView nameText;
        ImageView logoView;

        public CarInfoContentHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            logoView = (ImageView)itemView.findViewById(R.id.iv_logo);
        }

    }
}

/*
 * Lists car stores through the indexable-list base without visible group headers: header holders
 * are created but hidden on bind. Each store row shows the name, the address and a one-character
 * badge. The badge's GradientDrawable background is recolored on every bind from a four-color
 * cycle keyed on the holder's adapter position, so neighbouring rows get different colors.
 */
package com.privilio.yza.easytotravel.mvp.ui.adapter;

import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.app.EcarApplication;
import com.privilio.yza.easytotravel.mvp.model.entity.CarStoreBean;

import me.yokeyword.indexablerv.IndexableAdapter;

public class CarStoreIndexAdapter extends IndexableAdapter<CarStoreBean> {
    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city_list_index, parent, false);
        return new CarStoreIndexHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_car_store_content, parent, false);
        return new CarStoreContentHolder(view);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        // The base list still creates header rows, but they are hidden here, and GONE gives them
        // no space, so the store rows sit together.
        holder.itemView.setVisibility(View.GONE);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, CarStoreBean entity) {
        CarStoreContentHolder carStoreContentHolder = (CarStoreContentHolder) holder;
        carStoreContentHolder.nameText.setText(entity.getName());
        carStoreContentHolder.addressText.setText(entity.getAddr());
        // The fourth character of the name (index 3) is shown as the badge letter; shorter names
        // show an empty badge.
        carStoreContentHolder.firstCharText.setText(entity.getName().length() > 3 ? entity.getName().subSequence(3,4) : "");
        // The cast requires the badge background in item_car_store_content to be a
        // GradientDrawable (a shape drawable); any other drawable type throws here.
        GradientDrawable drawable = (GradientDrawable)carStoreContentHolder.firstCharText.getBackground();
        // Example: position 6 gives 6 % 4 = 2, which is yellow. NO_POSITION (-1) gives a remainder
        // of -1 in Java and falls through to red.
        drawable.setColor(EcarApplication.getInstance().getResources().getColor(colorForIndex(holder.getAdapterPosition())));
        carStoreContentHolder.firstCharText.setBackground(drawable);
    }

    // 按位置循环使用四种背景色
    private int colorForIndex(int position){
        // Positions 0, 1, 2, 3 and 4 map to red, green, yellow, blue and red; a negative remainder
        // also lands on red through default.
        int type = position % 4;
        switch (type){
            case 1:
                return R.color.green_style_one;
            case 2:
                return R.color.yellow_style_one;
            case 3:
                return R.color.blue_style_one;
            default:
                return R.color.red_style_one;
        }
    }

    /**
     * Header holder; its index text is looked up, but the header is hidden on bind.
     */
    private class CarStoreIndexHolder extends RecyclerView.ViewHolder {

        TextView indexText;

        public CarStoreIndexHolder(View itemView) {
            super(itemView);
            indexText = (TextView) itemView.findViewById(R.id.tv_index);
        }

    }

    /**
     * Row holder caching the name, address and badge views from item_car_store_content.
     */
    private class CarStoreContentHolder extends RecyclerView.ViewHolder {

        TextView nameText;
        TextView addressText;
        TextView firstCharText;

        public CarStoreContentHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            addressText = (TextView)itemView.findViewById(R.id.tv_address);
            firstCharText = (TextView) itemView.findViewById(R.id.tv_first_txt);
        }

    }
}

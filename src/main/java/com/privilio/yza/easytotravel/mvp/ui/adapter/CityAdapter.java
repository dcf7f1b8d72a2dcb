/*
 * Feeds an indexed city list built on IndexableAdapter, which asks for two kinds of rows: index
 * headers and city rows. Each kind is inflated from its own layout and wrapped in its own holder
 * that caches the one TextView it fills. The bind methods cast back to the holder that the
 * matching create method made.
 */
package com.privilio.yza.easytotravel.mvp.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.mvp.model.entity.CityEntity;
import me.yokeyword.indexablerv.IndexableAdapter;

public class CityAdapter extends IndexableAdapter<CityEntity> {

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup viewGroup) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_city_list_index, viewGroup, false);
        return new TitleHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup viewGroup) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_city_list_content, viewGroup, false);
        return new ContentHolder(view);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder viewHolder, String s) {
        // The cast holds because the library binds title rows only with holders that
        // onCreateTitleViewHolder created.
        TitleHolder holder = (TitleHolder) viewHolder;
        holder.textView.setText(s);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder viewHolder, CityEntity cityEntity) {
        // City rows show only getCityName(); no other field of the entity is read.
        ContentHolder holder = (ContentHolder) viewHolder;
        holder.textView.setText(cityEntity.getCityName());
    }

    /**
     * Header holder; tv_index receives the index string that is passed to onBindTitleViewHolder.
     */
    private class TitleHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public TitleHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.tv_index);
        }
    }

    private class ContentHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public ContentHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }


}

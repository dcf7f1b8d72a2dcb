/*
 * Drives an indexed, sectioned list of CarInfo rows with a single-choice radio mark. Section
 * titles and content rows get separate holders. When a content row is bound, the car's own
 * position is looked up in checkedStates to pick the selected or normal radio drawable. Callers
 * move the mark with select and clearSelection, and each of these redraws the whole list. The
 * count given to the constructor must cover every CarInfo position used, because binding reads the
 * map by that position.
 */
package com.privilio.yza.easytotravel.mvp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.mvp.model.entity.CarInfo;

import java.util.HashMap;
import java.util.Map;

import me.yokeyword.indexablerv.IndexableAdapter;

public class CarIndexAdapter extends IndexableAdapter<CarInfo> {

    /**
     * Maps a car's position to whether its radio shows as selected. It is keyed by
     * CarInfo.getPosition, not by adapter position.
     */
    private Map<Integer, Boolean> checkedStates = new HashMap<>();
    private int selectedPosition = -1;// 没有选中时的position

    private LayoutInflater inflater;
    private Context context;

    public CarIndexAdapter(Context context, int count) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        // Seeds every key from 0 to count-1 as unselected. With count 3, keys 0, 1 and 2 are all
        // false.
        for (int i = 0; i < count; i++) {
            checkedStates.put(i, false);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_index_contact, parent, false);
        return new CarIndexAdapter.IndexViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_contact, parent, false);
        return new CarIndexAdapter.ContactViewHolder(view);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        CarIndexAdapter.IndexViewHolder indexHolder = (CarIndexAdapter.IndexViewHolder) holder;
        indexHolder.indexText.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, CarInfo entity) {
        CarIndexAdapter.ContactViewHolder contactHolder = (CarIndexAdapter.ContactViewHolder) holder;
        contactHolder.nameText.setText(entity.getName());
        contactHolder.subNameText.setText(entity.getName());
        // Uses the car's stored position rather than the holder's adapter position, because title
        // rows sit between content rows in the adapter.
        if (checkedStates.get(entity.getPosition())) {
            contactHolder.radioIcon.setBackground(context.getResources().getDrawable(R.drawable.ic_radio_select));
        } else {
            contactHolder.radioIcon.setBackground(context.getResources().getDrawable(R.drawable.ic_radio_normal));
        }
    }

    public void select(int position) {
        // Unmarks the previous choice before marking the new one. On the first call
        // selectedPosition is still -1, so the false value is written under key -1.
        checkedStates.put(selectedPosition, false);
        checkedStates.put(position, true);
        notifyDataSetChanged();
        // Stored after the redraw. It is only read by the next select or clearSelection call.
        selectedPosition = position;
    }

    public void clearSelection() {
        // Unmarks the remembered position but leaves selectedPosition unchanged, so a later select
        // unmarks the same key again.
        checkedStates.put(selectedPosition, false);
        notifyDataSetChanged();
    }

    private class IndexViewHolder extends RecyclerView.ViewHolder {
        TextView indexText;

        public IndexViewHolder(View itemView) {
            super(itemView);
            indexText = itemView.findViewById(R.id.tv_index);
        }
    }

    private class ContactViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        ImageView logoImage;
        TextView subNameText;
        ImageView radioIcon;

        public ContactViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_name);
            logoImage = itemView.findViewById(R.id.iv_logo);
            subNameText = itemView.findViewById(R.id.tv_sub_name);
            radioIcon = itemView.findViewById(R.id.iv_radio);
        }
    }
}

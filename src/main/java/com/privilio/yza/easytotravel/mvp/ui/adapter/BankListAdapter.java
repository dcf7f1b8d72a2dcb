/*
 * Feeds an indexed, letter-grouped bank list. The indexable-list base calls the title methods for
 * group headers and the content methods for each bank, and this adapter inflates a separate layout
 * and holder for each kind. It also keeps a position-to-checked map and the last selected
 * position, which setCheckedPosition updates before refreshing the whole list.
 */
package com.privilio.yza.easytotravel.mvp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.mvp.model.entity.AllBankBean;

import java.util.HashMap;
import java.util.Map;

import me.yokeyword.indexablerv.IndexableAdapter;

public class BankListAdapter extends IndexableAdapter<AllBankBean> {

    /**
     * Built once from the constructor's context and reused for every holder inflation.
     */
    private LayoutInflater inflater;
    private Context context;

    /**
     * Maps list positions to checked state; the previous selection is reset to false before the
     * new one is set true.
     */
    private Map<Integer, Boolean> checkedMap = new HashMap<>();
    /**
     * Starts at 0, so the first setCheckedPosition call writes false for position 0 before marking
     * the new position.
     */
    private int selectedPosition = 0;

    public BankListAdapter(Context context) {

        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_index_contact, parent, false);
        return new BankListIndexHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_city_list_content, parent, false);
        return new BankListContentHolder(view);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        ((BankListIndexHolder) holder).indexText.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, AllBankBean entity) {
        ((BankListContentHolder) holder).contentText.setText(entity.getBankName());
    }

    /**
     * Example: with selectedPosition 2, setCheckedPosition(5) stores 2→false and 5→true, refreshes
     * all rows, then records 5. Called with the current position, it stores false and then true
     * for the same key, so that entry stays checked.
     */
    public void setCheckedPosition(int position){
        checkedMap.put(selectedPosition, false);
        checkedMap.put(position, true);
        notifyDataSetChanged();
        selectedPosition = position;
    }

    /**
     * Header holder for a group title; tv_index is looked up once here, so binding only sets text.
     */
    private class BankListIndexHolder extends RecyclerView.ViewHolder {

        TextView indexText;

        public BankListIndexHolder(View itemView) {
            super(itemView);
            indexText = (TextView) itemView.findViewById(R.id.tv_index);
        }
    }

    /**
     * Holder for one bank row, caching the tv_name view from item_city_list_content.
     */
    private class BankListContentHolder extends RecyclerView.ViewHolder {

        TextView contentText;
        public BankListContentHolder(View itemView) {
            super(itemView);
            contentText = (TextView) itemView.findViewById(R.id.tv_name);

        }
    }

}

/*
 * Supplies the city-history header of an indexed city list. It is one header row holding a clear
 * icon and a flex layout of tappable city chips, built from the list given at construction.
 * Tapping a chip passes that city to the listener set through setListener. The clear icon wipes
 * the stored history through CityDao and removes all chips. The loaded flag limits chip building
 * to the first bind.
 */
package com.privilio.yza.easytotravel.mvp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.mvp.model.db.dao.CityDao;
import com.privilio.yza.easytotravel.mvp.model.entity.CityEntity;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;
import me.yokeyword.indexablerv.IndexableHeaderAdapter;

public class HistoryCityAdapter extends IndexableHeaderAdapter<CityEntity> {

    /**
     * Returned by getItemViewType. It differs from the hot-city header's type 2, so the two
     * headers are told apart.
     */
    private static final int HISTORY_HEAD_TYPE = 1;
    private Context context;
    private HistoryCityAdapter.HistoryCityListener listener;
    private List<CityEntity> cities;
    /**
     * Set after the first bind so that later rebinds do not add a second set of chips to the flow.
     */
    private Boolean loaded = false;

    public HistoryCityAdapter(Context context, String indexCompareString, String indexTitle, List headerList, List<CityEntity> cities) {
        super(indexCompareString, indexTitle, headerList);
        this.context = context;
        this.cities = cities;
    }

    public void setListener(HistoryCityListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city_head_history, parent, false);
        return new HistoryCityAdapter.HistoryViewHolder(view);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, CityEntity entity) {

        HistoryCityAdapter.HistoryViewHolder viewHolder = (HistoryCityAdapter.HistoryViewHolder) holder;
        //清空搜索历史
        viewHolder.clearIcon.setOnClickListener(v -> {
            // The click handler is attached on every bind, so a rebound holder keeps a working
            // clear icon even though chips are not rebuilt.
            clearHistory(viewHolder, v);
        });
        // A null list adds no chips but still sets loaded, so this header stays empty for the
        // adapter's lifetime.
        if (!loaded && cities != null) {
            for (int i = 0; i < cities.size(); i++) {
                TextView textView = new TextView(context);
                // The index tag lets the click handler find its city. With three cities, the chips
                // carry tags 0, 1 and 2.
                textView.setTag(i);
                textView.setTextColor(ArmsUtils.getColor(context, R.color.text_main));
                textView.setBackground(ArmsUtils.getDrawablebyResource(context, R.drawable.gery_cornor));
                // Padding is 10dp on the sides and 5dp top and bottom, converted to pixels for the
                // screen density.
                textView.setPadding(ArmsUtils.dip2px(context, 10.0F), ArmsUtils.dip2px(context, 5.0F), ArmsUtils.dip2px(context, 10.0F), ArmsUtils.dip2px(context, 5.0F));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                textView.setLayoutParams(params);
                textView.setText(cities.get(i).getCityName());
                viewHolder.historyFlow.addView(textView);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is read when a chip is tapped, so setListener must have
                        // been called by then.
                        listener.onCityClick(cities.get((Integer) textView.getTag()));
                    }
                });
            }
        }

        loaded = true;
    }

    @Override
    public int getItemViewType() {
        return HISTORY_HEAD_TYPE;
    }

    private class HistoryViewHolder extends RecyclerView.ViewHolder {
        private ImageView clearIcon;
        private FlexboxLayout historyFlow;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            clearIcon = itemView.findViewById(R.id.iv_clear);
            historyFlow = itemView.findViewById(R.id.flow_history);
        }
    }

    public interface HistoryCityListener {
        void onCityClick(CityEntity dictionaryEntites);
    }

    /**
     * Clears the stored history and the shown chips together. Cities and loaded are left as they
     * are, so the chips do not come back for this adapter.
     */
    private static void clearHistory(HistoryViewHolder viewHolder, View view) {
        CityDao.clearAll();
        viewHolder.historyFlow.removeAllViews();
    }
}

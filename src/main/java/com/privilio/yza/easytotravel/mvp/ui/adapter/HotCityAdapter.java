/*
 * Supplies the hot-city header of an indexed city list as a flex layout of tappable city chips,
 * built once from the list given at construction. A tap first reports the city to the listener and
 * then stores it through CityDao.insert. This is the same DAO whose clearAll the history header
 * calls.
 */
package com.privilio.yza.easytotravel.mvp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.mvp.model.db.dao.CityDao;
import com.privilio.yza.easytotravel.mvp.model.entity.CityEntity;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;
import me.yokeyword.indexablerv.IndexableHeaderAdapter;

public class HotCityAdapter extends IndexableHeaderAdapter<CityEntity> {

    /**
     * Differs from the history header's type 1, so the two headers get separate view types.
     */
    private static final int HOT_HEAD_TYPE = 2;
    private Context context;
    private HotCityAdapter.HotCityListener listener;
    private List<CityEntity> cities;
    /**
     * Guards against adding the chips again when the header is rebound.
     */
    private Boolean loaded = false;

    public HotCityAdapter(Context context, String indexCompareString, String indexTitle, List headerList, List<CityEntity> cities) {
        super(indexCompareString, indexTitle, headerList);
        this.context = context;
        this.cities = cities;
    }

    public void setListener(HotCityListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city_head_hot, parent, false);
        return new HotCityAdapter.HotViewHolder(view);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, CityEntity entity) {

        HotCityAdapter.HotViewHolder viewHolder = (HotCityAdapter.HotViewHolder) holder;
        //热门城市加载
        if (!loaded && cities != null) {
            // With two cities, two chips are added with tags 0 and 1. The tag maps a tap back to
            // its list entry.
            for (int i = 0; i < cities.size(); i++) {
                TextView textView = new TextView(context);
                textView.setTag(i);
                textView.setTextColor(ArmsUtils.getColor(context, R.color.text_main));
                textView.setBackground(ArmsUtils.getDrawablebyResource(context, R.drawable.gery_cornor));
                textView.setPadding(ArmsUtils.dip2px(context, 10.0F), ArmsUtils.dip2px(context, 5.0F), ArmsUtils.dip2px(context, 10.0F), ArmsUtils.dip2px(context, 5.0F));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                textView.setLayoutParams(params);
                textView.setText(cities.get(i).getCityName());
                viewHolder.hotFlow.addView(textView);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is called before the insert and must already be set. The
                        // city therefore reaches the listener even if storing it throws.
                        listener.onCityClick(cities.get((Integer) textView.getTag()));
                        CityDao.insert(cities.get((Integer) textView.getTag()));

                    }
                });
            }
        }

        // Set even when cities is null, leaving this header empty for its lifetime.
        loaded = true;
    }

    @Override
    public int getItemViewType() {
        return HOT_HEAD_TYPE;
    }

    private class HotViewHolder extends RecyclerView.ViewHolder {
        private FlexboxLayout hotFlow;

        public HotViewHolder(View itemView) {
            super(itemView);
            hotFlow = itemView.findViewById(R.id.flow_hot);
        }
    }

    public interface HotCityListener {
        void onCityClick(CityEntity dictionaryEntites);
    }
}

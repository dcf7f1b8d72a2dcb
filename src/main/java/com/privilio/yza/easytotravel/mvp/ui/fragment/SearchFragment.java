/*
 * Searches a list of cities and lets the user pick one. setCities installs the adapter, which
 * starts out showing every city. filterCities lowercases the query and keeps cities whose pinyin
 * starts with it or whose name contains it. A query that comes in before the cities are loaded is
 * held and applied when setCities runs. Tapping a row posts a ChooseCityEvent, saves the city
 * through CityDao and finishes the host activity.
 */
package com.privilio.yza.easytotravel.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.mvp.model.db.dao.CityDao;
import com.privilio.yza.easytotravel.mvp.model.entity.CityEntity;
import com.privilio.yza.easytotravel.mvp.model.event.ChooseCityEvent;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class SearchFragment extends BaseFragment {
    /**
     * Shown when a filter matches nothing, and made invisible otherwise.
     */
    private TextView noResultView;
    private List<CityEntity> cities;
    private RecyclerView recyclerView;
    private CityAdapter adapter;
    /**
     * Holds only the latest query given before setCities; each earlier query is overwritten.
     */
    private String pendingQuery;

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_city, container, false);
        noResultView = view.findViewById(R.id.tv_no_result);
        recyclerView = view.findViewById(R.id.recy);
        return view;
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * Uses recyclerView, so it must be called after initView has run. The new adapter copies the
     * full list, so all cities show until a filter is applied.
     */
    public void setCities(List<CityEntity> cities) {
        this.cities = cities;
        adapter = new CityAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        // Applies the query held from before loading. An empty held query still runs, and because
        // every pinyin starts with "", it matches all cities.
        if (pendingQuery != null) {
            adapter.getFilter().filter(pendingQuery);
        }
    }

    public void filterCities(String value) {
        // Cities not loaded yet: keep the query until setCities is called
        if (cities == null) {
            // Keeps the query instead of filtering, because there is no adapter yet to filter
            // with.
            pendingQuery = value.toLowerCase();
            return;
        }
        // Once the cities are loaded, an empty query returns early, so the list keeps showing the
        // results of the last non-empty query.
        if (TextUtils.isEmpty(value)) {
            return;
        }
        adapter.getFilter().filter(value.toLowerCase());
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent event) {

    }

    /**
     * items is what the list shows, while filtering always reads the outer cities list. Each query
     * therefore starts from the full list, not from the previous results.
     */
    private class CityAdapter extends RecyclerView.Adapter implements Filterable {
        private List<CityEntity> items = new ArrayList();

        CityAdapter() {
            items.clear();
            items.addAll(cities);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createCityHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindCity((CityViewHolder) holder, position);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public CityViewHolder createCityHolder(ViewGroup parent, int viewType) {
            final CityViewHolder holder = new CityViewHolder(
                    LayoutInflater.from(getActivity()).inflate(R.layout.item_city_list_content, parent, false));
            // Reads the position when the row is clicked, not when the holder is created, because
            // a holder is reused for other positions.
            holder.itemView.setOnClickListener(view -> {
                onCityClick(holder, view);
            });
            return holder;
        }

        public void bindCity(final CityViewHolder holder, int position) {
            holder.nameView.setText(items.get(position).getCityName());
        }

        @Override
        public Filter getFilter() {
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    // Filter runs this on a worker thread and publishResults on the UI thread, so
                    // only the later method touches items and views. For example, "bei" keeps a
                    // city whose pinyin starts with "bei", and a query in Chinese characters
                    // matches through contains on the name.
                    ArrayList<CityEntity> filterList = new ArrayList<>();
                    for (CityEntity entity : cities) {
                        if (entity.getPinyin().startsWith(constraint.toString()) || entity.getCityName().contains(constraint)) {
                            filterList.add(entity);
                        }
                    }
                    FilterResults filterResults = new FilterResults();
                    filterResults.count = filterList.size();
                    filterResults.values = filterList;
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    ArrayList<CityEntity> filtered = (ArrayList<CityEntity>) results.values;
                    items.clear();
                    items.addAll(filtered);
                    // INVISIBLE keeps the message's space in the layout while hiding it.
                    if (results.count == 0) {
                        noResultView.setVisibility(View.VISIBLE);
                    } else {
                        noResultView.setVisibility(View.INVISIBLE);
                    }
                    notifyDataSetChanged();
                }
            };
        }

        private void onCityClick(CityViewHolder holder, View view) {
            int position = holder.getAdapterPosition();
            // NO_POSITION means the row is not bound to an item right now, for example during a
            // pending layout change, so the click is ignored.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // The event is posted and the city is stored before the activity finishes, and both
            // use the same filtered item.
            EventBus.getDefault().post(new ChooseCityEvent(false, items.get(position).getCityName(), items.get(position).getProvinceName()));
            CityDao.insert(items.get(position));
            getActivity().finish();
        }

        class CityViewHolder extends RecyclerView.ViewHolder {

            private TextView nameView;

            public CityViewHolder(View itemView) {
                super(itemView);
                nameView = itemView.findViewById(R.id.tv_name);
            }
        }
    }


}

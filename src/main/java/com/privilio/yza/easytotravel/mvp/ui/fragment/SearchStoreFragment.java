/*
 * Searches the car store list and returns the chosen store. setStores installs an indexable
 * adapter and a click handler that posts the store under "key_store_result" and finishes the
 * activity. filterStores keeps stores whose pinyin starts with the lowercased query or whose name
 * contains it. A query given before setStores is held and applied there. A filter with no match
 * hides the list and shows the empty message.
 */
package com.privilio.yza.easytotravel.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.mvp.model.entity.CarStoreBean;
import com.privilio.yza.easytotravel.mvp.ui.adapter.CarStoreIndexAdapter;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableLayout;

import org.simple.eventbus.EventBus;

public class SearchStoreFragment extends BaseFragment {


    @BindView(R.id.tv_no_result)
    TextView tvNoResult;

    @BindView(R.id.indexAbleLayout)
    IndexableLayout indexAbleLayout;

    /**
     * Starts empty and is replaced wholesale by setStores. Filters always read this full list.
     */
    private List<CarStoreBean> stores = new ArrayList<>();
    /**
     * The same list instance is cleared, refilled and passed to the adapter on every filter
     * result.
     */
    private List<CarStoreBean> storesFiltered = new ArrayList<>();
    private CarStoreIndexAdapter adapter;
    /**
     * Holds only the latest query given before setStores.
     */
    private String pendingQuery;

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_store, container, false);
        return view;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }


    /**
     * Calls indexAbleLayout, so it must run after the views are bound. The adapter gets no data
     * here; rows appear only once a filter publishes results.
     */
    public void setStores(List<CarStoreBean> storeList) {
        this.stores = storeList;
        adapter = new CarStoreIndexAdapter();

        indexAbleLayout.setLayoutManager(new LinearLayoutManager(getActivity()));
        indexAbleLayout.setAdapter(adapter);
        indexAbleLayout.setOverlayStyle_Center();

        if (pendingQuery != null) {
            Filter filter = createFilter();
            filter.filter(pendingQuery);
        }

        adapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<CarStoreBean>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, CarStoreBean entity) {
                EventBus.getDefault().post(entity, "key_store_result");
                getActivity().finish();
            }
        });
    }


    public void filterStores(String value) {
        // Stores not loaded yet: keep the query until setStores is called
        if (adapter == null) {
            pendingQuery = value.toLowerCase();
        }else{
            // After loading, an empty query returns early, so the last results stay on screen.
            if (TextUtils.isEmpty(value)) {
                return;
            }
            Filter filter = createFilter();
            filter.filter(value.toLowerCase());
        }
    }

    /**
     * Returns a new Filter on each call, so every query runs with its own instance over the
     * current stores.
     */
    public Filter createFilter(){
       return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                ArrayList<CarStoreBean> filterList = new ArrayList<>();
                for (CarStoreBean city : stores) {
                    // For example, "sh" keeps a store whose pinyin starts with "sh", or whose name
                    // contains "sh".
                    if (city.getPinyin().startsWith(constraint.toString()) || city.getName().contains(constraint)) {
                        filterList.add(city);
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.count = filterList.size();
                filterResults.values = filterList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                ArrayList<CarStoreBean> filtered = (ArrayList<CarStoreBean>) results.values;
                storesFiltered.clear();
                storesFiltered.addAll(filtered);

                // With zero matches, the index layout is removed from view so that only the
                // message shows. Any match restores it.
                if (results.count == 0) {
                    tvNoResult.setVisibility(View.VISIBLE);
                    indexAbleLayout.setVisibility(View.GONE);
                } else {
                    tvNoResult.setVisibility(View.INVISIBLE);
                    indexAbleLayout.setVisibility(View.VISIBLE);
                }

                adapter.setDatas(storesFiltered);
            }
        };
    }

    @Override
    public void setData(@Nullable Object data) {
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent event) {
    }
}

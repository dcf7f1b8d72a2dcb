/*
 * Shows compare sections, one row per section title, each with an icon and a nested list of
 * compare rows. Titles, icons and childLists are all read by the same layout position, so entry n
 * of each belongs to the same section. Whether a section is expanded lives in expandedMap, keyed
 * by title. Both the row click and setAllExpanded write that map and then redraw the whole
 * adapter, so every bind re-reads it.
 */
package com.privilio.yza.easytotravel.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.mvp.model.entity.CompareBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompareGroupAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private List<String> titles;
    private List<List<CompareBean.ListsBean>> childLists;
    /**
     * Keyed by title text, so two sections with the same title share one expanded state.
     */
    private Map<String, Boolean> expandedMap;
    private Integer[] icons = {R.drawable.ic_compare_plan, R.drawable.ic_compare_basic, R.drawable.ic_compare_car_body, R.drawable.ic_compare_engine, R.drawable.ic_compare_box, R.drawable.ic_compare_chassis, R.drawable.ic_compare_braking, R.drawable.safe, R.drawable.ic_compare_control, R.drawable.ic_compare_light, R.drawable.ic_compare_mirror, R.drawable.ic_compare_air};
    private CompareAdapter childAdapter;

    public CompareGroupAdapter(@Nullable List<String> data, List<List<CompareBean.ListsBean>> childLists) {
        super(R.layout.item_compare_group, data);
        // Every section starts collapsed; the loop reads data.size(), so the list passed in here
        // has to be non-null.
        expandedMap = new HashMap<>();
        this.titles = data;
        for (int i = 0; i < data.size(); i++) {
            expandedMap.put(data.get(i), false);
        }
        this.childLists = childLists;
    }


    @Override
    protected void convert(BaseViewHolder helper, final String s) {
        helper.setImageResource(R.id.iv_img, icons[helper.getLayoutPosition()]);
        helper.setText(R.id.tv_content, s);
        final BaseViewHolder h = helper;
        final String title = s;

        // Only the first section shows llt_more, and its taps go to the item-child click listener
        // rather than the row click.
        if (helper.getLayoutPosition() == 0) {
            helper.getView(R.id.llt_more).setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.llt_more);
        } else {
            helper.getView(R.id.llt_more).setVisibility(View.GONE);
        }
        RecyclerView view = helper.getView(R.id.recycler_view_child);
        view.setLayoutManager(new LinearLayoutManager(mContext));
        // For example, when collapsed, a section of 10 rows shows rows 0 to 3 and a section of 3
        // rows shows all 3. When expanded, the section shows its full list with the up arrow.
        if (expandedMap.get(s)) {
            childAdapter = new CompareAdapter(childLists.get(helper.getLayoutPosition()));
            helper.setImageResource(R.id.iv_more, R.drawable.ic_arrow_up);
        } else {
            // collapsed: show at most the first four rows
            if (childLists.get(helper.getLayoutPosition()).size() > 3) {
                childAdapter = new CompareAdapter(childLists.get(helper.getLayoutPosition()).subList(0, 4));
            } else {
                childAdapter = new CompareAdapter(childLists.get(helper.getLayoutPosition()));
            }
            helper.setImageResource(R.id.iv_more, R.drawable.ic_arrow_down);
        }
        view.setAdapter(childAdapter);
        // Tapping a section flips its entry in expandedMap and swaps the arrow.
        // notifyDataSetChanged then rebinds every row, and convert builds each child list anew
        // from the map.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (expandedMap.get(s)) {
                    if (childLists.get(h.getLayoutPosition()).size() > 3) {
                        childAdapter.setNewData(childLists.get(h.getLayoutPosition()).subList(0, 4));
                    } else {
                        childAdapter.setNewData(childLists.get(h.getLayoutPosition()));
                    }
                    expandedMap.put(title, false);
                    h.setImageResource(R.id.iv_more, R.drawable.ic_arrow_down);
                } else {
                    childAdapter.setNewData(childLists.get(h.getLayoutPosition()));
                    expandedMap.put(title, true);
                    h.setImageResource(R.id.iv_more, R.drawable.ic_arrow_up);
                }
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Sets every title to the same state and then redraws; for example, false collapses all
     * sections to at most four rows each.
     */
    public void setAllExpanded(boolean isAll) {
        for (int i = 0; i < titles.size(); i++) {
            expandedMap.put(titles.get(i), isAll);
        }
        notifyDataSetChanged();
    }
}

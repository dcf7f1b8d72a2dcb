package com.privilio.yza.easytotravel.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.mvp.model.entity.H5Bean;
import com.privilio.yza.easytotravel.mvp.model.event.SwitchEvent;
import com.privilio.yza.easytotravel.mvp.ui.activity.MdcActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.WebViewActivity;

import org.simple.eventbus.EventBus;

/**
 * Home section: the title row above another section, with an optional "more" link on the right.
 * No row until a title is set.
 */
public class HomeTitleAdapter extends DelegateAdapter.Adapter<HomeTitleAdapter.TitleHolder> {

    private final Context context;
    private String title;
    private int moreType;
    private String url;

    public HomeTitleAdapter(Context context) {
        this.context = context;
    }

    /**
     * Shows title. The "more" link opens url in the web view when url is given; otherwise a
     * moreType above 0 makes it switch to the car tab with that filter (the types of
     * {@link SwitchEvent}: 4 new cars, 5 hot cars, 6 guess you like); -1 opens the car-knowledge
     * article list ({@link MdcActivity}). 0 with no url shows no link.
     */
    public void setTitle(String title, int moreType, String url) {
        this.title = title;
        this.moreType = moreType;
        this.url = url;
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public TitleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TitleHolder(LayoutInflater.from(context).inflate(R.layout.item_home_title, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TitleHolder holder, int position) {
        holder.titleView.setText(title);
        boolean hasUrl = !TextUtils.isEmpty(url) && moreType != -1;
        boolean hasMore = hasUrl || moreType > 0 || moreType == -1;
        holder.moreView.setVisibility(hasMore ? View.VISIBLE : View.GONE);
        holder.moreView.setOnClickListener(hasMore ? v -> openMore() : null);
    }

    private void openMore() {
        if (!TextUtils.isEmpty(url) && moreType != -1) {
            WebViewActivity.start(context, new H5Bean(false, title, "", url, ""));
        } else if (moreType > 0) {
            EventBus.getDefault().post(new SwitchEvent(moreType, 0, title));
        } else if (moreType == -1) {
            MdcActivity.start(context);
        }
    }

    @Override
    public int getItemCount() {
        return TextUtils.isEmpty(title) ? 0 : 1;
    }

    static class TitleHolder extends RecyclerView.ViewHolder {
        final TextView titleView;
        final TextView moreView;

        TitleHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_section_title);
            moreView = itemView.findViewById(R.id.tv_section_more);
        }
    }
}

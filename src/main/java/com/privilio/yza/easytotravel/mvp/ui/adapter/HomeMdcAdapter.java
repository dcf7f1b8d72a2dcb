/*
 * Shows one row per article held in its own list. setData copies the caller's list and refreshes,
 * and getItemCount returns that list's size. onBindViewHolder fills the title and head picture of
 * the row at that index and attaches a tap handler. The tap builds an H5Bean from the article's
 * title, share link and head picture and starts WebViewActivity, but only when the share link is
 * not empty.
 */
package com.privilio.yza.easytotravel.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.mvp.model.entity.H5Bean;
import com.privilio.yza.easytotravel.mvp.model.entity.MdcBean;
import com.privilio.yza.easytotravel.mvp.ui.activity.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Home section: car-knowledge (MDC) articles, a title beside its head picture. A tap opens the
 * article's page in the web view, shareable, as the MDC list does.
 */
public class HomeMdcAdapter extends DelegateAdapter.Adapter<HomeMdcAdapter.ArticleHolder> {

    private final Context context;
    /**
     * Owned copy: later changes to the list the caller passed do not reach these rows until
     * setData is called again.
     */
    private final List<MdcBean> articles = new ArrayList<>();

    public HomeMdcAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the articles; a null or empty list hides the section.
     */
    public void setData(List<MdcBean> data) {
        // Clearing first makes setData replace rather than append; a null list leaves it empty,
        // which gives zero rows.
        articles.clear();
        if (data != null) {
            articles.addAll(data);
        }
        // A full refresh, since the number of rows may change in either direction.
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        LinearLayoutHelper helper = new LinearLayoutHelper();
        // Sets a divider height of 1 between consecutive article rows.
        helper.setDividerHeight(1);
        return helper;
    }

    @NonNull
    @Override
    public ArticleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ArticleHolder(LayoutInflater.from(context).inflate(R.layout.item_home_mdc, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ArticleHolder holder, int position) {
        final MdcBean article = articles.get(position);
        holder.titleView.setText(article.getTitle());
        HomeBannerAdapter.loadPicture(article.getHeadImg(), holder.pictureView, R.drawable.ic_placeholder_detail);
        // Set again on every bind because holders are recycled; the lambda captures this
        // position's article, so an old listener would open the wrong one.
        holder.itemView.setOnClickListener(v -> {
            // A null or empty share link makes the tap do nothing.
            if (!TextUtils.isEmpty(article.getShareUrl())) {
                WebViewActivity.start(context, new H5Bean(true, article.getTitle(), "", article.getShareUrl(), article.getHeadImg()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return articles.size();
    }

    static class ArticleHolder extends RecyclerView.ViewHolder {
        final TextView titleView;
        final ImageView pictureView;

        ArticleHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_mdc_title);
            pictureView = itemView.findViewById(R.id.iv_mdc);
        }
    }
}

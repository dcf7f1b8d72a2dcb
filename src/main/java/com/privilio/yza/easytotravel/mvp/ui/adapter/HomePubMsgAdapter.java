/*
 * Turns all notices into a single row: getItemCount returns 1 when there is at least one notice
 * and 0 otherwise. onBindViewHolder rebuilds the ViewFlipper with one single-line TextView per
 * notice. With more than one notice, the flipper fades from one line to the next every
 * FLIP_INTERVAL milliseconds. Taps go through openNotice, which needs a detail link.
 */
package com.privilio.yza.easytotravel.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.jess.arms.utils.ArmsUtils;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.mvp.model.entity.H5Bean;
import com.privilio.yza.easytotravel.mvp.model.entity.MessageBean;
import com.privilio.yza.easytotravel.mvp.ui.activity.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Home section: the platform notices as a one-line ticker that shows each notice's title in turn.
 * A tap on a notice with a detail link opens it in the web view.
 */
public class HomePubMsgAdapter extends DelegateAdapter.Adapter<HomePubMsgAdapter.NoticeHolder> {

    /**
     * Time each notice stays on screen, in milliseconds: 3000 ms is three seconds.
     */
    private static final int FLIP_INTERVAL = 3000;

    private final Context context;
    /**
     * Owned copy filled by setData; the flipper's lines are rebuilt from it on each bind.
     */
    private final List<MessageBean> notices = new ArrayList<>();

    public HomePubMsgAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the notices; a null or empty list hides the ticker.
     */
    public void setData(List<MessageBean> data) {
        notices.clear();
        if (data != null) {
            notices.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public NoticeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NoticeHolder(LayoutInflater.from(context).inflate(R.layout.item_home_pub_msg, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NoticeHolder holder, int position) {
        ViewFlipper flipper = holder.flipper;
        // Stopping and clearing first lets a rebind after setData start from scratch; without it
        // the old lines would stay and the new ones would be appended behind them.
        flipper.stopFlipping();
        flipper.removeAllViews();
        for (final MessageBean notice : notices) {
            TextView line = new TextView(context);
            line.setGravity(Gravity.CENTER_VERTICAL);
            line.setSingleLine(true);
            line.setEllipsize(TextUtils.TruncateAt.END);
            line.setTextColor(ArmsUtils.getColor(context, R.color.text_main));
            // Falls back to the brief when the title is null or empty, so a notice without a title
            // still shows text.
            line.setText(TextUtils.isEmpty(notice.getTitle()) ? notice.getBrief() : notice.getTitle());
            // Each line captures its own notice, so a tap opens the notice whose line was tapped.
            line.setOnClickListener(v -> openNotice(notice));
            flipper.addView(line, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // A single notice stays still, with no flipping or fade set.
        if (notices.size() > 1) {
            flipper.setInAnimation(context, android.R.anim.fade_in);
            flipper.setOutAnimation(context, android.R.anim.fade_out);
            flipper.setFlipInterval(FLIP_INTERVAL);
            flipper.startFlipping();
        }
    }

    private void openNotice(MessageBean notice) {
        // A notice with no detail link ignores the tap.
        if (!TextUtils.isEmpty(notice.getDtlLink())) {
            WebViewActivity.start(context, new H5Bean(false, notice.getTitle(), notice.getBrief(), notice.getDtlLink(), ""));
        }
    }

    @Override
    public int getItemCount() {
        // 0 or 1, not the number of notices, because every notice lives in the one flipper row.
        return notices.isEmpty() ? 0 : 1;
    }

    static class NoticeHolder extends RecyclerView.ViewHolder {
        final ViewFlipper flipper;

        NoticeHolder(View itemView) {
            super(itemView);
            flipper = itemView.findViewById(R.id.vf_notice);
        }
    }
}

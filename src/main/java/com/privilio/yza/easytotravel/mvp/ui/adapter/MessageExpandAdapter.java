/*
 * Binds messages to item_message rows with title, creation time and collapsible body text. Each
 * bind installs a listener on the expandable text that switches the row's state label and arrow
 * icon as the text expands or collapses.
 */
package com.privilio.yza.easytotravel.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.mvp.model.entity.MessageBean;
import com.ms.square.android.expandabletextview.ExpandableTextView;

import java.util.List;

public class MessageExpandAdapter extends BaseQuickAdapter<MessageBean, BaseViewHolder> {

    public MessageExpandAdapter(@Nullable List<MessageBean> data) {
        super(R.layout.item_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean item) {

        helper.setText(R.id.tv_title,item.getTitle())
                .setText(R.id.tv_time,item.getCreateTime());

        TextView stateText=helper.getView(R.id.tv_state);
        ImageView imageView=helper.getView(R.id.iv_state);
        ExpandableTextView expandableTextView=helper.getView(R.id.expand_text);

        expandableTextView.setText(item.getContent());
        // The lambda captures this row's label and icon. Setting it on every bind replaces the
        // listener left by the row's previous item, so a recycled row updates only its own views.
        expandableTextView.setOnExpandStateChangeListener(((textView, b) -> toggleExpandLabel(stateText,imageView,textView,b)));
    }

    /**
     * Expanded shows "收起" with an up arrow; collapsed shows "查看详情" with a down arrow.
     */
    private static void toggleExpandLabel(TextView tv, ImageView iv, TextView collapsedStatusTextView, boolean isExpanded){
        if (isExpanded){
            tv.setText("收起");
            iv.setImageResource(R.drawable.ic_arrow_up);
        }else {
            tv.setText("查看详情");
            iv.setImageResource(R.drawable.ic_arrow_down);
        }
    }
}

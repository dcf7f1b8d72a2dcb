/*
 * Fills item_notice_msg rows with a message's type name, title, brief and creation time.
 */
package com.privilio.yza.easytotravel.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.mvp.model.entity.MessageBean;

import java.util.List;

public class NoticeMessageAdapter extends BaseQuickAdapter<MessageBean, BaseViewHolder> {

    public NoticeMessageAdapter(@Nullable List<MessageBean> data) {
        super(R.layout.item_notice_msg, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean item) {

        // TextUtils.isEmpty treats null and "" alike, so either case shows "秒" in place of the
        // type name.
        helper.setText(R.id.tv_type, TextUtils.isEmpty(item.getTypeName())?"秒":item.getTypeName())
                .setText(R.id.tv_title,item.getTitle())
                .setText(R.id.tv_content,item.getBrief())
                .setText(R.id.tv_time,item.getCreateTime());
    }
}

/*
 * Binds each buy-notice entry to a row, with the entry's own content as the title and its
 * children's contents joined into one message line.
 */
package com.privilio.yza.easytotravel.mvp.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.mvp.model.entity.DetailBean;

import java.util.List;

public class BuyNoticeAdapter extends BaseQuickAdapter<DetailBean.BuyNoticeFlowContentVOBean.ChildrenBeanXXX,BaseViewHolder> {

    public BuyNoticeAdapter(int layoutResId, @Nullable List<DetailBean.BuyNoticeFlowContentVOBean.ChildrenBeanXXX> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailBean.BuyNoticeFlowContentVOBean.ChildrenBeanXXX item) {
        helper.setText(R.id.tv_title,item.getContent());

        StringBuffer msg = new StringBuffer();
        // Children are joined with no separator, so children "A" and "B" show as "AB". An empty
        // child list gives an empty message.
        for (int i = 0; i < item.getChildren().size(); i++) {
                msg.append(item.getChildren().get(i).getContent());
        }

        helper.setText(R.id.tv_msg,msg.toString());
    }
}

/*
 * Shows each chosen filter as one line of text, with its content prefixed by a label that is
 * picked from its numeric type.
 */
package com.privilio.yza.easytotravel.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.mvp.model.entity.ConditionBean;

import java.util.List;

public class ConditionAdapter extends BaseQuickAdapter<ConditionBean, BaseViewHolder> {

    public ConditionAdapter(@Nullable List<ConditionBean> data) {
        super(R.layout.item_condition, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConditionBean item) {
        String condition = "";
        // Types 1 to 5 each map to a label; any other type leaves condition empty.
        switch (item.getType()) {
            case 1:
                condition = "品牌";
                break;
            case 2:
                condition = "首付";
                break;
            case 3:
                condition = "月供";
                break;
            case 4:
                condition = "指导价";
                break;
            case 5:
                condition = "地区";
                break;
            default:
                break;
        }
        // The colon is added only when there is a label: type 2 with content "3" shows "首付:3",
        // while type 7 with content "3" shows just "3".
        helper.setText(R.id.tv_content, (TextUtils.isEmpty(condition) ? "" : (condition + ":")) + item.getContent());
    }


}

/*
 * Binds a list of plain strings into item_apply_app rows, putting each string in tv_content and
 * choosing the tv_tip text by the row's position.
 */
package com.privilio.yza.easytotravel.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privilio.yza.easytotravel.R;

import java.util.List;

public class ApplyAppAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ApplyAppAdapter( @Nullable List<String> data) {
        super(R.layout.item_apply_app, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_content, item);

        TextView textView = helper.getView(R.id.tv_tip);
        // Only the row at layout position 0 gets below20_tip and every later row gets above20_tip,
        // so the tip follows where the row sits in the list, not what the string says.
        if(helper.getLayoutPosition() == 0){
            textView.setText(R.string.below20_tip);
        }else {
            textView.setText(R.string.above20_tip);
        }

    }
}

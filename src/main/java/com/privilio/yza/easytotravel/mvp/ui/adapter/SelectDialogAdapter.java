/*
 * Fills a selection dialog's list with plain strings, one per row, writing each string into
 * tv_name of item_select_dialog.
 */
package com.privilio.yza.easytotravel.mvp.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privilio.yza.easytotravel.R;

import java.util.List;

public class SelectDialogAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SelectDialogAdapter(@Nullable List<String> data) {
        super(R.layout.item_select_dialog, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name, item);
    }
}

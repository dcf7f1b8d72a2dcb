/*
 * Shows a list of TraditionBean rows, each with two text fields for the first payment and the
 * monthly payment, and writes every edit back into that row's bean.
 */
package com.privilio.yza.easytotravel.mvp.ui.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.mvp.model.entity.TraditionBean;
import com.jakewharton.rxbinding2.widget.RxTextView;

import java.util.List;

public class SchemeInputAdapter extends BaseQuickAdapter<TraditionBean, BaseViewHolder> {
    public SchemeInputAdapter(@Nullable List<TraditionBean> data) {
        super(R.layout.item_scheme_input, data);
    }

    @Override
    @SuppressLint("CheckResult")
    protected void convert(BaseViewHolder helper, TraditionBean item) {
        helper.setText(R.id.et_first, item.getFirstPay())
                .setText(R.id.et_month, item.getMonthPay());
        // With recycling turned off, each row keeps its own views, so the subscriptions added
        // below are never carried over to a view that later shows a different bean.
        helper.setIsRecyclable(false);

        EditText et_first = helper.getView(R.id.et_first);
        EditText et_month = helper.getView(R.id.et_month);
        // textChanges also emits the current text on subscribe, so the values set just above are
        // written back once right away.
        RxTextView.textChanges(et_first).subscribe(charSequence -> item.setFirstPay(charSequence.toString()));
        RxTextView.textChanges(et_month).subscribe(charSequence -> item.setMonthPay(charSequence.toString()));
    }
}

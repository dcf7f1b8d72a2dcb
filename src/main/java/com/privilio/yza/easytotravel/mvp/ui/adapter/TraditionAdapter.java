/*
 * Shows financing plans as cards with down payment, monthly payment and number of periods. Each is
 * a bold number drawn at 18sp followed by a bold 12sp unit character. One plan can be selected:
 * setSelectedPosition stores its position and redraws the list, clearSelection resets it to -1,
 * and convert gives the matching card the selected background.
 */
package com.privilio.yza.easytotravel.mvp.ui.adapter;

import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.app.utils.AppUtils;
import com.privilio.yza.easytotravel.mvp.model.entity.TraditionBean;

import java.util.List;

public class TraditionAdapter extends BaseQuickAdapter<TraditionBean, BaseViewHolder> {

    /**
     * -1 means no plan is selected; getSelectedPosition returns it unchanged, so callers must
     * check for -1 before using it as an index.
     */
    private int selectedPosition = -1; // 选中的 item 索引

    public TraditionAdapter(int layoutResId, @Nullable List<TraditionBean> data) {
        super(layoutResId, data);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    // 恢复为未选中状态的方法
    public void clearSelection() {
        b.a.b_2.c("clearSelectIndex");
        // With -1 stored, no adapter position matches, so convert applies the selected background
        // to no card.
        setSelectedPosition(-1);
        notifyDataSetChanged(); // 通知适配器刷新
    }

    @Override
    protected void convert(BaseViewHolder helper, TraditionBean item) {
        // Marks the holder as not recyclable, so RecyclerView does not return this row's view to
        // its pool for reuse at another position.
        helper.setIsRecyclable(false);

        // intValue truncates rather than rounds: 12345.9 becomes "12345元". The 18sp span covers
        // the digits (0 to length−1), the 12sp span covers only the final 元, and the bold span
        // covers the whole string.
        String firstPay = Float.valueOf(item.getFirstPay()).intValue() + "元";
        Spannable spanStr1 = new SpannableStringBuilder(firstPay);
        spanStr1.setSpan(new AbsoluteSizeSpan(AppUtils.spToPx(mContext, 18)), 0, firstPay.length() - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spanStr1.setSpan(new AbsoluteSizeSpan(AppUtils.spToPx(mContext, 12)), firstPay.length() - 1
                , firstPay.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spanStr1.setSpan(new StyleSpan(Typeface.BOLD), 0, firstPay.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        String monthPay = Float.valueOf(item.getMonthPay()).intValue() + "元";
        Spannable spanStr2 = new SpannableStringBuilder(monthPay);
        spanStr2.setSpan(new AbsoluteSizeSpan(AppUtils.spToPx(mContext, 18)), 0, spanStr2.length() - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spanStr2.setSpan(new AbsoluteSizeSpan(AppUtils.spToPx(mContext, 12)), spanStr2.length() - 1
                , spanStr2.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spanStr2.setSpan(new StyleSpan(Typeface.BOLD), 0, spanStr2.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        // The same split applies here, so "36期" draws "36" at 18sp and 期 at 12sp.
        String period = item.getPeroid() + "期";
        Spannable spanStr3 = new SpannableStringBuilder(period);
        spanStr3.setSpan(new AbsoluteSizeSpan(AppUtils.spToPx(mContext, 18)), 0, spanStr3.length() - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spanStr3.setSpan(new AbsoluteSizeSpan(AppUtils.spToPx(mContext, 12)), spanStr3.length() - 1
                , spanStr3.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spanStr3.setSpan(new StyleSpan(Typeface.BOLD), 0, spanStr3.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        helper.setText(R.id.first_pay_text, spanStr1)
                .setText(R.id.moth_pay_text, spanStr2)
                .setText(R.id.period_text, spanStr3);

        // Compares the adapter position. Only a matching card has its background set here; convert
        // sets no background for any other card.
        if (helper.getAdapterPosition() == selectedPosition) {
            helper.getConvertView().setBackgroundResource(R.drawable.vehicle_package_selected); // 选中状态的背景
        }
    }
}

/*
 * Lists a coupon's description lines, each with a bullet circle. The enabled flag given at
 * construction picks the normal or greyed drawable and text colour for every line.
 */
package com.privilio.yza.easytotravel.mvp.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privilio.yza.easytotravel.R;
import com.jess.arms.utils.ArmsUtils;

public class CouponNoteAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private boolean enabled;

    /**
     * The boxed Boolean is unboxed into the field, so it must not be null.
     */
    public CouponNoteAdapter(Boolean enabled) {
        super(R.layout.item_coupon_note);
        this.enabled = enabled;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tvDes = helper.getView(R.id.tv_des);
        ImageView ivCircle=helper.getView(R.id.iv_des_circle);
        tvDes.setText(item);
        // The flag is fixed for the adapter's life, so all lines of one coupon look the same.
        if (enabled){
            ivCircle.setImageResource(R.drawable.bg_coupon_enabled_circle);
            tvDes.setTextColor(ArmsUtils.getColor(mContext,R.color.text_third));
        }else {
            ivCircle.setImageResource(R.drawable.bg_coupon_disabled_circle);
            tvDes.setTextColor(ArmsUtils.getColor(mContext,R.color.text_fifth));
        }

    }
}

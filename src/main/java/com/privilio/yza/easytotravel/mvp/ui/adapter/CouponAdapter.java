/*
 * Builds coupon cards. Each card shows the name, validity range and amount, then a background and
 * status tag chosen by status code, an optional check box, and a nested list of description lines.
 * The status switch sets the enabled field, which is handed to a new CouponNoteAdapter so the
 * lines match the card's state. In checkable mode the check box replaces the status tag. It is
 * ticked when the id stored under "checkId" in SpHelper equals the coupon's getCstmCouponId.
 */
package com.privilio.yza.easytotravel.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.app.utils.SpHelper;
import com.privilio.yza.easytotravel.mvp.model.entity.CouponBean;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

public class CouponAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {
    /**
     * Kept across binds. A status outside 1 to 3 leaves the value set by the previously bound row.
     */
    private boolean enabled = true;
    private CouponNoteAdapter noteAdapter;

    /**
     * Fixed at construction. It decides between check-box mode and status-tag mode for every row.
     */
    private boolean checkable;//是否可选

    public CouponAdapter(@Nullable List<CouponBean> data,boolean checkable) {
        super(R.layout.item_coupon, data);
        this.checkable=checkable;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBean item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_date, String.format("%s至%s",item.getUseStartTime(),item.getUseEndTime()));
        helper.setText(R.id.tv_money, item.getCouponMoney().toString());
        RelativeLayout mLlTop =helper.getView(R.id.rlt_bg_top);
        ImageView ivTab = helper.getView(R.id.iv_status_tag);
        CheckBox cb = helper.getView(R.id.cb_status_select);

        // Status 1 gets the enabled background and no tag. Statuses 2 and 3 both get the disabled
        // background and differ only in the tag image.
        switch (item.getStatus()){
            case 1:
                enabled = true;
                mLlTop.setBackground(ArmsUtils.getDrawablebyResource(mContext,R.drawable.bg_coupon_enabled));
                ivTab.setVisibility(View.GONE);
                break;
            case 2:
                enabled = false;
                mLlTop.setBackground(ArmsUtils.getDrawablebyResource(mContext,R.drawable.bg_coupon_disabled));
                ivTab.setVisibility(View.VISIBLE);
                ivTab.setImageResource(R.drawable.ic_coupon_overdue);
                break;
            case 3:
                enabled = false;
                mLlTop.setBackground(ArmsUtils.getDrawablebyResource(mContext,R.drawable.bg_coupon_disabled));
                ivTab.setVisibility(View.VISIBLE);
                ivTab.setImageResource(R.drawable.ic_coupon_used);
                break;
                default:break;
        }

        if (checkable){
            // Hiding the tag here overrides the switch above, so in this mode statuses 2 and 3
            // show no tag image.
            ivTab.setVisibility(View.GONE);
            cb.setVisibility(View.VISIBLE);
            // The stored string is parsed as an integer and compared with the coupon id. A stored
            // "12" ticks only the coupon whose id is 12; every other row is unticked.
            if (!SpHelper.getInstance().getString("checkId").equals("")&&SpHelper.getInstance().getString("checkId")!=null&&Integer.valueOf(SpHelper.getInstance().getString("checkId"))==item.getCstmCouponId()){
                cb.setChecked(true);
            }else {
                cb.setChecked(false);
            }
        }else {
            cb.setVisibility(View.GONE);
        }

        RecyclerView rv = helper.getView(R.id.recycler_view);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        // A new note adapter is made per bind and carries this row's enabled value, since a
        // recycled view may have shown a coupon with a different status.
        noteAdapter = new CouponNoteAdapter(enabled);
        rv.setAdapter(noteAdapter);
        noteAdapter.setNewData(item.getDescList());


    }
}

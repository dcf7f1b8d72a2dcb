/*
 * Binds bank card entries into item_bank_card rows. Each row draws its background, logo and logo
 * backdrop from images looked up by bank name, labels the card type, and shows the card's selected
 * flag in a checkbox.
 */
package com.privilio.yza.easytotravel.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.app.utils.AppUtils;
import com.privilio.yza.easytotravel.mvp.model.entity.BankCardBean;

import java.util.List;

public class BankCardAdapter extends BaseQuickAdapter<BankCardBean, BaseViewHolder> {

    public BankCardAdapter( @Nullable List<BankCardBean> data) {
        super(R.layout.item_bank_card, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankCardBean item) {
        // The returned array is read by index: 0 is the row background, 1 the bank logo and 2 the
        // logo backdrop, so it must hold at least three resource ids.
        int[] resIds = AppUtils.getBankResources(mContext,item.getBankName());
        helper.setImageResource(R.id.bg_res_img,resIds[0])
                .setImageResource(R.id.iv_bank_logo,resIds[1])
                .setImageResource(R.id.bank_logo_bg,resIds[2]);
        helper.setText(R.id.tv_bank_name, item.getBankName());
        // Card type "101" gets the savings-card label; any other value, including null, gets the
        // other-type label, because equals is called on the literal.
        if("101".equals(item.getCardType())){
            helper.setText(R.id.tv_card_type, "储蓄卡");
        }else {
            helper.setText(R.id.tv_card_type, "其他类型");
        }

        helper.setText(R.id.card_number_tv, item.getBankCardNumber());
        CheckBox cb = helper.getView(R.id.check_view);
        // The checkbox only mirrors the entry's selected flag, and it is set on every bind so a
        // recycled row doesn't show a stale check.
        cb.setChecked(item.isSelected());
    }

}

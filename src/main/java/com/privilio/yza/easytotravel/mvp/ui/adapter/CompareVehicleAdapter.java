package com.privilio.yza.easytotravel.mvp.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.app.utils.HostConfig;
import com.privilio.yza.easytotravel.mvp.model.entity.VehicleBean;

import java.util.List;

/**
 * The cars kept for comparing (TypeCompareActivity): picture, brand and series, model and guide
 * price, with a tick on the rows in the selected list. The screen owns both lists and changes
 * them; this adapter only reads them, so a notifyDataSetChanged shows the new selection.
 */
public class CompareVehicleAdapter extends BaseQuickAdapter<VehicleBean, BaseViewHolder> {

    private final List<VehicleBean> selected;

    public CompareVehicleAdapter(List<VehicleBean> vehicles, List<VehicleBean> selected) {
        super(R.layout.item_compare_vehicle, vehicles);
        this.selected = selected;
    }

    @Override
    protected void convert(BaseViewHolder helper, VehicleBean item) {
        helper.setText(R.id.tv_brand, String.format("%s-%s", item.getBrandName(), item.getSeriesName()))
                .setText(R.id.tv_model, item.getModelName())
                .setText(R.id.tv_guide, mContext.getString(R.string.compare_guide_price, item.getGuidePrice()))
                .setImageResource(R.id.iv_compare, selected.contains(item)
                        ? R.drawable.ic_compare_choose : R.drawable.ic_compare_unchoose);
        Glide.with(mContext)
                .load(HostConfig.getInstance().getSpaceBaseUrl() + item.getTopPictureUrl())
                .into((ImageView) helper.getView(R.id.iv_car));
    }
}

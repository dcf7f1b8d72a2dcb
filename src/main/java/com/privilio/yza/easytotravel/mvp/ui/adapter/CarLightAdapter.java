/*
 * Renders a vehicle's highlight entries as cards. Each bind first resizes the image card to the
 * screen width minus the card's margins, at a fixed 345:205 width-to-height ratio. It then loads
 * the picture from the space base URL and fills in the title and description. The sizing runs on
 * every bind because the card's layout params are changed and set back on the reused view.
 */
package com.privilio.yza.easytotravel.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.app.utils.HostConfig;
import com.privilio.yza.easytotravel.mvp.model.entity.DetailBean;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

public class CarLightAdapter extends BaseQuickAdapter<DetailBean.AppVehicleMeritVOSBean, BaseViewHolder> {
    public CarLightAdapter( @Nullable List<DetailBean.AppVehicleMeritVOSBean> data) {
        super(R.layout.item_car_light, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, DetailBean.AppVehicleMeritVOSBean item) {

        // 卡片宽度取屏幕宽度减去左右边距，高度按 345:205 的宽高比计算
        View view = helper.getView(R.id.car_image_card);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // The cast requires the card's parent to be a LinearLayout; with any other parent it
        // throws ClassCastException.
        LinearLayout.LayoutParams pa = (LinearLayout.LayoutParams)params;
        // Start and end margins are read rather than left and right, so the width also comes out
        // right in right-to-left layouts.
        int marginLeft = pa.getMarginStart();
        int marginRight = pa.getMarginEnd();
        int displayWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        int imageViewWidth = displayWidth - marginLeft - marginRight;
        int image_height = 205;
        int image_width = 345;
        // Example: on a 1080 px wide screen with 30 px margins on each side, the width is 1020 and
        // the height is 1020 × 205 / 345 ≈ 606.09, which the int cast truncates to 606. Doing the
        // division in float keeps integer division from rounding early.
        int settingViewHeight = (int) ((float) imageViewWidth * image_height / image_width);
        b.a.b_2.c("imageViewWidth " + imageViewWidth + "image_height " + image_height);
        b.a.b_2.c("settingViewHeight " + settingViewHeight + "image_width " + image_width);
        params.width = imageViewWidth;
        params.height = settingViewHeight;


        // Setting the params back and asking the parent to lay out again makes the new size take
        // effect on a holder that may already have been measured.
        view.setLayoutParams(params);
        view.getParent().requestLayout();


        // The picture path is relative and is appended to the space base URL. The detail
        // placeholder is used while loading, on error and as fallback.
        ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader().loadImage(mContext, ImageConfigImpl.builder()
                .isCrossFade(true)
                .url(HostConfig.getInstance().getSpaceBaseUrl() + item.getPictureUrl())
                .fallback(R.drawable.ic_placeholder_detail)
                .errorPic(R.drawable.ic_placeholder_detail)
                .placeholder(R.drawable.ic_placeholder_detail)
                .cacheStrategy(0)
                .imageView((ImageView) helper.getView(R.id.iv_car)).build());

        helper.setText(R.id.tv_title, item.getName())
                .setText(R.id.tv_detail, item.getContent());
    }
}

/*
 * Lists vehicles for the car picker; each row shows brand and series, title, payment and guide
 * price text, a picture, optional tag chips and a compare toggle. The compare toggle mirrors
 * VehicleDao: every bind resets the bean's compare flag from what the DAO holds. A click writes
 * the change back to the DAO and logs a ZhugeSDK event when a vehicle is added. A custom footer
 * view drives load-more, and notifyLoadMoreToLoading is overridden so that a footer in one status
 * opens CustomizationVehicleActivity instead of loading.
 */
package com.privilio.yza.easytotravel.mvp.ui.adapter;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.google.android.flexbox.FlexboxLayout;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.app.utils.AppUtils;
import com.privilio.yza.easytotravel.app.utils.HostConfig;
import com.privilio.yza.easytotravel.mvp.model.db.dao.VehicleDao;
import com.privilio.yza.easytotravel.mvp.model.entity.VehicleBean;
import com.privilio.yza.easytotravel.mvp.ui.activity.CustomizationVehicleActivity;
import com.privilio.yza.easytotravel.mvp.ui.widget.SelectVehicelAdapterLoadMoreView;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class VehicleAdapter2 extends BaseQuickAdapter<VehicleBean, BaseViewHolder> {
    /**
     * The footer instance is kept so that notifyLoadMoreToLoading can read and set its status
     * directly.
     */
    LoadMoreView loadMoreView;

    public VehicleAdapter2(@Nullable List<VehicleBean> data) {
        super(R.layout.item_choose_car, data);
        loadMoreView = new SelectVehicelAdapterLoadMoreView();
        setLoadMoreView(loadMoreView);
        // Lets the footer take clicks after loading has ended as well, so those clicks reach
        // notifyLoadMoreToLoading below.
        setEnableLoadMoreEndClick(true);
    }

    @Override
    public void notifyLoadMoreToLoading() {
        // Status 2 does nothing, status 4 opens CustomizationVehicleActivity, and any other status
        // is set to 1 and the row at position getLoadMoreViewPosition() is refreshed.
        if (loadMoreView.getLoadMoreStatus() == 2) {
            return;
        } else if (loadMoreView.getLoadMoreStatus() == 4) {
            // 定制车型
            ArmsUtils.startActivity(CustomizationVehicleActivity.class);
        } else {
            loadMoreView.setLoadMoreStatus(1);
            // Redraws only the footer row so that it shows its new status.
            notifyItemChanged(getLoadMoreViewPosition());
        }
    }

    @Override
    protected void convert(final BaseViewHolder helper, final VehicleBean vehiclebean) {
        // Marking the holder unrecyclable keeps it out of the recycled pool. The tag chips that
        // this method appends to layout_tab are then not carried over into another vehicle's row.
        helper.setIsRecyclable(false);
        String str = String.format("首付%s万", vehiclebean.getFirstPay());
        // Spans split the text into prefix, number and unit. With firstPay "3.5" the string is
        // "首付3.5万", of length 6: indexes 0 to 2 get 13sp, 2 to 5 get 18sp bold, and 5 to 6 get
        // 13sp.
        Spannable sp = new SpannableStringBuilder(str);
        sp.setSpan(new AbsoluteSizeSpan(AppUtils.spToPx(mContext, 13.0F))
                , 0, 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        sp.setSpan(new AbsoluteSizeSpan(AppUtils.spToPx(mContext, 18.0F))
                , 2, str.length() - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        sp.setSpan(new AbsoluteSizeSpan(AppUtils.spToPx(mContext, 13.0F))
                , str.length() - 1, str.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        sp.setSpan(new StyleSpan(Typeface.BOLD)
                , 2, str.length() - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        helper
                .setText(R.id.tv_brand, String.format("%s-%s", vehiclebean.getBrandName(), vehiclebean.getSeriesName()))
                .setText(R.id.tv_guide, String.format("指导价%s万", vehiclebean.getGuidePrice()))
                .setText(R.id.tv_month, String.format("月供%s元 ", vehiclebean.getMonthPay()))
                .setText(R.id.tv_model, vehiclebean.getTitle())
                .setText(R.id.tv_pay, sp);
        ImageView compare_iv = (ImageView) helper.getView(R.id.iv_compare);
        // Only source 0 shows the compare icon; the tag chips below also need source 0.
        if (vehiclebean.getSource() == 0) {
            compare_iv.setVisibility(View.VISIBLE);
        } else {
            compare_iv.setVisibility(View.GONE);
        }
        // The picture URL is HostConfig's space base URL followed by the top picture path.
        // ic_placeholder_list serves as the placeholder, the error image and the fallback image.
        ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader()
                .loadImage(mContext, ImageConfigImpl.builder()
                        .fallback(R.drawable.ic_placeholder_list)
                        .errorPic(R.drawable.ic_placeholder_list)
                        .placeholder(R.drawable.ic_placeholder_list)
                        .isCrossFade(true)
                        .cacheStrategy(0)
                        .url(HostConfig.getInstance().getSpaceBaseUrl() + vehiclebean.getTopPictureUrl())
                        .imageView((ImageView) helper.getView(R.id.iv_car))
                        .build());
        ViewGroup.LayoutParams layoutParams;
        if (vehiclebean.getTagContent() != null && vehiclebean.getSource() == 0) {
            // Each comma-separated piece becomes one red-outlined 10sp chip in the flex layout, so
            // "A,B" adds two TextViews.
            String[] array = vehiclebean.getTagContent().split(",");
            for (String str0 : array) {
                TextView textView = new TextView(mContext);
                textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
                layoutParams = textView.getLayoutParams();
                layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
                textView.setLayoutParams(layoutParams);
                textView.setText(str0);
                textView.setTextSize(10);
                textView.setPadding(ArmsUtils.dip2px(mContext, 4.0F), ArmsUtils.dip2px(mContext, 1.0F), ArmsUtils.dip2px(mContext, 4.0F), ArmsUtils.dip2px(mContext, 1.0F));
                textView.setGravity(Gravity.CENTER_VERTICAL);
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.red_stroke);
                textView.setBackground(drawable);
                textView.setTextColor(mContext.getResources().getColor(R.color.red));
                ((FlexboxLayout) helper.getView(R.id.layout_tab)).addView(textView);
            }
        }
        // contains compares with VehicleBean's equals, so the icon and the compare flag follow the
        // stored list rather than any flag the bean arrived with.
        if (VehicleDao.queryAll().contains(vehiclebean)) {
            vehiclebean.setCompare(true);
            helper.setImageResource(R.id.iv_compare, R.drawable.ic_compare_choose);
        } else {
            vehiclebean.setCompare(false);
            helper.setImageResource(R.id.iv_compare, R.drawable.ic_compare_unchoose);
        }
        helper.setOnClickListener(R.id.iv_compare, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removing deletes from VehicleDao without logging an event. Adding inserts first,
                // so a JSONException while building the event properties leaves the stored vehicle
                // in place and only prints the trace.
                if (vehiclebean.isCompare()) {
                    vehiclebean.setCompare(false);
                    helper.setImageResource(R.id.iv_compare, R.drawable.ic_compare_unchoose);
                    VehicleDao.delete(vehiclebean);
                } else {
                    vehiclebean.setCompare(true);
                    helper.setImageResource(R.id.iv_compare, R.drawable.ic_compare_choose);
                    VehicleDao.insert(vehiclebean);
                    try {
                        JSONObject properties = new JSONObject();
                        properties.put("汽车型号", vehiclebean.getModelName());
                        properties.put("首付金额", vehiclebean.getFirstPay());
                        properties.put("月供金额", vehiclebean.getMonthPay());
                        ZhugeSDK.getInstance().track(mContext, "点击选车-汽车-比车", properties);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}

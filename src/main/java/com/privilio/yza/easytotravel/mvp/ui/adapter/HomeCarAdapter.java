/*
 * Home car-card section for vlayout. setData copies the cars and refreshes. The layout helper sets
 * a two-column grid with 8dp gaps. onBindViewHolder fills each card, building the name with join
 * and the pay line with payText. The picture goes through HomeBannerAdapter's shared loader. A tap
 * passes the model id as text to VehicleDetailActivity.
 */
package com.privilio.yza.easytotravel.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.jess.arms.utils.ArmsUtils;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.mvp.model.entity.VehicleBean;
import com.privilio.yza.easytotravel.mvp.ui.activity.VehicleDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Home section: car models as cards, two to a row (hot models, new models, guess you like). A card
 * shows the picture, brand and series, model, guide price and the plan's first and monthly pay; a
 * tap opens the model's detail.
 */
public class HomeCarAdapter extends DelegateAdapter.Adapter<HomeCarAdapter.CarHolder> {

    /**
     * The number of cards in each grid row.
     */
    private static final int COLUMNS = 2;

    private final Context context;
    private final List<VehicleBean> cars = new ArrayList<>();

    public HomeCarAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the cars; a null or empty list hides the section.
     */
    public void setData(List<VehicleBean> data) {
        cars.clear();
        if (data != null) {
            cars.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // One 8dp value is used for the gaps between cards and for the side and bottom padding, so
        // the spacing is even all round.
        int gap = ArmsUtils.dip2px(context, 8);
        GridLayoutHelper helper = new GridLayoutHelper(COLUMNS);
        helper.setAutoExpand(false);
        helper.setHGap(gap);
        helper.setVGap(gap);
        // No top padding, so the grid starts right under whatever section sits above it.
        helper.setPadding(gap, 0, gap, gap);
        return helper;
    }

    @NonNull
    @Override
    public CarHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CarHolder(LayoutInflater.from(context).inflate(R.layout.item_home_car, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CarHolder holder, int position) {
        // final so the click lambda can capture this card's car.
        final VehicleBean car = cars.get(position);
        holder.nameView.setText(join(car.getBrandName(), car.getSeriesName()));
        holder.modelView.setText(car.getModelName());
        // With no guide price the line is left blank rather than showing the label with nothing in
        // it.
        holder.priceView.setText(TextUtils.isEmpty(car.getGuidePrice()) ? ""
                : context.getString(R.string.home_car_guide_price, car.getGuidePrice()));
        holder.payView.setText(payText(car));
        HomeBannerAdapter.loadPicture(car.getTopPictureUrl(), holder.pictureView, R.drawable.ic_placeholder_list);
        // The numeric model id is turned into the string id the detail screen takes.
        holder.itemView.setOnClickListener(v -> VehicleDetailActivity.start(context, String.valueOf(car.getModelId())));
    }

    /**
     * Both parts present gives "B-S"; an empty brand gives just the series (or "" if that is
     * null); an empty series gives just the brand.
     */
    private static String join(String brand, String series) {
        if (TextUtils.isEmpty(brand)) {
            return series == null ? "" : series;
        }
        return TextUtils.isEmpty(series) ? brand : brand + "-" + series;
    }

    /**
     * "首付x万 月供y元", each part only when the plan gives it; the monthly pay drops its fraction,
     * as the car lists do.
     */
    private String payText(VehicleBean car) {
        StringBuilder text = new StringBuilder();
        // The first pay is used as given, with no number parsing.
        if (!TextUtils.isEmpty(car.getFirstPay())) {
            text.append(context.getString(R.string.home_car_first_pay, car.getFirstPay()));
        }
        if (!TextUtils.isEmpty(car.getMonthPay())) {
            String monthPay = car.getMonthPay();
            try {
                // The monthly pay is cut, not rounded: "3288.75" becomes 3288 and then "3288".
                // Text that does not parse as a number keeps its original value.
                monthPay = String.valueOf(Float.valueOf(monthPay).intValue());
            } catch (NumberFormatException e) {
                // Not a number: shown as it came.
            }
            // A space separates the two parts only when a first pay was written before it.
            if (text.length() > 0) {
                text.append(' ');
            }
            text.append(context.getString(R.string.home_car_month_pay, monthPay));
        }
        // Empty when the plan gives neither value, which leaves the pay line blank.
        return text.toString();
    }

    @Override
    public int getItemCount() {
        // Counts all the cars set, so an empty list shows no cards and no section.
        return cars.size();
    }

    static class CarHolder extends RecyclerView.ViewHolder {
        final ImageView pictureView;
        final TextView nameView;
        final TextView modelView;
        final TextView priceView;
        final TextView payView;

        CarHolder(View itemView) {
            super(itemView);
            pictureView = itemView.findViewById(R.id.iv_home_car);
            nameView = itemView.findViewById(R.id.tv_home_car_name);
            modelView = itemView.findViewById(R.id.tv_home_car_model);
            priceView = itemView.findViewById(R.id.tv_home_car_price);
            payView = itemView.findViewById(R.id.tv_home_car_pay);
        }
    }
}

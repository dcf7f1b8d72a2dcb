/*
 * Supplies one fixed row to a vlayout DelegateAdapter, and onCreateLayoutHelper stacks that row
 * linearly. onCreateViewHolder inflates item_home_extra and fills its step container with one
 * column per entry of R.array.home_buy_flow_steps. Each column is paired with the icon at the same
 * index of STEP_ICONS. Because the content never changes, all building happens once when the
 * holder is created, so onBindViewHolder does nothing and getItemCount always reports a single
 * row.
 */
package com.privilio.yza.easytotravel.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.jess.arms.utils.ArmsUtils;
import com.privilio.yza.easytotravel.R;

/**
 * Home section with fixed content and no data from the server: the steps of buying a car (pick a
 * car, order, sign, get the car), each an icon over its name, side by side.
 */
public class HomeExtraAdapter extends DelegateAdapter.Adapter<HomeExtraAdapter.ExtraHolder> {

    /**
     * Icons of the steps, in the order of R.array.home_buy_flow_steps.
     */
    private static final int[] STEP_ICONS = {
            R.drawable.ic_home_pickcar,
            R.drawable.ic_home_order,
            R.drawable.ic_home_contract,
            R.drawable.ic_home_getcar
    };

    /**
     * Used to inflate the row, read the step names and colours, and convert dp sizes to pixels.
     */
    private final Context context;

    public HomeExtraAdapter(Context context) {
        this.context = context;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public ExtraHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false keeps the inflated view detached from parent, since RecyclerView attaches
        // the row itself; parent is still used to resolve the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_extra, parent, false);
        ExtraHolder holder = new ExtraHolder(view);
        // The string array decides how many columns there are; STEP_ICONS is only indexed in
        // parallel with it.
        String[] names = context.getResources().getStringArray(R.array.home_buy_flow_steps);
        int iconSize = ArmsUtils.dip2px(context, 36);
        for (int i = 0; i < names.length; i++) {
            LinearLayout step = new LinearLayout(context);
            step.setOrientation(LinearLayout.VERTICAL);
            step.setGravity(Gravity.CENTER_HORIZONTAL);
            ImageView icon = new ImageView(context);
            icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Guards against a name array longer than STEP_ICONS: with five names and four icons,
            // the fifth column gets a blank image instead of an ArrayIndexOutOfBoundsException.
            if (i < STEP_ICONS.length) {
                icon.setImageResource(STEP_ICONS[i]);
            }
            step.addView(icon, new LinearLayout.LayoutParams(iconSize, iconSize));
            TextView name = new TextView(context);
            name.setText(names[i]);
            name.setTextColor(ArmsUtils.getColor(context, R.color.text_second));
            name.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            nameParams.topMargin = ArmsUtils.dip2px(context, 6);
            step.addView(name, nameParams);
            // Zero width with weight 1 gives every column an equal share of the row, so four steps
            // each take a quarter of the width.
            holder.steps.addView(step, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        return holder;
    }

    /**
     * Nothing to rebind: the columns were added once in onCreateViewHolder, and adding them here
     * would stack a new set on each bind.
     */
    @Override
    public void onBindViewHolder(@NonNull ExtraHolder holder, int position) {
        // Fixed content, built with the view.
    }

    @Override
    public int getItemCount() {
        // Always one row, even though no data is ever set.
        return 1;
    }

    static class ExtraHolder extends RecyclerView.ViewHolder {
        final LinearLayout steps;

        ExtraHolder(View itemView) {
            super(itemView);
            steps = itemView.findViewById(R.id.ll_extra_steps);
        }
    }
}

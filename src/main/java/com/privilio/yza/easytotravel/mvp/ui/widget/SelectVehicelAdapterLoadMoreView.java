package com.privilio.yza.easytotravel.mvp.ui.widget;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.privilio.yza.easytotravel.R;

/**
 * Load-more footer of the vehicle list. Its end view invites the user to have a vehicle
 * customised; VehicleAdapter2 opens that screen when the footer is tapped in the end state.
 */
public class SelectVehicelAdapterLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.layout_select_vehicle_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}

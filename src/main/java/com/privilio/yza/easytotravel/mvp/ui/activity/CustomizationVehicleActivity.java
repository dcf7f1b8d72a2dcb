/*
 * Hosts a three-step vehicle picker in one container: brand, then series for the chosen brand,
 * then model for the chosen series. Each step replaces the container and is pushed on the fragment
 * back stack. Each step's selection listener, set in code on the fragment object, builds the next
 * step from the chosen item's identity id. Back pops one step while more than one is stacked and
 * otherwise closes the activity.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import butterknife.BindView;

import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.mvp.model.entity.DialogChooseItem;
import com.privilio.yza.easytotravel.mvp.ui.fragment.VehicleBrandSelectFragment;
import com.privilio.yza.easytotravel.mvp.ui.fragment.VehicleModelFragment;
import com.privilio.yza.easytotravel.mvp.ui.fragment.VehicleSeriesSelectFragment;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

public class CustomizationVehicleActivity extends BaseActivity {

    @BindView(R.id.content_view)
    public View content_view;
    @BindView(R.id.toolbar_back)
    public View toolbar_back;


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        VehicleBrandSelectFragment vehSel = new VehicleBrandSelectFragment();
        FragmentManager manager = getSupportFragmentManager();
        if (savedInstanceState != null) {
            // Restored steps carry no selection listener, so a recreated activity starts again
            // from the brand step.
            manager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.content_view, vehSel);
        // The brand step itself goes on the back stack, so the count is 1 on the first screen;
        // onBackPressed relies on that to finish instead of popping to an empty container.
        transaction.addToBackStack("vehicleBrandSelectFragment");
        transaction.commit();
        vehSel.setOnBrandSelectListener(new VehicleBrandSelectFragment.OnBrandSelectListener() {

            @Override
            public void onSelected(DialogChooseItem item) {
                // Each selection creates a fresh series step, so going back and choosing another
                // brand pushes a new fragment with the new id.
                VehicleSeriesSelectFragment seriesFrag = VehicleSeriesSelectFragment.newInstance(item.getIdentityId());
                FragmentTransaction transaction = manager.beginTransaction();
                // Enter and exit animations for forward steps, plus the pop pair used on back
                // presses; the model step uses the same four.
                transaction.setCustomAnimations(R.anim.translate_in, R.anim.translate_out, R.anim.translate_pop_in, R.anim.translate_pop_out);
                transaction.replace(R.id.content_view, seriesFrag);
                transaction.addToBackStack("vehicleSeriesSelectFragment");
                transaction.commit();
                seriesFrag.setOnSeriesSelectListener(new VehicleSeriesSelectFragment.OnSeriesSelectListener() {

                    @Override
                    public void onSelected(DialogChooseItem item) {
                        VehicleModelFragment modelFrag = VehicleModelFragment.newInstance(item.getIdentityId());
                        FragmentTransaction transaction = manager.beginTransaction();
                        transaction.setCustomAnimations(R.anim.translate_in, R.anim.translate_out, R.anim.translate_pop_in, R.anim.translate_pop_out);
                        transaction.replace(R.id.content_view, modelFrag);
                        transaction.addToBackStack("vehicleModelFragment");
                        transaction.commit();
                    }
                });
            }
        });

    }

    /**
     * With brand, series and model stacked the count is 3: back returns to series (2), then brand
     * (1), and a third press finishes rather than popping the brand step.
     */
    @Override
    public void onBackPressed() {
        FragmentManager manager = getSupportFragmentManager();
        if (manager.getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStackImmediate();
        } else {
            finish();
        }

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.customization_vehicle_activity_layout;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

}

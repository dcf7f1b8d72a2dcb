/*
 * Connects MainActivity's annotated fields and bar click handlers to views in its layout, and
 * undoes that on unbind. The constructor looks each view up by id under the given root, throwing
 * if one is missing or has another type, and routes clicks on the three bar layouts to
 * setBottomTabState through debounced listeners. The three layout views are kept so unbind can
 * remove their listeners; unbind then nulls every field.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privilio.yza.easytotravel.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View homePageLayout;
  private View chooseCarLayout;
  private View minePageLayout;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the lookup root, so ids are searched across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each field gets the view with the matching id, cast to the declared field class.
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.homePageImg = Utils.findRequiredViewAsType(source, R.id.home_page_img, "field 'homePageImg'", ImageView.class);
    target.chooseCarPagerImg = Utils.findRequiredViewAsType(source, R.id.choose_car_pager_img, "field 'chooseCarPagerImg'", ImageView.class);
    target.minePagerImg = Utils.findRequiredViewAsType(source, R.id.mine_pager_img, "field 'minePagerImg'", ImageView.class);
    target.mineText = Utils.findRequiredViewAsType(source, R.id.mine_text, "field 'mineText'", TextView.class);
    target.chooseCarText = Utils.findRequiredViewAsType(source, R.id.choose_car_text, "field 'chooseCarText'", TextView.class);
    target.homePageText = Utils.findRequiredViewAsType(source, R.id.home_page_text, "field 'homePageText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.home_page_ll, "method 'setBottomTabState'");
    // Kept for unbind, which detaches this listener.
    homePageLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setBottomTabState(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_car_pager_ll, "method 'setBottomTabState'");
    chooseCarLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setBottomTabState(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_pager_ll, "method 'setBottomTabState'");
    minePageLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setBottomTabState(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind call throws, since the target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flContent = null;
    target.homePageImg = null;
    target.chooseCarPagerImg = null;
    target.minePagerImg = null;
    target.mineText = null;
    target.chooseCarText = null;
    target.homePageText = null;

    // Removing the listeners drops the anonymous classes' hold on the activity.
    homePageLayout.setOnClickListener(null);
    homePageLayout = null;
    chooseCarLayout.setOnClickListener(null);
    chooseCarLayout = null;
    minePageLayout.setOnClickListener(null);
    minePageLayout = null;
  }
}

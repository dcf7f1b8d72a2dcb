/*
 * Connects UploadCarPicActivity's view fields and click handlers to views found under a root view,
 * and undoes all of it in unbind. The constructor looks up each required view by id. It assigns
 * seven typed fields on the target and attaches debounced click listeners to seven clickable
 * views, keeping those views here so unbind can detach the listeners later. unbind works only
 * once: it drops the target reference first, then nulls the activity's fields and removes every
 * listener.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privilio.yza.easytotravel.R;
import com.zhouwei.mzbanner.MZBannerView;

public class UploadCarPicActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value marks the bindings as already cleared.
   */
  private UploadCarPicActivity target;

  /**
   * This and the following view fields are kept only so unbind can remove their click listeners.
   */
  private View viewCardPositive;

  private View viewCardOffside;

  private View viewCardTrail;

  private View viewCardCenter;

  private View viewCardAccessories;

  private View viewSave;

  private View viewTvRight;

  @UiThread
  public UploadCarPicActivity_ViewBinding(UploadCarPicActivity target) {
    // Uses the window's decor view as the search root, so a view anywhere in the activity's layout
    // can be found; the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadCarPicActivity_ViewBinding(final UploadCarPicActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.ivPositive = Utils.findRequiredViewAsType(source, R.id.iv_positive, "field 'ivPositive'", ImageView.class);
    target.ivOffside = Utils.findRequiredViewAsType(source, R.id.iv_offside, "field 'ivOffside'", ImageView.class);
    target.ivTrail = Utils.findRequiredViewAsType(source, R.id.iv_trail, "field 'ivTrail'", ImageView.class);
    target.ivCenter = Utils.findRequiredViewAsType(source, R.id.iv_center, "field 'ivCenter'", ImageView.class);
    target.ivAccessories = Utils.findRequiredViewAsType(source, R.id.iv_accessories, "field 'ivAccessories'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner, "field 'bannerView'", MZBannerView.class);
    view = Utils.findRequiredView(source, R.id.card_positive, "method 'onPositive'");
    viewCardPositive = view;
    // The debouncing listener ignores further clicks until the current one has been handled and
    // the main thread resets it, so a quick double tap reaches onPositive once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPositive();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_offside, "method 'onOffSide'");
    viewCardOffside = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOffSide();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_trail, "method 'onTrail'");
    viewCardTrail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTrail();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_center, "method 'onCenter'");
    viewCardCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCenter();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_accessories, "method 'onAccessories'");
    viewCardAccessories = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAccessories();
      }
    });
    // Both btn_save and tv_right below are routed to the same onSave handler.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onSave'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSave();
      }
    });
    // tv_right is looked up a second time here, because it serves both as the tvRight field and as
    // a click target.
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onSave'");
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSave();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadCarPicActivity target = this.target;
    // A second call to unbind fails here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the null check above also guards against a
    // repeat call.
    this.target = null;

    target.ivPositive = null;
    target.ivOffside = null;
    target.ivTrail = null;
    target.ivCenter = null;
    target.ivAccessories = null;
    target.tvRight = null;
    target.bannerView = null;

    // Removing each listener lets go of the anonymous class that captured the final target, so the
    // views no longer keep the activity reachable.
    viewCardPositive.setOnClickListener(null);
    viewCardPositive = null;
    viewCardOffside.setOnClickListener(null);
    viewCardOffside = null;
    viewCardTrail.setOnClickListener(null);
    viewCardTrail = null;
    viewCardCenter.setOnClickListener(null);
    viewCardCenter = null;
    viewCardAccessories.setOnClickListener(null);
    viewCardAccessories = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
  }
}

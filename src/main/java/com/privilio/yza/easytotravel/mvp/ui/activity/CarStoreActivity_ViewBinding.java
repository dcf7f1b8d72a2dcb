/*
 * Binds CarStoreActivity's list and search box by id and routes iv_back clicks to back(). unbind()
 * clears the fields and the listener and may run only once.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privilio.yza.easytotravel.R;

import me.yokeyword.indexablerv.IndexableLayout;

public class CarStoreActivity_ViewBinding implements Unbinder {
  private CarStoreActivity target;

  private View viewBack;

  @UiThread
  public CarStoreActivity_ViewBinding(CarStoreActivity target) {
    // Searches for ids from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarStoreActivity_ViewBinding(final CarStoreActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or has another view type, and names the
    // field in the message.
    target.indexableLayout = Utils.findRequiredViewAsType(source, R.id.indexableLayout, "field 'indexableLayout'", IndexableLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    viewBack = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled this one,
    // so a double tap runs back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CarStoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind() throw the exception above.
    this.target = null;

    target.indexableLayout = null;
    target.etSearch = null;

    // viewBack is kept so its listener can be removed here.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}

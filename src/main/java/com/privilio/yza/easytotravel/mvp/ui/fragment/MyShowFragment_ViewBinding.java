/*
 * Binds MyShowFragment's WebView field to the view with id webView in the inflated layout and
 * clears it on unbind. unbind may run only once; a second call throws IllegalStateException
 * because target is already null.
 */
package com.privilio.yza.easytotravel.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privilio.yza.easytotravel.R;

public class MyShowFragment_ViewBinding implements Unbinder {
  private MyShowFragment target;

  @UiThread
  public MyShowFragment_ViewBinding(MyShowFragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyShowFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}

/*
 * Binds NicknameActivity's right-hand title text, name field and delete area to views under a root
 * view. It wires the title text's clicks to onSave() and the delete area's clicks to onDelete().
 * unbind clears the fields, removes both listeners and drops the target.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privilio.yza.easytotravel.R;

public class NicknameActivity_ViewBinding implements Unbinder {
  private NicknameActivity target;

  private View rightView;

  private View deleteView;

  @UiThread
  public NicknameActivity_ViewBinding(NicknameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NicknameActivity_ViewBinding(final NicknameActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler. castView then throws if the view is
    // not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onSave'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    rightView = view;
    // The debounced listener ignores quick repeat taps, so one burst of taps does not start
    // several save requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSave();
      }
    });
    // The name field gets no listener; it is only read by onSave.
    target.mRename = Utils.findRequiredViewAsType(source, R.id.rename, "field 'mRename'", EditText.class);
    view = Utils.findRequiredView(source, R.id.layout_delete, "field 'mDelete' and method 'onDelete'");
    target.mDelete = Utils.castView(view, R.id.layout_delete, "field 'mDelete'", LinearLayout.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDelete();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NicknameActivity target = this.target;
    // A second unbind throws, because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRight = null;
    target.mRename = null;
    target.mDelete = null;

    // The listeners are detached so these views no longer call into the activity after unbinding.
    rightView.setOnClickListener(null);
    rightView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}

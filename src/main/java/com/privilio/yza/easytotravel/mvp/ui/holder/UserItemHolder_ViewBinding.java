/*
 * Connects a UserItemHolder's avatar and name fields to views in its row and clears them again;
 * unbind may run only once, and a second call throws IllegalStateException.
 */
package com.privilio.yza.easytotravel.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privilio.yza.easytotravel.R;

public class UserItemHolder_ViewBinding implements Unbinder {
  private UserItemHolder holder;

  @UiThread
  public UserItemHolder_ViewBinding(UserItemHolder holder, View source) {
    this.holder = holder;

    // Both lookups throw if the id is missing from source or the view found is not of the named
    // type.
    holder.mAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mAvatar'", ImageView.class);
    holder.mName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserItemHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.mAvatar = null;
    holder.mName = null;
  }
}

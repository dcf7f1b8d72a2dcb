/*
 * Single-method callback passing a new int index to its implementer.
 */
package com.privilio.yza.easytotravel.mvp.ui.listener;

public interface OnIndexChangedListener {
    void onIndexChanged(int index);
}

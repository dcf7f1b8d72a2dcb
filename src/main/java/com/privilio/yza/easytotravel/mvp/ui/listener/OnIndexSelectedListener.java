/*
 * Single-method callback delivering a selected int index to its implementer.
 */
package com.privilio.yza.easytotravel.mvp.ui.listener;

public interface OnIndexSelectedListener {
    void onIndexSelected(int index);
}

/*
 * Supplies the layout_empty resource as LoadSir's empty-state view and stores an
 * EmptyClickListener handed over through setListener for the callback to hold.
 */
package com.privilio.yza.easytotravel.mvp.ui.callback;

import android.view.View;

import com.privilio.yza.easytotravel.R;
import com.kingja.loadsir.callback.Callback;

public class EmptyCallback extends Callback {

    private EmptyClickListener listener;

    public void setListener(EmptyClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected int onCreateView() {
        return R.layout.layout_empty;
    }

    public interface EmptyClickListener{
        void onEmptyClick(View view);
    }
}

/*
 * A drop-down list of fixed state options from OptionData, with a divider between rows; tapping a
 * row marks it selected, reports it to the listener and dismisses the popup. Unlike the other
 * popups it uses the single-argument base constructor, with no explicit size, and slides a shorter
 * 350 dp over a slower 300 ms.
 */
package com.privilio.yza.easytotravel.mvp.ui.widget.popup;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.utils.ArmsUtils;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.mvp.model.OptionData;
import com.privilio.yza.easytotravel.mvp.model.entity.StateBean;
import com.privilio.yza.easytotravel.mvp.ui.adapter.StateAdapter;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import razerdp.basepopup.BasePopupWindow;

public class SlideFromTopState extends BasePopupWindow {

    private StateAdapter stateAdapter;
    private onStateSelectListener onStateSelectListener;

    public void setOnStateSelectListener(SlideFromTopState.onStateSelectListener onStateSelectListener) {
        this.onStateSelectListener = onStateSelectListener;
    }

    public interface onStateSelectListener {
        void onStateSelect(StateBean stateBean);
    }

    public SlideFromTopState(Context context) {
        super(context);
        setBackPressEnable(true);
        setAlignBackground(true);
        setClipToScreen(false);
        initStateRv();
    }

    private void initStateRv() {
        RecyclerView rvState = (RecyclerView) findViewById(R.id.rv_state);
        rvState.setLayoutManager(new LinearLayoutManager(getContext()));
        stateAdapter = new StateAdapter(OptionData.getStates());
        rvState.setAdapter(stateAdapter);
        // 分割线
        rvState.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .sizeResId(R.dimen.height_0_5)
                .margin(ArmsUtils.getDimens(getContext(), R.dimen.height_15), 0)
                .colorResId(R.color.divider_color)
                .build());
        stateAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (adapter, view, position) -> {
            // The selection is stored before dismissing, so the row stays highlighted if this same
            // instance is shown again.
            stateAdapter.setSelectedPosition(position);
            // The listener is called directly, so setOnStateSelectListener must run before the
            // user can tap a row.
            onStateSelectListener.onStateSelect(stateAdapter.getItem(position));
            dismiss();
        });
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Starts 350 dp above its resting place and slides down in 300 ms; the dismiss animation
        // reverses it.
        TranslateAnimation showAnimation = new TranslateAnimation(0, 0, -ArmsUtils.dip2px(getContext(), 350.0F), 0);
        showAnimation.setDuration(300);
        return showAnimation;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        TranslateAnimation dismissAnimation = new TranslateAnimation(0, 0, 0, -ArmsUtils.dip2px(getContext(), 350.0F));
        dismissAnimation.setDuration(300);
        return dismissAnimation;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_state);
    }
}

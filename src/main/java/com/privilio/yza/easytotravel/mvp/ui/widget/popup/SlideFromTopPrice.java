/*
 * A drop-down filter popup with three three-column grids of price ranges from OptionData: guide
 * price, down payment and monthly payment. Taps only move each grid's selected position, and
 * nothing is reported until a button is pressed. Confirm collects the selected item of each grid
 * that has one and passes them to the listener, and with none selected it shows a toast instead;
 * reset clears all three selections and reports an empty list. Selection state lives in the
 * adapters, with -1 meaning none.
 */
package com.privilio.yza.easytotravel.mvp.ui.widget.popup;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.utils.ArmsUtils;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.mvp.model.OptionData;
import com.privilio.yza.easytotravel.mvp.model.entity.PriceBean;
import com.privilio.yza.easytotravel.mvp.ui.adapter.PriceAdapter;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class SlideFromTopPrice extends BasePopupWindow {

    private PriceAdapter guideAdapter;
    private PriceAdapter firstAdapter;
    private PriceAdapter monthAdapter;

    private onPriceConfirmListener onPriceConfirmListener;

    public void setOnPriceConfirmListener(SlideFromTopPrice.onPriceConfirmListener onPriceConfirmListener) {
        this.onPriceConfirmListener = onPriceConfirmListener;
    }

    public interface onPriceConfirmListener {
        void onPriceConfirm(List<PriceBean> priceBeans);
    }

    /**
     * Defaults to full width and content height.
     */
    public SlideFromTopPrice(Context context) {
        this(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public SlideFromTopPrice(Context context, int width, int height) {
        super(context, width, height);
        setBackPressEnable(true);
        setAlignBackground(true);
        setClipToScreen(false);
        initRvGuidePrice();
        initRvDownPayment();
        initRvMonthlyPayment();
        // The buttons are wired last, after the adapters their handlers read have been created.
        setButtonClick();
    }

    private void setButtonClick() {
        findViewById(R.id.btn_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetPriceCondition();
                dismiss();
            }
        });
        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Items are added in a fixed order, guide then down payment then monthly, at most
                // one per grid. Picking only a down payment and a monthly range gives the two-item
                // list [down, monthly], so a list position alone does not show which grid an item
                // came from once a grid is skipped.
                List<PriceBean> priceBeans = new ArrayList<>();
                if (guideAdapter.getSelectedPosition() != -1) {
                    priceBeans.add(guideAdapter.getItem(guideAdapter.getSelectedPosition()));
                }
                if (firstAdapter.getSelectedPosition() != -1) {
                    priceBeans.add(firstAdapter.getItem(firstAdapter.getSelectedPosition()));
                }
                if (monthAdapter.getSelectedPosition() != -1) {
                    priceBeans.add(monthAdapter.getItem(monthAdapter.getSelectedPosition()));
                }
                if (!priceBeans.isEmpty()) {
                    // The listener is called directly, so setOnPriceConfirmListener must run
                    // before either button can be pressed.
                    onPriceConfirmListener.onPriceConfirm(priceBeans);
                    dismiss();
                } else {
                    // With nothing selected the popup stays open and a toast asks for at least one
                    // condition.
                    ArmsUtils.makeText(getContext(), "请至少选择一个条件");
                }
            }
        });
    }

    // 重置选中状态
    public void resetSelectView() {
        // Public so a caller can clear the highlights without notifying the listener, which
        // resetPriceCondition does as well.
        guideAdapter.setSelectedPosition(-1);
        firstAdapter.setSelectedPosition(-1);
        monthAdapter.setSelectedPosition(-1);
    }

    // 重置
    private void resetPriceCondition() {
        resetSelectView();
        // Confirm never sends an empty list, so an empty list reaches the listener only from a
        // reset and means the price filter is cleared.
        onPriceConfirmListener.onPriceConfirm(new ArrayList<>());
    }

    // 指导价
    private void initRvGuidePrice() {
        RecyclerView rvGuide = (RecyclerView) findViewById(R.id.rv_guide_price);
        guideAdapter = new PriceAdapter(OptionData.getPriceRanges());
        rvGuide.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvGuide.setAdapter(guideAdapter);
        guideAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap replaces only this grid's selection; the other two grids keep theirs, so
                // selections combine across grids.
                guideAdapter.setSelectedPosition(position);
            }
        });
    }

    // 首付金额
    private void initRvDownPayment() {
        RecyclerView rvAmount = (RecyclerView) findViewById(R.id.rv_down_payment);
        firstAdapter = new PriceAdapter(OptionData.getAmountRanges());
        rvAmount.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvAmount.setAdapter(firstAdapter);
        firstAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                firstAdapter.setSelectedPosition(position);
            }
        });
    }

    // 月租金额
    private void initRvMonthlyPayment() {
        RecyclerView rvMonthly = (RecyclerView) findViewById(R.id.rv_monthly_payment);
        monthAdapter = new PriceAdapter(OptionData.getMonthlyAmountRanges());
        rvMonthly.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvMonthly.setAdapter(monthAdapter);
        monthAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                monthAdapter.setSelectedPosition(position);
            }
        });
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Starts 450 dp above its resting place and slides down in 200 ms; the dismiss animation
        // reverses it.
        TranslateAnimation showAnimation = new TranslateAnimation(0, 0, -ArmsUtils.dip2px(getContext(), 450.0F), 0);
        showAnimation.setDuration(200);
        return showAnimation;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        TranslateAnimation dismissAnimation = new TranslateAnimation(0, 0, 0, -ArmsUtils.dip2px(getContext(), 450.0F));
        dismissAnimation.setDuration(200);
        return dismissAnimation;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_price);
    }

    @Override
    public View getContentView() {
        return super.getContentView();
    }
}

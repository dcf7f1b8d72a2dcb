/*
 * Binds MineFragment's views and click handlers by resource id inside a given root view, following
 * ButterKnife's generated-binder pattern. The constructor fills 13 view fields on the fragment and
 * attaches a debounced click listener to each of 18 views, each listener calling one no-argument
 * fragment method. The binder keeps its own reference to every clickable view so that unbind can
 * later detach the listeners. unbind reverses the constructor by clearing the fragment's fields
 * and removing every listener, and it may run only once per binder.
 */
package com.privilio.yza.easytotravel.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.mvp.ui.widget.ObservableScrollview;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; unbind sets it to null, and a null value is how a second unbind
     * call is detected.
     */
    private MineFragment target;

    /**
     * Binder-side references to the clickable views: 17 of the 18 have no field on the fragment,
     * so without these unbind could not reach them to remove their listeners.
     */
    private View viewConfirmMsgCode;
    private View viewUserInfo;
    private View viewMsg;
    private View viewAppoint;
    private View viewCollect;
    private View viewTrail;
    private View viewCompare;
    private View viewCarService;
    private View viewMyBankCard;
    private View viewMyApply;
    private View viewMonthPay;
    private View viewCoupon;
    private View viewPerson;
    private View viewProblem;
    private View viewFeedback;
    private View viewSetting;
    private View viewRegisterContract;
    private View viewPrivacyContract;

    /**
     * Must run on the UI thread with source as the root that contains every id below; a required
     * lookup fails for a missing id, and the quoted description names the field or method in that
     * error so the layout mismatch is identifiable.
     */
    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        // The typed lookup also checks the view's class, so a layout that uses a different widget
        // type fails here at bind time instead of at first use in the fragment.
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvMsgNum = Utils.findRequiredViewAsType(source, R.id.tv_msg_num, "field 'tvMsgNum'", TextView.class);
        target.noticeTitleText = Utils.findRequiredViewAsType(source, R.id.notice_title_text, "field 'noticeTitleText'", TextView.class);
        target.noticeSecondTitleText = Utils.findRequiredViewAsType(source, R.id.notice_second_title_text, "field 'noticeSecondTitleText'", TextView.class);
        target.msgIv = Utils.findRequiredViewAsType(source, R.id.msg_iv, "field 'msgIv'", ImageView.class);
        target.topImage = Utils.findRequiredViewAsType(source, R.id.top_image, "field 'topImage'", ImageView.class);
        target.topHeadRl = Utils.findRequiredView(source,R.id.top_head_rl, "field 'topHeadRl'");
        target.dividerView = Utils.findRequiredView(source, R.id.divider_view, "field 'dividerView'");
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ObservableScrollview.class);
        target.cardViewHead = Utils.findRequiredView(source, R.id.card_view_head, "field 'cardViewHead'");

        // This view is both a fragment field and a click target, which is why its description
        // names both the field and the method.
        View view = Utils.findRequiredView(source, R.id.confirm_msg_code, "field 'confirmMsgCode' and method 'confirMsgCode'");
        target.confirmMsgCode = view;
        viewConfirmMsgCode = view;
        // ButterKnife's debouncing listener drops further clicks until the main thread has handled
        // the first, so a quick double tap on any bound view calls its handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.confirMsgCode();
            }
        });

        target.confirmMsgDivider = Utils.findRequiredView(source, R.id.confirm_msg_divider, "field 'confirmMsgDivider'");

        // From here each block has the same shape: a required lookup, storing the view in the
        // binder's own field, and a listener that calls one fragment method without passing the
        // clicked view; only the method description is given because the fragment holds no field
        // for it.
        view = Utils.findRequiredView(source, R.id.user_info_ll, "method 'head'");
        viewUserInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.head();
            }
        });

        view = Utils.findRequiredView(source, R.id.fl_msg, "method 'message'");
        viewMsg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.message();
            }
        });

        view = Utils.findRequiredView(source, R.id.layout_appoint, "method 'appoint'");
        viewAppoint = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.appoint();
            }
        });

        view = Utils.findRequiredView(source, R.id.layout_collect, "method 'collect'");
        viewCollect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.collect();
            }
        });

        view = Utils.findRequiredView(source, R.id.layout_trail, "method 'foottract'");
        viewTrail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.foottract();
            }
        });

        view = Utils.findRequiredView(source, R.id.layout_compare, "method 'compare'");
        viewCompare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.compare();
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_car_service, "method 'carService'");
        viewCarService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.carService();
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_my_bank_card, "method 'toMyBankCard'");
        viewMyBankCard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toMyBankCard();
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_my_apply, "method 'apply'");
        viewMyApply = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.apply();
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_month_pay, "method 'month'");
        viewMonthPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.month();
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_coupon, "method 'coupon'");
        viewCoupon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.coupon();
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_person, "method 'personal'");
        viewPerson = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.personal();
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_problem, "method 'problem'");
        viewProblem = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.problem();
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_feedback, "method 'opinion'");
        viewFeedback = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.opinion();
            }
        });

        // Lookups run in this fixed order, so the first missing id in the layout is the one
        // reported.
        view = Utils.findRequiredView(source, R.id.setting, "method 'settings'");
        viewSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.settings();
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_register_contract, "method 'registerContract'");
        viewRegisterContract = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.registerContract();
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_privacy_contract, "method 'privacyContract'");
        viewPrivacyContract = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.privacyContract();
            }
        });


    }

    /**
     * Subclasses overriding this must call it; clearing target first makes any later call throw
     * before touching views that are already cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        MineFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields drops its references to views of a layout that is being
        // torn down.
        target.ivHead = null;
        target.tvPhone = null;
        target.tvMsgNum = null;
        target.noticeTitleText = null;
        target.noticeSecondTitleText = null;
        target.msgIv = null;
        target.topImage = null;
        target.topHeadRl = null;
        target.dividerView = null;
        target.scrollView = null;
        target.cardViewHead = null;
        target.confirmMsgCode = null;
        target.confirmMsgDivider = null;

        // Each anonymous listener captures the constructor's final target parameter, so removing
        // the listeners releases that fragment reference from views that may outlive it; each
        // field is then nulled too.
        viewConfirmMsgCode.setOnClickListener(null);
        viewConfirmMsgCode = null;
        viewUserInfo.setOnClickListener(null);
        viewUserInfo = null;
        viewMsg.setOnClickListener(null);
        viewMsg = null;
        viewAppoint.setOnClickListener(null);
        viewAppoint = null;
        viewCollect.setOnClickListener(null);
        viewCollect = null;
        viewTrail.setOnClickListener(null);
        viewTrail = null;
        viewCompare.setOnClickListener(null);
        viewCompare = null;
        viewCarService.setOnClickListener(null);
        viewCarService = null;
        viewMyBankCard.setOnClickListener(null);
        viewMyBankCard = null;
        viewMyApply.setOnClickListener(null);
        viewMyApply = null;
        viewMonthPay.setOnClickListener(null);
        viewMonthPay = null;
        viewCoupon.setOnClickListener(null);
        viewCoupon = null;
        viewPerson.setOnClickListener(null);
        viewPerson = null;
        viewProblem.setOnClickListener(null);
        viewProblem = null;
        viewFeedback.setOnClickListener(null);
        viewFeedback = null;
        viewSetting.setOnClickListener(null);
        viewSetting = null;
        viewRegisterContract.setOnClickListener(null);
        viewRegisterContract = null;
        viewPrivacyContract.setOnClickListener(null);
        viewPrivacyContract = null;
    }
}

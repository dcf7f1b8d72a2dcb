/*
 * Runs a three-step flow of ID document recognition, face recognition and contract signing inside
 * a view pager, with a horizontal step indicator kept in line with it. initData reads applyNo,
 * type, flowId and isFinish from the launching intent and builds the three page fragments in a
 * fixed order. It then picks the starting page and the state of each step from isFinish.
 * onIndexChanged moves the pager and the indicator together, and it closes the screen once the
 * index passes the last page.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import butterknife.BindView;

import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.di.component.DaggerSmartStockOutComponent;
import com.privilio.yza.easytotravel.di.module.SmartStockOutModule;
import com.privilio.yza.easytotravel.mvp.contract.SmartStockOutContract;
import com.privilio.yza.easytotravel.mvp.model.entity.StepBean;
import com.privilio.easytotravel.mvp.presenter.SmartStockOutPresenter;
import com.privilio.yza.easytotravel.mvp.ui.adapter.FragmentAdapter;
import com.privilio.yza.easytotravel.mvp.ui.fragment.LiveDetectFragment;
import com.privilio.yza.easytotravel.mvp.ui.fragment.OcrDetectFragment;
import com.privilio.yza.easytotravel.mvp.ui.fragment.SignContractFragment;
import com.privilio.yza.easytotravel.mvp.ui.listener.OnIndexChangedListener;
import com.privilio.yza.easytotravel.mvp.ui.widget.HorizontalStepView;
import com.privilio.yza.easytotravel.mvp.ui.widget.NoScrollViewPager;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.List;

import static com.jess.arms.utils.Preconditions.checkNotNull;

/**
 * 智能出库，人脸识别
 */
public class SmartStockOutActivity extends BaseActivity<SmartStockOutPresenter> implements SmartStockOutContract.View, OnIndexChangedListener {
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;
    @BindView(R.id.stepView)
    HorizontalStepView stepView;
    /**
     * Step labels and states for the indicator, in the same order as the fragments list, so one
     * index addresses the same step in both.
     */
    List<StepBean> steps;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * The recognition fragments take no arguments, so they are created with the activity; the
     * contract fragment needs intent extras and is created in initData.
     */
    private OcrDetectFragment ocrDetectFragment = OcrDetectFragment.newInstance();
    private LiveDetectFragment liveDetectFragment = LiveDetectFragment.newInstance();
    private SignContractFragment signContractFragment;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app-wide component plus a module holding this view,
        // then injects the presenter into this activity.
        DaggerSmartStockOutComponent
                .builder()
                .initialize(appComponent)
                .smartStockOutModule(new SmartStockOutModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_smart_stock_out;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        String applyNo = getIntent().getStringExtra("applyNo");
        String type = getIntent().getStringExtra("type");
        String flowId = getIntent().getStringExtra("flowId");
        boolean isFinish = getIntent().getBooleanExtra("isFinish", false);
        // The contract page is the only page that receives the order number, type, flow id and
        // finished flag from the launching screen.
        signContractFragment = SignContractFragment.newInstance(applyNo, type, flowId, isFinish);
        fragments.add(ocrDetectFragment);
        fragments.add(liveDetectFragment);
        fragments.add(signContractFragment);
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
        // With three pages, a limit of 3 keeps every page alive while moving between them, so no
        // page's fragment is torn down and rebuilt on a page change.
        viewPager.setOffscreenPageLimit(3);

        steps = new ArrayList<>();
        // Not finished: the pager opens on page 0, the first step gets state 0 and the two later
        // steps get -1.
        if (!isFinish) {
            viewPager.setCurrentItem(0);
            StepBean stepBean0 = new StepBean("证件识别", 0);
            StepBean stepBean1 = new StepBean("人脸识别", -1);
            StepBean stepBean2 = new StepBean("合同签署", -1);
            steps.add(stepBean0);
            steps.add(stepBean1);
            steps.add(stepBean2);
        } else {
            // Finished: the pager opens on the signing page (index 2), the first two steps get
            // state 1 and the signing step gets state 0, matching the page shown.
            viewPager.setCurrentItem(2);
            StepBean stepBean0 = new StepBean("证件识别", 1);
            StepBean stepBean1 = new StepBean("人脸识别", 1);
            StepBean stepBean2 = new StepBean("合同签署", 0);
            steps.add(stepBean0);
            steps.add(stepBean1);
            steps.add(stepBean2);
        }

        // Icons are given per step, in pager order; the second array differs from the first only
        // for steps two and three.
        Drawable[] drawable = {ContextCompat.getDrawable(this, R.drawable.ic_step_one_default), ContextCompat.getDrawable(this, R.drawable.ic_step_two_default), ContextCompat.getDrawable(this, R.drawable.ic_step_three_default)};
        Drawable[] drawable2 = {ContextCompat.getDrawable(this, R.drawable.ic_step_one_default), ContextCompat.getDrawable(this, R.drawable.ic_step_two_current), ContextCompat.getDrawable(this, R.drawable.ic_step_three_current)};
        stepView
                .setStepViewTexts(steps)//总步骤
                .setTextSize(14)//set textSize
                .setStepsViewIndicatorCompletedLineColor(ContextCompat.getColor(this, R.color.yellow))//StepsViewIndicator completed line color
                .setStepsViewIndicatorUnCompletedLineColor(ContextCompat.getColor(this, R.color.text_fifth))//StepsViewIndicator
                // un completed line color
                .setStepViewCurrentTextColor(ContextCompat.getColor(this, R.color.text_main))//StepsView current colo
                .setStepViewUnCurrentTextColor(ContextCompat.getColor(this, R.color.text_third))//StepsView unCurrent color
                .setStepsViewIndicatorCompleteIcon(ContextCompat.getDrawable(this, R.drawable.ic_step_complete))//设置StepsViewIndicator完成的背景图片
                .setStepsViewIndicatorDefaultIcons(drawable)//设置StepsViewIndicatorDefaultIcon
                .setStepsViewIndicatorAttentionIcons(drawable2);//设置StepsViewIndicator选中时的图片
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showMessage(@NonNull String message) {
        checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onIndexChanged(int currentIndex) {
        // The size is 3, so indexes 0 to 2 select a page (for example 1 shows the face recognition
        // page and marks step 1), while 3 means the signing page is done and the screen closes.
        if (currentIndex != fragments.size()) {
            viewPager.setCurrentItem(currentIndex);
            stepView.setCurrentStep(currentIndex);
        } else {
            finish();
        }
    }
}

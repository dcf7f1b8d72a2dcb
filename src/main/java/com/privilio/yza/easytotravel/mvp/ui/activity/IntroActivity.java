/*
 * Intro slideshow: it inflates four page layouts and hands them in order to a ViewPager through
 * ViewPagerAdapter. Tapping the fourth page opens MainActivity and finishes this screen. Its IView
 * methods other than killMyself do nothing.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.mvp.ui.adapter.ViewPagerAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.List;

public class IntroActivity extends BaseActivity implements IView {
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    /**
     * Pages are kept as fields; only indicatorFour is used after setup, for its click listener.
     */
    private View indicatorOne;
    private View indicatorTwo;
    private View indicatorThree;
    private View indicatorFour;
    private final int pageCount=3;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_intro;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initPages();
    }

    private void initPages() {
        List<View> viewList=new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with no parent, so layout parameters on each page's root element are not
        // applied at this point.
        indicatorOne = inflater.inflate(R.layout.indicator_one, null) ;
        indicatorTwo = inflater.inflate(R.layout.indicator_two, null) ;
        indicatorThree = inflater.inflate(R.layout.indicator_three, null) ;
        indicatorFour = inflater.inflate(R.layout.indicator_four, null) ;

        // List order is page order: indicatorOne is the first page and indicatorFour the last.
        viewList.add(indicatorOne);
        viewList.add(indicatorTwo);
        viewList.add(indicatorThree);
        viewList.add(indicatorFour);

        mViewPager.setAdapter(new ViewPagerAdapter(viewList));

        // Only the last page reacts to taps; the earlier pages are just swiped past.
        indicatorFour.setOnClickListener(e->enterMain(e));
    }

    private void enterMain(View e) {
        // MainActivity starts before this screen finishes, so going back from the main screen does
        // not return to the intro.
        ArmsUtils.startActivity(MainActivity.class);
        killMyself();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {
        finish();
    }
}

/*
 * Pages through a list of image URLs passed in the intent, starting at a given index, and shows a
 * 1-based "n/total" counter that follows page changes. setupActivityComponent builds the Dagger
 * component with this activity as the view, which injects the presenter. The loading callbacks do
 * nothing, and the close button finishes the activity.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.di.component.DaggerPhotoPreviewActivityComponent;
import com.privilio.yza.easytotravel.di.module.PhotoPreviewModule;
import com.privilio.yza.easytotravel.mvp.contract.PhotoPreviewContract;
import com.privilio.easytotravel.mvp.presenter.PhotoPreviewPresenter;
import com.privilio.yza.easytotravel.mvp.ui.adapter.BannerPagerAdapter;

import java.util.List;

public class PhotoPreviewActivity extends BaseActivity<PhotoPreviewPresenter> implements PhotoPreviewContract.View2 {
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Start page read from the "current_index" extra; it defaults to 0.
     */
    private int currentIndex;
    @BindView(R.id.tv_num)
    TextView tvNum;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The module receives this activity as the contract view, and injectActivity then fills in
        // the presenter.
        DaggerPhotoPreviewActivityComponent
                .builder()
                .initialize(appComponent)
                .photoPreviewModule(new PhotoPreviewModule(this))
                .build()
                .injectActivity(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_photo_preview;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The caller must put a serializable List<String> under "urls"; without it urls is null
        // and the size() call below throws.
        List<String> urls = (List<String>) getIntent().getSerializableExtra("urls");
        currentIndex = getIntent().getIntExtra("current_index", 0);
        // The counter is 1-based: start index 2 with 5 URLs shows 3/5.
        tvNum.setText((currentIndex + 1) + "/" + urls.size());
        viewPager.setAdapter(new BannerPagerAdapter(urls));
        viewPager.setCurrentItem(currentIndex);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The counter uses the same 1-based form on every page change; the captured urls
                // list gives the total.
                tvNum.setText((position + 1) + "/" + urls.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @OnClick(R.id.iv_close)
    public void close() {
        finish();
    }

    /**
     * There is no loading indicator on this screen, so b_ and d_ are empty.
     */
    @Override
    public void b_() {

    }

    @Override
    public void d_() {

    }

    @Override
    public void a_(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void a(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void e_() {
        finish();
    }
}

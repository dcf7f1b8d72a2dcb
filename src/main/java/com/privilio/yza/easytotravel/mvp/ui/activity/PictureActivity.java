/*
 * Loads a vehicle model's pictures once from initData and shows them in a ViewPager of ImageViews,
 * with a horizontal thumbnail strip and an index text. The pictures list is shared by the pager
 * pages and the thumbnail adapter; showPictures refills it from a response and rebuilds both
 * views. showIndex is the one place that sets the index text, the thumbnail mark and the strip's
 * scroll. The pager calls it on each page change, and showPictures calls it for the first page.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.app.utils.HostConfig;
import com.privilio.yza.easytotravel.app.utils.RxTransformers;
import com.privilio.yza.easytotravel.mvp.model.api2.VehicleApi;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.WatchBean;
import com.privilio.yza.easytotravel.mvp.ui.adapter.ImagePagerAdapter;
import com.privilio.yza.easytotravel.mvp.ui.adapter.PictureAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * The pictures of a vehicle model, full screen: opened by the vehicle detail screens with the
 * model id under the key "" and the model name under "title". The pictures come from
 * VehicleApi.getVehicleModelImages; swiping pages through them, and the thumbnail strip below
 * marks the one shown and jumps to a tapped one.
 */
public class PictureActivity extends BaseActivity implements com.jess.arms.mvp.c_2 {

    @BindView(R.id.toolbar_title)
    TextView tvTitle;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_index)
    TextView tvIndex;
    @BindView(R.id.rv_picture)
    RecyclerView rvPicture;

    /**
     * Final, and handed to PictureAdapter at construction; showPictures clears and refills it in
     * place rather than reassigning it.
     */
    private final List<WatchBean> pictures = new ArrayList<>();
    private PictureAdapter thumbAdapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_picture;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("title");
        // An empty or missing title leaves the toolbar text from the layout.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        thumbAdapter = new PictureAdapter(this, pictures);
        // A tapped thumbnail only moves the pager; the page change then runs showIndex, which
        // marks that thumbnail.
        thumbAdapter.setListener(position -> viewPager.setCurrentItem(position));
        rvPicture.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvPicture.setAdapter(thumbAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        loadPictures(getIntent().getStringExtra(""));
    }

    private void loadPictures(String modelId) {
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(VehicleApi.class)
                .getVehicleModelImages(modelId)
                .compose(RxTransformers.withoutLoading(this))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<WatchBean>>>(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse<List<WatchBean>> response) {
                        // When isSuccess is false the pager stays empty and the server message is
                        // shown with ArmsUtils.makeText. Stream errors go to the app's
                        // rxErrorHandler through ErrorHandleSubscriber.
                        if (response.isSuccess()) {
                            showPictures(response.getData());
                        } else {
                            ArmsUtils.makeText(PictureActivity.this, response.getMsg());
                        }
                    }
                });
    }

    private void showPictures(@Nullable List<WatchBean> list) {
        // A null data list leaves zero pictures, so the screen shows the empty index text instead
        // of failing.
        pictures.clear();
        if (list != null) {
            pictures.addAll(list);
        }
        List<ImageView> pages = new ArrayList<>();
        for (WatchBean picture : pictures) {
            ImageView page = new ImageView(this);
            page.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Each picture's file URL is appended to the space base URL, so file URLs are taken as
            // relative to that base.
            Glide.with(this).load(HostConfig.getInstance().getSpaceBaseUrl() + picture.getFileUrl()).into(page);
            pages.add(page);
        }
        // One page per picture, in list order, so page position and thumbnail position name the
        // same picture.
        viewPager.setAdapter(new ImagePagerAdapter(pages));
        thumbAdapter.setPictures(pictures);
        // Sets the index and thumbnail mark for the first page after a load.
        showIndex(0);
    }

    private void showIndex(int position) {
        // With no pictures there is no thumbnail to select, so only the empty text is set.
        if (pictures.isEmpty()) {
            tvIndex.setText(R.string.picture_empty);
            return;
        }
        // The position is zero-based and the text is one-based: page 0 of 5 pictures formats
        // picture_index with 1 and 5.
        tvIndex.setText(getString(R.string.picture_index, position + 1, pictures.size()));
        thumbAdapter.setSelectedPosition(position);
        rvPicture.scrollToPosition(position);
    }

    @OnClick(R.id.iv_back)
    public void back() {
        // Closes the screen; nothing else runs here.
        finish();
    }
}

/*
 * Shows a side-by-side comparison of two vehicles passed in as the "carA" and "carB" extras.
 * initData reads both beans, keeps their first payments as received and asks the presenter for the
 * comparison of the two model ids. The presenter answers through showCompare, which fills both
 * headers, loads their pictures and builds the grouped attribute list. A tap on either header
 * opens WatchVehicleActivity for that car, and a tap on any row child opens PayPlanActivity for
 * both models. The expand button toggles every group, but only once the adapter exists.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.app.utils.HostConfig;
import com.privilio.yza.easytotravel.app.utils.LoadingDialogHelper;
import com.privilio.yza.easytotravel.di.component.CompareComponent;
import com.privilio.yza.easytotravel.di.module.CompareModule;
import com.privilio.yza.easytotravel.mvp.contract.CompareContract;
import com.privilio.yza.easytotravel.mvp.model.entity.CompareBean;
import com.privilio.yza.easytotravel.mvp.model.entity.VehicleBean;
import com.privilio.easytotravel.mvp.presenter.ComparePresenter;
import com.privilio.yza.easytotravel.mvp.ui.adapter.CompareGroupAdapter;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

public class CompareActivity extends BaseActivity<ComparePresenter> implements CompareContract.CompareView {

    @BindView(R.id.iv_font_car)
    ImageView ivFontCar;
    @BindView(R.id.tv_a_guide)
    TextView tvAGuide;
    @BindView(R.id.tv_a_type)
    TextView tvAType;
    @BindView(R.id.iv_bac_kcar)
    ImageView ivBacKcar;
    @BindView(R.id.tv_b_guide)
    TextView tvBGuide;
    @BindView(R.id.tv_b_type)
    TextView tvBType;
    @BindView(R.id.recycler_view_group)
    RecyclerView recyclerViewGroup;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.iv_expanding)
    ImageView ivExpanding;

    private CompareGroupAdapter adapter;

    /**
     * Placeholder objects only; initData replaces both with the beans from the intent, and only
     * those are read afterwards.
     */
    private VehicleBean carA=new VehicleBean();

    private VehicleBean carB=new VehicleBean();

    // The first payments as received, so each tap scales them once.
    private String firstPayA;

    private String firstPayB;

    /**
     * Starts collapsed, flips on each tap in onExpanding and is handed to the adapter as the state
     * for every group at once.
     */
    private boolean expanded=false;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        CompareComponent.builder()
                .initialize(appComponent)
                .compareModule(new CompareModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Both extras must be present and hold VehicleBean values, because their first payments
        // are read on the next lines; a missing extra makes those calls throw.
        carA=(VehicleBean)getIntent().getSerializableExtra("carA");
        carB=(VehicleBean)getIntent().getSerializableExtra("carB");
        firstPayA=carA.getFirstPay();
        firstPayB=carB.getFirstPay();
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("选车");
        // The two model ids are joined in A,B order, so ids 12 and 34 give the query "12,34".
        mPresenter.loadCompare(String.format("%s,%s",carA.getModelId(),carB.getModelId()));
    }

    @Override
    public void b_() {
        LoadingDialogHelper.reshow(this);
    }

    @Override
    public void d_() {
        LoadingDialogHelper.dismissLoading();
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
        // choiceCar calls this as well, so the 选车 action on the right of the title bar closes this
        // screen.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind builds CompareActivity_ViewBinding over the window's decor view, which
        // fills the @BindView fields and wires the @OnClick handlers below.
        ButterKnife.bind(this);
    }

    @Override
    public void showCompare(CompareBean bean) {
        tvAGuide.setText("指导价:" + bean.getGuidePriceA()+"万");
        tvAType.setText(bean.getBrandNameA() + "  " + bean.getModelNameA());
        ArmsUtils.obtainAppComponentFromContext(CompareActivity.this).imageLoader().loadImage(
                CompareActivity.this,
                ImageConfigImpl.builder()
                .placeholder(R.drawable.ic_placeholder_list)
                .errorPic(R.drawable.ic_placeholder_list)
                .fallback(R.drawable.ic_placeholder_list)
                .isCenterCrop(true)
                .imageView(ivFontCar)
                .url(HostConfig.getInstance().getSpaceBaseUrl() + bean.getTopPictureUrlA())
                .build());
        tvBGuide.setText("指导价:" + bean.getGuidePriceB()+"万");
        tvBType.setText(bean.getBrandNameB() + bean.getModelNameB());
        ArmsUtils.obtainAppComponentFromContext(CompareActivity.this).imageLoader().loadImage(
                CompareActivity.this,
                ImageConfigImpl.builder()
                        .placeholder(R.drawable.ic_placeholder_list)
                        .errorPic(R.drawable.ic_placeholder_list)
                        .fallback(R.drawable.ic_placeholder_list)
                        .isCenterCrop(true)
                        .imageView(ivBacKcar)
                        .url(HostConfig.getInstance().getSpaceBaseUrl() + bean.getTopPictureUrlB())
                        .build());
        // The adapter is first created here from the group names and per-group lists of the same
        // bean, which is why onExpanding ignores taps until a comparison has arrived.
        adapter=new CompareGroupAdapter(bean.getAttrGroupNames(),bean.getLists());
        recyclerViewGroup.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewGroup.setAdapter(adapter);
        recyclerViewGroup.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).sizeResId(R.dimen.height_10).colorResId(R.color.bg_color).build());
        recyclerViewGroup.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The back-to-top button is visible only while dy is above zero; upward scrolls
                // and zero deltas hide it.
                if(dy<=0){
                    ivTop.setVisibility(View.INVISIBLE);
                } else {
                    ivTop.setVisibility(View.VISIBLE);
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int i) {
                // Every child click in every row opens the same payment plan for both cars; the
                // position i is not read, and modelIds is built as "A,B" from the intent beans.
                ArmsUtils.startActivity(new Intent(CompareActivity.this, PayPlanActivity.class).putExtra("modelIds",
                        carA.getModelId()+","+carB.getModelId()));
            }
        });
    }

    @OnClick(R.id.tv_font)
    void font(){
        Intent intent=new Intent(this, WatchVehicleActivity.class);
        // The value is rebuilt from firstPayA on each tap, so "3.5" always becomes "35000.0" and
        // repeated taps never compound. carA keeps the scaled value afterwards, but elsewhere this
        // screen reads only its model id. A null or non-numeric first payment makes Double.valueOf
        // throw.
        carA.setFirstPay(String.valueOf(Double.valueOf(firstPayA)*10000));
        intent.putExtra("bean",carA);
        startActivity(intent);
    }

    @OnClick(R.id.tv_back)
    void back(){
        Intent intent=new Intent(this, WatchVehicleActivity.class);
        // Same as font but for car B, scaling firstPayB into carB before opening the detail
        // screen.
        carB.setFirstPay(String.valueOf(Double.valueOf(firstPayB)*10000));
        intent.putExtra("bean",carB);
        startActivity(intent);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_compare;
    }

    @OnClick(R.id.tv_right)
    public void choiceCar(){
        e_();
    }

    @OnClick(R.id.iv_top)
    public void toTop(){
        recyclerViewGroup.smoothScrollToPosition(0);
    }

    @OnClick(R.id.iv_expanding)
    public void onExpanding(){
        // Guards the time before showCompare has built the adapter.
        if(adapter==null){
            return;
        }
        expanded=!expanded;
        adapter.setAllExpanded(expanded);
        // After the first tap expanded is true, every group opens and ic_expanding is shown; the
        // next tap collapses all of them and shows ic_collapsing.
        if(expanded){
            ivExpanding.setImageResource(R.drawable.ic_expanding);
        } else {
            ivExpanding.setImageResource(R.drawable.ic_collapsing);
        }
    }

}

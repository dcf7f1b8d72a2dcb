/*
 * Shows ID card, driver licence and bank card upload pages in a ViewPager kept in step with a tab
 * bar, opening at the index passed to start. initData first requests an upload token through
 * PaymentCardApi. Only when the response arrives is the token string put under "code" in one
 * Bundle, set as arguments on all three fragments, and the tabs and pager built, so the screen
 * stays empty until that request succeeds. Fragments can call onIndexSelected to move the pager
 * or, with 3, close the activity.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.app.utils.RxTransformers;
import com.privilio.yza.easytotravel.mvp.model.api2.PaymentCardApi;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.TabEntity;
import com.privilio.yza.easytotravel.mvp.ui.adapter.FragmentAdapter;
import com.privilio.yza.easytotravel.mvp.ui.listener.OnIndexSelectedListener;
import com.privilio.yza.easytotravel.mvp.ui.fragment.BankCardFragment;
import com.privilio.yza.easytotravel.mvp.ui.fragment.DriverFragment;
import com.privilio.yza.easytotravel.mvp.ui.fragment.IDCardFragment;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * <p>上传证件</p>
 */
public class UploadCertificateActivity extends BaseActivity
        implements OnIndexSelectedListener, IView {

    @BindView(R.id.tab_Layout)
    CommonTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * These are created with the activity object, but they receive their arguments only after the
     * token response arrives.
     */
    IDCardFragment idCardFragment = IDCardFragment.newInstance();
    DriverFragment driverFragment = DriverFragment.newInstance();
    BankCardFragment bankCardFragment = BankCardFragment.newInstance();
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * The order must match the fragments added in initTabs, since the adapter and the tab bar pair
     * titles and pages by position.
     */
    private String[] tabTitles = new String[]{"身份证", "驾驶证", "银行卡"};
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

    /**
     * The index is read back in initTabs, defaulting to 0; for example, 1 opens the driver licence
     * tab.
     */
    public static void start(Context context, int index) {
        Intent intent = new Intent(context, UploadCertificateActivity.class);
        intent.putExtra("index", index);
        //跳转界面
        ArmsUtils.startActivity(intent);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.uploadcert_layout;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        fetchCertificateCode();
    }

    private void fetchCertificateCode() {
        // Errors are passed to the app's rxErrorHandler, and in that case onNext never runs, so
        // initTabs is not reached.
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(PaymentCardApi.class).buildQiniuUploadToken()
                .compose(RxTransformers.withLoading(this))
                .subscribe(new ErrorHandleSubscriber(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {

                    @Override
                    public void onNext(Object response) {
                        // The cast is unchecked. It assumes buildQiniuUploadToken() emits a
                        // BaseResponse whose data is a String.
                        handleResponse((BaseResponse<String>) response);
                    }

                    public void handleResponse(BaseResponse<String> response) {
                        // The same Bundle instance is given to all three fragments, so each reads
                        // the same "code" value.
                        Bundle bundle = new Bundle();
                        bundle.putString("code", response.getData());
                        idCardFragment.setArguments(bundle);
                        driverFragment.setArguments(bundle);
                        bankCardFragment.setArguments(bundle);
                        initTabs();
                    }
                });
    }

    private void initTabs() {
        Intent intent = getIntent();
        // The requested index is applied to both the pager and the tab bar below, so neither
        // starts on a different page.
        int index = intent.getIntExtra("index", 0);

        fragments.add(idCardFragment);
        fragments.add(driverFragment);
        fragments.add(bankCardFragment);
        for (int i = 0; i < tabTitles.length; i++) {
            tabEntities.add(new TabEntity(tabTitles[i]));
        }
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments, tabTitles));
        tabLayout.setTabData(tabEntities);
        viewPager.setCurrentItem(index);
        tabLayout.setCurrentTab(index);
        // A limit of 3 covers both pages beside the current one, so all three fragments stay alive
        // while the user switches tabs.
        viewPager.setOffscreenPageLimit(3);
        // A tab click moves the pager; the page listener below carries pager swipes back to the
        // tab bar.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The check skips the update when a tab click has already selected this position.
                if (tabLayout.getCurrentTab() != position) {
                    tabLayout.setCurrentTab(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Index 3 lies past the three pages and ends the activity; any other value selects that page.
     */
    @Override
    public void onIndexSelected(int index) {
        switch (index) {
            case 3:
                finish();
                break;
            default:
                viewPager.setCurrentItem(index);
                break;
        }
    }
}

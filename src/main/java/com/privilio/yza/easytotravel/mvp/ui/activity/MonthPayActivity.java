/*
 * Shows the user's monthly payments, one pager page per entry, with a tab strip labelled by plate
 * when there is more than one entry. An injected presenter loads the list and reports back through
 * showMonthlyPay, clearMonthlyPay and finishRefresh. A LoadService wrapped around the pager
 * switches between content, empty, error and loading states; the error state's button reloads, and
 * the empty state's button closes the screen and posts an EmptyResult. currentIndex survives
 * reloads, so the same page stays selected when the new list is long enough. A RefreshEvent whose
 * id equals this class's simple name triggers a reload.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.di.component.MonthPayComponent;
import com.privilio.yza.easytotravel.di.module.MonthPayModule;
import com.privilio.yza.easytotravel.mvp.contract.MonthlyPayContract;
import com.privilio.yza.easytotravel.mvp.model.entity.EmptyResult;
import com.privilio.yza.easytotravel.mvp.model.entity.MonthlyPayBean;
import com.privilio.yza.easytotravel.mvp.model.event.RefreshEvent;
import com.privilio.easytotravel.mvp.presenter.MonthPayPresenter;
import com.privilio.yza.easytotravel.mvp.ui.adapter.FragmentAdapter;
import com.privilio.yza.easytotravel.mvp.ui.callback.EmptyCallback;
import com.privilio.yza.easytotravel.mvp.ui.callback.ErrorCallback;
import com.privilio.yza.easytotravel.mvp.ui.callback.LoadSirHelper;
import com.privilio.yza.easytotravel.mvp.ui.callback.LoadingCallback;
import com.privilio.yza.easytotravel.mvp.ui.fragment.MothPayFragment;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.Transport;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class MonthPayActivity extends BaseActivity<MonthPayPresenter> implements MonthlyPayContract.View {
    @BindView(R.id.content_view_pager)
    ViewPager contentViewPager;
    @BindView(R.id.tab_layout)
    public TabLayout indicateTab;
    /**
     * Created in initCallbacks, which runs before the first load, so it exists by the time any
     * presenter callback uses it.
     */
    private LoadService loadService;
    private List<MonthlyPayBean> pays;
    /**
     * Always the entry at currentIndex; it is updated on each load and on each tab selection.
     */
    private MonthlyPayBean currentPay;
    /**
     * Kept across reloads and reset to 0 only when a new list is too short for it.
     */
    private int currentIndex = 0;
    private List<MothPayFragment> fragments;
    /**
     * Kept so that showTabs can detach the previous listener before attaching a new one, instead
     * of piling up listeners on repeated loads.
     */
    private TabLayout.OnTabSelectedListener tabSelectedListener;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this activity as the module's view and injects mPresenter,
        // which initData relies on.
        MonthPayComponent
                .builder()
                .appComponent(appComponent)
                .monthPayModule(new MonthPayModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_month_pay;

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Registering the state callbacks before loading lets the load result switch the
        // LoadService state.
        initCallbacks();
        // Swiping the pager moves the tab selection, and the tab listener moves the pager back the
        // other way, which keeps the two in sync.
        contentViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(indicateTab));
        mPresenter.loadMonthlyPay();
    }

    private void initCallbacks() {
        loadService = LoadSirHelper.register(contentViewPager);
        // Customises the empty state's image and text. Its button closes this screen and posts an
        // EmptyResult on the default EventBus.
        loadService.setCallBack(EmptyCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                TextView textView = (TextView) view.findViewById(R.id.tv_empty);
                ImageView imageView = (ImageView) view.findViewById(R.id.iv_empty);
                imageView.setImageResource(R.drawable.ic_no_apply);
                textView.setText(getString(R.string.empty_txt_month_pay));
                view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        e_();
                        EventBus.getDefault().post(new EmptyResult());
                    }
                });
            }
        });
        // The error state's button reloads from the presenter and switches to the loading state
        // while it waits.
        loadService.setCallBack(ErrorCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.loadMonthlyPay();
                        loadService.showCallback(LoadingCallback.class);
                    }
                });
            }
        });
    }



    /**
     * Rebuilds every tab from payList, each with a custom view showing the plate. Only the tab at
     * selectIndex is added as selected and styled with the yellow colours.
     */
    private void showTabs(final List<MonthlyPayBean> payList, int selectIndex) {
        indicateTab.removeAllTabs();
        for (int i = 0; i < payList.size(); i++) {
            final String s = payList.get(i).getPlate();
            TabLayout.Tab tab = indicateTab.newTab();
            View customView = LayoutInflater.from(this).inflate(R.layout.tab_layout, null);
            TextView tv_txt = (TextView) customView.findViewById(R.id.tab_title);
            tv_txt.setText(s);
            TextView view = (TextView) customView.findViewById(R.id.tab_title);
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.font_14));
            if (i == selectIndex) {
                view.setTextColor(ContextCompat.getColor(this, R.color.yellow));
                view.setBackgroundResource(R.color.item_back_lite_yellow);
            } else {
                view.setTextColor(ContextCompat.getColor(this, R.color.text_second));
                view.setBackgroundResource(R.color.item_back_gray);
            }
            tab.setCustomView(customView);
            indicateTab.addTab(tab, i == selectIndex);
        }
        // The indicator line is made transparent because the text and background colours already
        // mark the selected tab.
        indicateTab.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.transparent));
        indicateTab.removeOnTabSelectedListener(tabSelectedListener);
        // The listener captures this call's payList, so tab positions always index into the list
        // the tabs were built from.
        tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ViewGroup tabLayout = (ViewGroup) tab.getCustomView();
                if(tabLayout!=null){
                    TextView textView = (TextView) tabLayout.findViewById(R.id.tab_title);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.font_14));
                    textView.getPaint().setFakeBoldText(true);
                    textView.setTextColor(ContextCompat.getColor(MonthPayActivity.this, R.color.yellow));
                    textView.setBackgroundResource(R.color.item_back_lite_yellow);
                    String s = textView.getText().toString().trim();
                    // A tab position maps one-to-one to a pager page. For example, selecting the
                    // third tab sets currentIndex to 2, currentPay to payList.get(2), and pager
                    // page 2.
                    currentIndex = tab.getPosition();
                    currentPay = payList.get(currentIndex);
                    contentViewPager.setCurrentItem(currentIndex);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Restores the grey unselected look that showTabs gives non-selected tabs.
                ViewGroup viewGroup = (ViewGroup) tab.getCustomView();
                if (viewGroup != null) {
                    TextView view = (TextView) viewGroup.findViewById(R.id.tab_title);
                    view.setBackgroundResource(R.color.item_back_gray);
                    view.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.font_14));
                    view.setTextColor(ContextCompat.getColor(MonthPayActivity.this, R.color.text_second));
                }

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };
        indicateTab.setOnTabSelectedListener(tabSelectedListener);
    }

    /**
     * Shows presenter messages as a snackbar.
     */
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

    /**
     * A finish request from the presenter closes this screen; the empty state's button also uses
     * this.
     */
    @Override
    public void e_() {
        finish();
    }

    @Override
    public void b_() {

    }

    @Override
    public void d_() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Switches to the content state first, then falls back to the empty state and hides the tabs
     * if the list is null or empty.
     */
    @Override
    public void showMonthlyPay(List<MonthlyPayBean> pays) {
        loadService.showSuccess();
        this.pays = pays;
        if ( pays == null || pays.size() == 0) {
            loadService.showCallback(EmptyCallback.class);
            indicateTab.setVisibility(View.GONE);
            return;
        }
        // For example, if page 2 was selected and the new list has 2 entries, the index goes back
        // to 0 so that pays.get(currentIndex) stays in range.
        if (currentIndex >= pays.size()) {
            currentIndex = 0;
        }
        currentPay = pays.get(currentIndex);
        // With exactly one entry the tab strip is hidden, and the pager just shows that single
        // page.
        if (pays.size() > 1) {
            indicateTab.setVisibility(View.VISIBLE);

            showTabs(pays, currentIndex);
        } else {
            indicateTab.setVisibility(View.GONE);
        }
        // Every load makes a fresh fragment per entry and a new adapter, so the pages always
        // reflect the latest list.
        fragments = new ArrayList<>();
        for (MonthlyPayBean payBean : pays) {
            fragments.add(MothPayFragment.newInstance(payBean));
        }
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        contentViewPager.setAdapter(adapter);
        // Set after the adapter is attached, so the remembered page is the one shown.
        contentViewPager.setCurrentItem(currentIndex);
        adapter.notifyDataSetChanged();
    }
    /**
     * Runs when a RefreshEvent reaches this activity through the event bus. It reloads only when
     * the event's id equals "MonthPayActivity", so refreshes meant for other screens are ignored.
     */
    @Subscriber
    private void getPayStatus(RefreshEvent event) {
        b.a.b_2.c("getPayStatus event ");
        if (getClass().getSimpleName().equals(event.id)) {
            mPresenter.loadMonthlyPay();
        }
    }


    private void requestData() {

    }

    /**
     * Shows the empty state only; unlike the empty branch of showMonthlyPay, it leaves the tab
     * visibility and the pager adapter as they are.
     */
    @Override
    public void clearMonthlyPay() {
        loadService.showCallback(EmptyCallback.class);
    }

    /**
     * Shows the error state, whose button retries the load.
     */
    @Override
    public void finishRefresh() {
        loadService.showCallback(ErrorCallback.class);
    }
}

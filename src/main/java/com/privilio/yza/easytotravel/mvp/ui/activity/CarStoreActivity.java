/*
 * Shows car stores in an indexed list with a live search overlay, and hands the tapped store back
 * over EventBus before closing. initData reads the launch intent's form_type to pick one of three
 * VehicleApi queries and runs it through RxTransformers.withLoading. On a successful response,
 * setupStoreList gives the same stores list to both the list adapter and the SearchStoreFragment.
 * Typing in the search box shows the fragment and filters it, and clearing the box hides it again.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.app.utils.RxTransformers;
import com.privilio.yza.easytotravel.mvp.model.api2.VehicleApi;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.CarStoreBean;
import com.privilio.yza.easytotravel.mvp.ui.adapter.CarStoreIndexAdapter;
import com.privilio.yza.easytotravel.mvp.ui.fragment.SearchStoreFragment;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableLayout;

import org.simple.eventbus.EventBus;

public class CarStoreActivity extends BaseActivity
        implements com.jess.arms.mvp.c_2 {
    /**
     * Read from the intent's porId extra and sent only for FORM_TYPE_STORE_ID.
     */
    private int storeId;
    /**
     * form_type values: MODEL queries by model and address, STORE_ID by storeId, and ALL fetches
     * every company; any other value loads nothing.
     */
    public static final int FORM_TYPE_MODEL = 1;
    public static final int FORM_TYPE_STORE_ID = 2;
    public static final int FORM_TYPE_ALL = 4;

    @BindView(R.id.indexableLayout)
    IndexableLayout indexableLayout;
    @BindView(R.id.et_search)
    EditText etSearch;
    private SearchStoreFragment searchFragment;
    /**
     * modelId through longitude are read only for FORM_TYPE_MODEL; otherwise they keep their
     * defaults (0, null, 0.0), and the log line in initData prints them that way.
     */
    private int modelId;
    private String district;
    private String city;
    private String province;
    private double latitude;
    private double longitude;
    private CarStoreIndexAdapter storeAdapter;
    /**
     * Starts empty and is replaced by the response data on success; the adapter and the search
     * fragment receive the same list object.
     */
    private List<CarStoreBean> stores = new ArrayList<>();
    /**
     * Used when the intent carries no form_type extra.
     */
    private int formType = FORM_TYPE_STORE_ID;


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        searchFragment = (SearchStoreFragment) getSupportFragmentManager().findFragmentById(R.id.search_fragment);
        formType = getIntent().getIntExtra("form_type", FORM_TYPE_STORE_ID);
        if (formType == FORM_TYPE_MODEL) {
            modelId = getIntent().getIntExtra("model_id", 0);
            district = getIntent().getStringExtra("district");
            city = getIntent().getStringExtra("city");
            province = getIntent().getStringExtra("province");
            // Missing coordinates default to -1, which string concatenation later sends as "-1.0".
            latitude = getIntent().getDoubleExtra("latitude", -1);
            longitude = getIntent().getDoubleExtra("longitude", -1);

        } else if (formType == FORM_TYPE_STORE_ID) {
            storeId = getIntent().getIntExtra("porId", 0);
        }

        b.a.b_2.c("initData formType " + formType + " modelId : " + modelId + " district "
                + district + " city " + city + " province " + province + " latitude " + latitude + " longitude " + longitude);
        VehicleApi api = ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(VehicleApi.class);
        Observable<BaseResponse<List<CarStoreBean>>> observable = null;
        // An empty or null city or province is sent as "-1". The doubles become strings by
        // concatenation, so latitude 31.2 is sent as "31.2".
        if (formType == FORM_TYPE_MODEL) {
            observable = api.getCompaniesByAddr(modelId,
                    TextUtils.isEmpty(city) ? "-1" : city,
                    TextUtils.isEmpty(province) ? "-1" : province,
                    "" + latitude,
                    "" + longitude
            );
        } else if (formType == FORM_TYPE_ALL) {
            observable = api.getAllCompanies();
        } else if (formType == FORM_TYPE_STORE_ID) {
            observable = api.getProCompanies(storeId);
        }
        // Other form types load nothing
        if (observable == null) {
            return;
        }
        // Errors reach the app's rxErrorHandler through ErrorHandleSubscriber.
        observable
                .compose(RxTransformers.withLoading(this))
                .subscribe(new ErrorHandleSubscriber<Object>(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                    @Override
                    public void onNext(Object o) {
                        // The subscriber is typed Object, so each emission is cast back to the
                        // response type the observable produces.
                        handleStores((BaseResponse<List<CarStoreBean>>) o);
                    }

                    public void handleStores(BaseResponse<List<CarStoreBean>> response) {
                        // Only a successful response rebuilds the list; otherwise the server
                        // message is shown as a toast and the current list stays.
                        if (response.isSuccess()) {
                            stores = response.getData();
                            setupStoreList();
                        } else {
                            ArmsUtils.makeText(CarStoreActivity.this, response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError hands the failure to the shared error handler; the log
                        // line adds the activity tag and the exception text.
                        super.onError(t);
                        com.jess.arms.d.g.a(CarStoreActivity.this.TAG, "获取门店信息：" + t.toString());
                    }

                });
    }

    @SuppressLint("CheckResult")
    private void setupStoreList() {
        indexableLayout.setLayoutManager(new LinearLayoutManager(this));
        storeAdapter = new CarStoreIndexAdapter();
        indexableLayout.setAdapter(storeAdapter);
        indexableLayout.setOverlayStyle_Center();
        storeAdapter.setDatas(stores);
        searchFragment.setStores(stores);
        // Tapping a store posts it under the tag key_store_result for subscribers registered with
        // that tag, then closes this screen through e_().
        storeAdapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<CarStoreBean>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, CarStoreBean entity) {
                EventBus.getDefault().post(entity, "key_store_result");
                CarStoreActivity.this.e_();
            }
        });
        // Show the search results while a query is typed, hide them when it is cleared
        RxTextView.textChanges(etSearch).subscribe(charSequence -> {
            // RxBinding's textChanges emits the box's current text on subscribe, so this runs once
            // straight away with an empty query.
            if (!charSequence.toString().isEmpty()) {
                // The isHidden checks skip committing a transaction when visibility would not
                // change.
                if (searchFragment.isHidden()) {
                    getSupportFragmentManager().beginTransaction().show(searchFragment).commit();
                }
            } else {
                if (!searchFragment.isHidden()) {
                    getSupportFragmentManager().beginTransaction().hide(searchFragment).commit();
                }
            }
            // Filtering runs on every change, including the empty query.
            searchFragment.filterStores(charSequence.toString());

        });
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the iv_back click handler.
        ButterKnife.bind(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_car_store;
    }

    @OnClick(R.id.iv_back)
    public void back() {
        e_();
    }

}

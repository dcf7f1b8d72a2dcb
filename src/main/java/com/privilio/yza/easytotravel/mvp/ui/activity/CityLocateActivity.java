package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.privilio.easytotravel.mvp.presenter.CityLocatePresenter;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.app.LocationHelper;
import com.privilio.yza.easytotravel.di.component.DaggerCityLocateComponent;
import com.privilio.yza.easytotravel.di.module.CityLocateModule;
import com.privilio.yza.easytotravel.mvp.contract.CityLocateContract;
import com.privilio.yza.easytotravel.mvp.model.db.dao.CityDao;
import com.privilio.yza.easytotravel.mvp.model.entity.CityEntity;
import com.privilio.yza.easytotravel.mvp.model.event.ChooseCityEvent;
import com.privilio.yza.easytotravel.mvp.ui.adapter.CityAdapter;
import com.privilio.yza.easytotravel.mvp.ui.adapter.HistoryCityAdapter;
import com.privilio.yza.easytotravel.mvp.ui.adapter.HotCityAdapter;
import com.privilio.yza.easytotravel.mvp.ui.fragment.SearchFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.yokeyword.indexablerv.IndexableLayout;

import org.simple.eventbus.EventBus;

/**
 * Choosing the city in use: the located city (with a new location on request), the cities picked
 * before, the hot cities and every city in an A-Z list; typing a name or its pinyin searches
 * (SearchFragment). A pick is kept in the history and posted, and the screen closes: as
 * ChooseCityEvent (the city the app uses), or, when opened with the "show" extra (by the
 * buyer-show editor, which only wants a city for its post), as the CityEntity itself.
 */
public class CityLocateActivity extends BaseActivity<CityLocatePresenter> implements CityLocateContract.View {

    private IndexableLayout indexableLayout;
    private EditText searchEdit;
    private TextView locatedView;
    private SearchFragment searchFragment;
    private final CityAdapter cityAdapter = new CityAdapter();
    private final List<CityEntity> cities = new ArrayList<>();
    /**
     * Cities waiting for the search fragment's view, which exists only once the activity started.
     */
    private List<CityEntity> pendingSearchCities;
    private String locatedCity;
    private String locatedProvince;
    private boolean locating;
    /** Opened to pick a city for a buyer show rather than the app's city. */
    private boolean forShow;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCityLocateComponent.builder()
                .appComponent(appComponent)
                .cityLocateModule(new CityLocateModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_city_locate;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        forShow = getIntent().getBooleanExtra("show", false);
        indexableLayout = findViewById(R.id.indexable_city);
        searchEdit = findViewById(R.id.et_city_search);
        locatedView = findViewById(R.id.tv_located_city);
        findViewById(R.id.iv_city_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_relocate).setOnClickListener(v -> relocate());
        locatedView.setOnClickListener(v -> chooseLocatedCity());

        searchFragment = new SearchFragment();
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_city_search, searchFragment)
                .hide(searchFragment)
                .commitNow();

        indexableLayout.setLayoutManager(new LinearLayoutManager(this));
        indexableLayout.setAdapter(cityAdapter);
        indexableLayout.setOverlayStyle_Center();
        cityAdapter.setOnItemContentClickListener((view, originalPosition, currentPosition, entity) -> chooseCity(entity));

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                search(s.toString().trim());
            }
        });

        BDLocation last = LocationHelper.getInstance().getLastLocation();
        showLocation(last);
        if (TextUtils.isEmpty(locatedCity)) {
            relocate();
        }
        mPresenter.loadHistory();
        mPresenter.loadCities();
    }

    @Override
    protected void onStart() {
        super.onStart();
        giveSearchCities();
    }

    @Override
    protected void onDestroy() {
        if (locating) {
            LocationHelper.getInstance().setListener(null);
            locating = false;
        }
        super.onDestroy();
    }

    /**
     * Shows the search results over the list while there is a query, the list when it is empty.
     */
    private void search(String query) {
        if (query.isEmpty()) {
            if (!searchFragment.isHidden()) {
                getSupportFragmentManager().beginTransaction().hide(searchFragment).commit();
            }
            return;
        }
        if (searchFragment.isHidden()) {
            getSupportFragmentManager().beginTransaction().show(searchFragment).commit();
        }
        searchFragment.filterCities(query);
    }

    @Override
    public void showCities(@NonNull List<CityEntity> list) {
        cities.clear();
        cities.addAll(list);
        // Indexing gives each city its pinyin, which the search matches on, so it comes first.
        cityAdapter.setDatas(new ArrayList<>(cities));
        List<CityEntity> hot = hotCities();
        if (!hot.isEmpty()) {
            HotCityAdapter hotAdapter = new HotCityAdapter(this, getString(R.string.home_city_hot),
                    getString(R.string.home_city_hot_title), Collections.singletonList(new CityEntity()), hot);
            hotAdapter.setListener(this::chooseCity);
            indexableLayout.addHeaderAdapter(hotAdapter);
        }
        pendingSearchCities = new ArrayList<>(cities);
        giveSearchCities();
    }

    @Override
    public void showHistory(@NonNull List<CityEntity> history) {
        if (history.isEmpty()) {
            return;
        }
        HistoryCityAdapter historyAdapter = new HistoryCityAdapter(this, getString(R.string.home_city_history),
                getString(R.string.home_city_history_title), Collections.singletonList(new CityEntity()), history);
        historyAdapter.setListener(this::chooseCity);
        indexableLayout.addHeaderAdapter(historyAdapter);
    }

    private void giveSearchCities() {
        if (pendingSearchCities != null && searchFragment != null && searchFragment.getView() != null) {
            searchFragment.setCities(pendingSearchCities);
            pendingSearchCities = null;
        }
    }

    /**
     * The cities of R.array.home_hot_cities that the loaded list has, in the array's order; a name
     * matches with or without its "市".
     */
    private List<CityEntity> hotCities() {
        List<CityEntity> hot = new ArrayList<>();
        for (String name : getResources().getStringArray(R.array.home_hot_cities)) {
            CityEntity city = findCity(name);
            if (city != null && !hot.contains(city)) {
                hot.add(city);
            }
        }
        return hot;
    }

    @Nullable
    private CityEntity findCity(String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        String wanted = stripCitySuffix(name);
        for (CityEntity city : cities) {
            if (city.getCityName() != null && stripCitySuffix(city.getCityName()).equals(wanted)) {
                return city;
            }
        }
        return null;
    }

    private static String stripCitySuffix(String name) {
        String trimmed = name.trim();
        return trimmed.endsWith("市") ? trimmed.substring(0, trimmed.length() - 1) : trimmed;
    }

    /**
     * Asks LocationHelper for a new fix and shows it when it comes.
     */
    private void relocate() {
        locatedView.setText(R.string.home_city_locating);
        locating = true;
        LocationHelper.getInstance().startLocation().setListener(location -> {
            locating = false;
            if (!isFinishing()) {
                showLocation(location);
            }
        });
    }

    private void showLocation(@Nullable BDLocation location) {
        locatedCity = location == null ? null : location.getCity();
        locatedProvince = location == null ? null : location.getProvince();
        if (TextUtils.isEmpty(locatedCity)) {
            locatedView.setText(R.string.home_city_locate_none);
        } else {
            locatedView.setText(locatedCity);
        }
    }

    /**
     * Picks the located city: the listed one of that name when there is one, else the name and
     * province the location gave.
     */
    private void chooseLocatedCity() {
        if (TextUtils.isEmpty(locatedCity)) {
            return;
        }
        CityEntity listed = findCity(locatedCity);
        chooseCity(listed != null ? listed : new CityEntity(0, locatedCity, 0, locatedProvince));
    }

    /**
     * Tells the screen that asked (the CityEntity for the buyer-show editor, else ChooseCityEvent
     * for the screens that follow the app's city), keeps a listed city in the history and closes.
     */
    private void chooseCity(CityEntity city) {
        if (city == null || TextUtils.isEmpty(city.getCityName())) {
            return;
        }
        if (forShow) {
            EventBus.getDefault().post(city);
        } else {
            EventBus.getDefault().post(new ChooseCityEvent(false, city.getCityName(), city.getProvinceName()));
        }
        if (city.getCityId() != 0) {
            CityDao.insert(city);
        }
        finish();
    }

    @Override
    public void showMessage(@NonNull String message) {
        com.jess.arms.utils.ArmsUtils.snackbarText(message);
    }

    @Override
    public void killMyself() {
        finish();
    }
}

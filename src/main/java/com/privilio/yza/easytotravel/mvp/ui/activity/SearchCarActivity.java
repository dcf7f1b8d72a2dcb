/*
 * Switches the search screen between two states: the tag panel (history and hot keywords) and the
 * result area (list or empty message). showTags and showCarList swap these. initData binds the
 * views and input listeners, starts on the tags, and asks the presenter for the stored history and
 * the hot keywords. Those lists arrive through showFilteredCars and showCarBrands, and a search's
 * results through showCarList. A series picked from either a history tag or a result row goes
 * through chooseSeries, which records it, posts the switch and closes.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.privilio.easytotravel.mvp.presenter.SearchCarPresenter;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.di.component.DaggerSearchCarComponent;
import com.privilio.yza.easytotravel.di.module.SearchCarModule;
import com.privilio.yza.easytotravel.mvp.contract.CarListContract;
import com.privilio.yza.easytotravel.mvp.model.db.dao.CarDao;
import com.privilio.yza.easytotravel.mvp.model.entity.CarBean;
import com.privilio.yza.easytotravel.mvp.model.event.SwitchEvent;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * Vehicle search by keyword. Before a search it shows the series searched before (kept by CarDao)
 * and the hot-sale tags from the server; a tag searches for itself. The results are car series; a
 * tap on one (or on a history entry) keeps it in the history, switches the main screen to the car
 * tab filtered by that series and closes. The "page" extra names the screen it was opened from.
 */
public class SearchCarActivity extends BaseActivity<SearchCarPresenter> implements CarListContract.View {

    /** SwitchEvent type of a series filter. */
    private static final int SWITCH_SERIES = 3;

    private EditText searchEdit;
    private View tagsPanel;
    private View historyPanel;
    private FlexboxLayout historyFlex;
    private View hotTitle;
    private FlexboxLayout hotFlex;
    private RecyclerView resultList;
    private TextView emptyView;
    /**
     * Created once for the activity's life; each result list is copied into it by setData.
     */
    private final ResultAdapter resultAdapter = new ResultAdapter();
    /**
     * May be null when the extra is absent; track then sends an empty string for it.
     */
    private String page;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSearchCarComponent.builder()
                .appComponent(appComponent)
                .searchCarModule(new SearchCarModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_search_car;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        page = getIntent().getStringExtra("page");
        searchEdit = findViewById(R.id.et_car_search);
        tagsPanel = findViewById(R.id.sv_search_tags);
        historyPanel = findViewById(R.id.ll_search_history);
        historyFlex = findViewById(R.id.flex_search_history);
        hotTitle = findViewById(R.id.tv_search_hot);
        hotFlex = findViewById(R.id.flex_search_hot);
        resultList = findViewById(R.id.rv_search_result);
        emptyView = findViewById(R.id.tv_search_empty);

        // The back arrow closes the screen without posting any switch.
        findViewById(R.id.iv_search_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_car_search).setOnClickListener(v -> search(searchEdit.getText().toString()));
        // The clear icon wipes the stored history and then hides the history panel.
        findViewById(R.id.iv_search_clear).setOnClickListener(v -> clearHistory());
        searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            // The event is null for soft-keyboard actions. For a hardware Enter only ACTION_DOWN
            // counts, so one key press searches once and not again on key up.
            boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_DOWN;
            if (actionId == EditorInfo.IME_ACTION_SEARCH || enter) {
                search(searchEdit.getText().toString());
                // Returning true consumes the action so the keyboard does not also run its default
                // handling.
                return true;
            }
            return false;
        });
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the box, or leaving only spaces, brings the tags back; typing alone
                // never searches. Old results stay in the adapter but are hidden.
                if (s.toString().trim().isEmpty()) {
                    showTags();
                }
            }
        });

        resultList.setLayoutManager(new LinearLayoutManager(this));
        resultList.setAdapter(resultAdapter);
        // Opens on the tag panel; both tag lists start empty until their data arrives.
        showTags();

        // Both loads are started together, and each fills its own panel whenever its answer comes,
        // in either order.
        mPresenter.loadLocalData();
        mPresenter.loadHotKeywords();
    }

    /**
     * Searches the series for the keyword; a blank keyword does nothing.
     */
    private void search(String keyword) {
        // A null keyword becomes empty, and spaces are trimmed: "  X5 " searches "X5", while "   "
        // returns before anything happens.
        String key = keyword == null ? "" : keyword.trim();
        if (key.isEmpty()) {
            return;
        }
        // The keyboard is hidden and the keyword tracked before the search is sent, so a search
        // that later fails is still counted.
        hideKeyboard();
        track(key);
        mPresenter.searchCars(key);
    }

    private void track(String keyword) {
        try {
            JSONObject properties = new JSONObject();
            // The event carries the opening page and the trimmed keyword as its two properties.
            properties.put("所属页面", page == null ? "" : page);
            properties.put("搜索词", keyword);
            ZhugeSDK.getInstance().track(this, "搜索车系", properties);
        } catch (JSONException e) {
            // Only the put calls throw here; the error is printed and the search in search() still
            // runs.
            e.printStackTrace();
        }
    }

    private void hideKeyboard() {
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            // Flag 0 hides the keyboard however it was opened.
            manager.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
        }
    }

    private void showTags() {
        tagsPanel.setVisibility(View.VISIBLE);
        resultList.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
    }

    @Override
    public void showCarList(List<CarBean> carBeanList) {
        // A null answer is treated as no results, so the empty message shows instead of a crash.
        List<CarBean> results = carBeanList == null ? new ArrayList<CarBean>() : carBeanList;
        resultAdapter.setData(results);
        tagsPanel.setVisibility(View.GONE);
        // Exactly one of the result list and the empty message is visible, and the tags are
        // hidden.
        resultList.setVisibility(results.isEmpty() ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(results.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * The history: the series picked before, as tags.
     */
    @Override
    public void showFilteredCars(List<CarBean> carBeanList) {
        // Rebuilt from scratch on each call, so repeated loads do not pile up duplicate tags.
        historyFlex.removeAllViews();
        if (carBeanList != null) {
            for (final CarBean car : carBeanList) {
                // Each tag captures its own car, so a tap picks that entry and not the loop's last
                // one.
                historyFlex.addView(tag(seriesLabel(car), v -> chooseSeries(car)));
            }
        }
        // With no entries, including the null passed by clearHistory, the whole panel is hidden.
        historyPanel.setVisibility(historyFlex.getChildCount() == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * The hot-sale tags; each searches for itself.
     */
    @Override
    public void showCarBrands(List<String> strings) {
        hotFlex.removeAllViews();
        if (strings != null) {
            for (final String keyword : strings) {
                // Null or empty keywords are skipped, so no blank tag is shown.
                if (TextUtils.isEmpty(keyword)) {
                    continue;
                }
                hotFlex.addView(tag(keyword, v -> {
                    // The box is filled and the cursor put at its end before searching. The text
                    // is not empty, so the text watcher does not flip back to the tags.
                    searchEdit.setText(keyword);
                    searchEdit.setSelection(keyword.length());
                    search(keyword);
                }));
            }
        }
        // The title and the tags share one visibility, so the title never shows above an empty
        // row.
        int visibility = hotFlex.getChildCount() == 0 ? View.GONE : View.VISIBLE;
        hotTitle.setVisibility(visibility);
        hotFlex.setVisibility(visibility);
    }

    private TextView tag(String text, View.OnClickListener listener) {
        TextView tag = new TextView(this);
        tag.setText(text);
        tag.setTextColor(ArmsUtils.getColor(this, R.color.text_main));
        tag.setBackground(ArmsUtils.getDrawablebyResource(this, R.drawable.gery_cornor));
        // 10dp sideways and 5dp vertical padding inside each tag; the 10dp right and bottom
        // margins space the tags as the flex wraps them.
        int h = ArmsUtils.dip2px(this, 10);
        int v = ArmsUtils.dip2px(this, 5);
        tag.setPadding(h, v, h, v);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.rightMargin = h;
        params.bottomMargin = h;
        tag.setLayoutParams(params);
        tag.setOnClickListener(listener);
        return tag;
    }

    private void clearHistory() {
        CarDao.clearAll();
        showFilteredCars(null);
    }

    /**
     * Keeps the series in the history, shows the car tab filtered by it and closes.
     */
    private void chooseSeries(CarBean car) {
        // The series is stored before the event is posted and the screen closes, so it appears in
        // the history on the next visit.
        CarDao.insert(car);
        // SWITCH_SERIES (3) with the series id and name tells the main screen to show the car tab
        // filtered by this series.
        EventBus.getDefault().post(new SwitchEvent(SWITCH_SERIES, car.getSeriesId(), car.getSeriesName()));
        finish();
    }

    private static String seriesLabel(CarBean car) {
        // Falls back to the brand when the series name is null or empty; a null brand then shows
        // as the text "null".
        return TextUtils.isEmpty(car.getSeriesName()) ? String.valueOf(car.getBrandName()) : car.getSeriesName();
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * The series found: series name over its brand.
     */
    private class ResultAdapter extends RecyclerView.Adapter<ResultAdapter.ResultHolder> {
        /**
         * The adapter owns its list; the caller's list is copied in, never kept.
         */
        private final List<CarBean> items = new ArrayList<>();

        void setData(List<CarBean> data) {
            items.clear();
            // Copying means later changes to the caller's list do not reach the rows until setData
            // is called again.
            items.addAll(data);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ResultHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_car, parent, false);
            final ResultHolder holder = new ResultHolder(view);
            view.setOnClickListener(v -> {
                // The position is read at tap time, not at bind time, so it matches the current
                // data after a setData. NO_POSITION, during a pending layout change, is ignored.
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    chooseSeries(items.get(position));
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull ResultHolder holder, int position) {
            CarBean car = items.get(position);
            // The top line uses the same series-or-brand label as the history tags; the brand line
            // shows the raw brand name.
            holder.seriesView.setText(seriesLabel(car));
            holder.brandView.setText(car.getBrandName());
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class ResultHolder extends RecyclerView.ViewHolder {
            final TextView seriesView;
            final TextView brandView;

            ResultHolder(View itemView) {
                super(itemView);
                seriesView = itemView.findViewById(R.id.tv_search_series);
                brandView = itemView.findViewById(R.id.tv_search_brand);
            }
        }
    }
}

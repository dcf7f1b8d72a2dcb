/*
 * Lets the user build a list of scheme entries for a period count passed in the intent, then
 * returns the list to the caller. initData reads the period, sets the title, shows the toolbar
 * save label and attaches an adapter to the shared beans list. addNewItem appends a blank entry.
 * save validates every entry, writes the period into each one and hands the list back with
 * RESULT_OK under the key "list".
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.di.component.DaggerAddSchemeActivityComponent;
import com.privilio.yza.easytotravel.mvp.contract.EmptyContractC;
import com.privilio.yza.easytotravel.mvp.model.entity.TraditionBean;
import com.privilio.easytotravel.mvp.presenter.AddSchemePresenter;
import com.privilio.yza.easytotravel.mvp.ui.adapter.SchemeInputAdapter;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AddSchemeActivity extends BaseActivity<AddSchemePresenter> implements EmptyContractC.View2 {

    /**
     * Period count taken from the "period" extra, or 0 when the extra is absent. It is used in the
     * title and copied into each entry on save.
     */
    private int period;
    private SchemeInputAdapter adapter;
    /**
     * The adapter is built on this same list, so adding to the list and calling
     * notifyDataSetChanged is how new rows appear.
     */
    private List<TraditionBean> beans;

    @BindView(R.id.rv_scheme)
    RecyclerView rvScheme;

    @BindView(R.id.tv_right)
    TextView tvRight;

    // Layout resource of this screen
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_add_scheme;
    }

    // Dependency injection setup
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAddSchemeActivityComponent.builder()
                .appComponent(appComponent)
                .activityModule(this)
                .build()
                .inject(this);
    }

    // Screen data initialisation
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        period = getIntent().getIntExtra("period",0);
        // For a period of 12, the title begins with "12" followed by the fixed suffix.
        setTitle(period+"期金融方案");
        tvRight.setText("保存");
        tvRight.setVisibility(View.VISIBLE);
        initRecyclerView();
    }

    private void initRecyclerView() {
        beans = new ArrayList<>();
        rvScheme.setLayoutManager(new LinearLayoutManager(this));
        rvScheme.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).
                sizeResId(R.dimen.height_10).colorResId(R.color.bg_color).build());
        adapter = new SchemeInputAdapter(beans);
        rvScheme.setAdapter(adapter);
    }

    @OnClick(R.id.ll_add)
    public void addNewItem(){
        // Appends an entry with no fields set. save rejects it until both first pay and monthly
        // pay are filled in.
        beans.add(new TraditionBean());
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.toolbar_right)
    public void save(){
        // When validation fails, the screen stays open and a toast has already named the missing
        // field.
        if(!validateBeans()) return;
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The list is sent whole. With no entries, validation passes and an empty list is
        // returned.
        bundle.putSerializable("list", (Serializable) beans);
        intent.putExtras(bundle);
        setResult(RESULT_OK,intent);
        finish();
    }

    /**
     * Checks entries in order and stops at the first one with an empty first pay or monthly pay,
     * showing a toast and returning false. Entries before that one already have the period
     * written, because setPeroid runs inside the same loop. With two entries where only the second
     * lacks a monthly pay, the first gets the period and the result is false.
     */
    private boolean validateBeans(){
        boolean result = false;
        for(int i = 0;i< beans.size();i++){
            TraditionBean bean = beans.get(i);
            if(TextUtils.isEmpty(bean.getFirstPay())){
                ArmsUtils.makeText(this,"首付不能为空");
                return result;
            }
            if(TextUtils.isEmpty(bean.getMonthPay())){
                ArmsUtils.makeText(this,"月供不能为空");
                return result;
            }
            bean.setPeroid(String.valueOf(period));
        }
        result = true;
        return result;
    }

    // Loading indicator hooks, unused here
    @Override
    public void b_() {

    }

    @Override
    public void d_() {

    }

    // Shows a message
    @Override
    public void a_(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    // Starts another activity
    @Override
    public void a(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    // Closes this screen
    @Override
    public void e_() {
        finish();
    }
}

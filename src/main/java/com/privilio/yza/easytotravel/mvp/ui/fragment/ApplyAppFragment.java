/*
 * Shows a list of two fixed text entries and a confirm button. Dagger injects the presenter in
 * setupFragmentComponent, initData builds the adapter and its items once and attaches them to the
 * RecyclerView, and the button posts an EmptyResult on the event bus before finishing the host
 * activity. The ButterKnife Unbinder obtained in onCreateView is released in onDestroyView, so
 * those two calls must stay paired.
 */
package com.privilio.yza.easytotravel.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.di.component.DaggerApplyAppComponent;
import com.privilio.yza.easytotravel.di.module.ApplyAppModule;
import com.privilio.yza.easytotravel.mvp.contract.ApplyAppContract;
import com.privilio.yza.easytotravel.mvp.model.entity.EmptyResult;
import com.privilio.easytotravel.mvp.presenter.ApplyAppPresenter;
import com.privilio.yza.easytotravel.mvp.ui.adapter.ApplyAppAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

import static com.jess.arms.utils.Preconditions.checkNotNull;

public class ApplyAppFragment extends BaseFragment<ApplyAppPresenter> implements ApplyAppContract.View {
    private List<String> items;

    /**
     * Set in onCreateView and released in onDestroyView; onDestroyView assumes onCreateView has
     * already run.
     */
    Unbinder unbinder;

    @BindView(R.id.rv)
    RecyclerView recyclerView;

    private ApplyAppAdapter adapter;

    public static ApplyAppFragment newInstance() {
        return new ApplyAppFragment();
    }
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // The module receives this fragment as the contract view, and the presenter is only usable
        // after inject completes.
        DaggerApplyAppComponent //如找不到该类,请编译一下项目
                .builder()
                .initialize(appComponent)
                .applyAppModule(new ApplyAppModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot false lets the container's layout params apply while leaving the attaching
        // to the fragment manager.
        return inflater.inflate(R.layout.fragment_apply_app, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initAdapter();
    }

    private void initAdapter() {
        // The adapter and item list are created only on the first call, so a recreated view reuses
        // the same adapter and data.
        if (adapter == null) {
            adapter = new ApplyAppAdapter(null);
            items = new ArrayList<>();
            items.add("选择20万以下车型");
            items.add("选择20万以上车型");
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Rows are separated by a white horizontal divider whose thickness comes from the
        // height_20 dimension.
        RecyclerView.ItemDecoration itemDecoration = new HorizontalDividerItemDecoration.Builder(getActivity())
                .sizeResId(R.dimen.height_20)
                .colorResId(R.color.white)
                .build();
        recyclerView.addItemDecoration(itemDecoration);

        // setNewData replaces the adapter's contents with the two entries and refreshes the list.
        adapter.setNewData(items);
    }

    @Override
    public void b_() {

    }

    @Override
    public void d_() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Fails fast on a null message before handing the text to the snackbar helper.
        checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container , Bundle savedInstanceState) {
        // The base class inflates through initView; binding here fills recyclerView and hooks the
        // btn_ok click handler on that view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view and the button listener so the destroyed view is not held; the
        // unbinder throws if unbound twice.
        unbinder.unbind();
    }

    @OnClick(R.id.btn_ok)
    public void ok() {
        // The event is posted before finish, so subscribers get it while the activity is still
        // alive.
        EventBus.getDefault().post(new EmptyResult());
        getActivity().finish();
    }

    @Override
    public void e_() {

    }
}

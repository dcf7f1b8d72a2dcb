/*
 * Lets the user pick a tag from a grid or type one in, then returns it to the caller. initData
 * builds a 4-column grid over the tags list and asks the presenter for tags. The presenter hands
 * them to showTags, which appends the non-empty contents and refreshes the grid. Item clicks
 * record both the tag text and its position, change() shuffles the list and finds the selected tag
 * again, and confirm() sends back the typed or selected tag.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.app.utils.LoadingDialogHelper;
import com.privilio.yza.easytotravel.di.component.DaggerShowTagComponent;
import com.privilio.yza.easytotravel.di.module.ShowTagModule;
import com.privilio.yza.easytotravel.mvp.contract.ShowTagContract;
import com.privilio.yza.easytotravel.mvp.model.entity.ShowTag;
import com.privilio.easytotravel.mvp.presenter.ShowTagPresenter;
import com.privilio.yza.easytotravel.mvp.ui.adapter.MenuSelectAdapter;
import com.privilio.yza.easytotravel.mvp.ui.widget.GridSpacingItemDecoration;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShowTagActivity extends BaseActivity<ShowTagPresenter> implements ShowTagContract.View2 {
    /**
     * The same list instance is passed to the adapter in initData. showTags appends to it and
     * change() reorders it in place.
     */
    private List<String> tags = new ArrayList<>();
    private MenuSelectAdapter adapter;
    @BindView(R.id.rv_tag)
    RecyclerView rvTag;
    @BindView(R.id.et_input)
    EditText etInput;
    /**
     * The text is kept along with the adapter's position, so the selection can be found again
     * after a shuffle moves it.
     */
    private String selectedTag;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the screen's component from the app component and a module wrapping this view,
        // then injects this activity, which supplies the mPresenter used in initData.
        DaggerShowTagComponent
                .builder()
                .initialize(appComponent)
                .showTagModule(new ShowTagModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_show_tag;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        adapter = new MenuSelectAdapter(tags);
        rvTag.setLayoutManager(new GridLayoutManager(this, 4));
        // The decoration is told the same 4 columns as the layout manager, with 10 dp converted to
        // pixels for this screen.
        rvTag.addItemDecoration(new GridSpacingItemDecoration(4, ArmsUtils.dip2px(this, 10.0F), false));
        rvTag.setAdapter(adapter);
        adapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (adapter, view, position) -> {
            onItemClick(adapter, view, position);
        });
        //发送标签选择界面请求
        mPresenter.loadShowTags(18);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads from tags, the list the adapter shows, so the position maps to the text the user
        // sees.
        selectedTag = tags.get(position);
        this.adapter.setSelectedPosition(position);
        // A full refresh redraws both the newly selected cell and the one that was selected
        // before.
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void b_() {
        LoadingDialogHelper.reshow(this);
    }

    @Override
    public void d_() {
        LoadingDialogHelper.dismissLoading();
    }

    @OnClick(R.id.btn_confirm)
    public void confirm() {
        String inputtag = etInput.getText().toString().trim();
        //标签选择/输入
        if (adapter.getSelectedPosition() == -1 && TextUtils.isEmpty(inputtag)) {
            ArmsUtils.makeText(this, "请定义或选择一个标签");
            return;
        }
        //优先使用输入的标签
        if (!TextUtils.isEmpty(inputtag)) {
            // The tag is placed in the intent that started this screen, which is then returned
            // with RESULT_OK.
            setResult(RESULT_OK, getIntent().putExtra("tag", inputtag));
            finish();
            return;
        }
        if (!TextUtils.isEmpty(selectedTag)) {
            setResult(RESULT_OK, getIntent().putExtra("tag", selectedTag));
            finish();
        }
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

    @OnClick(2131296843)
    public void change() {
        // With an empty list there is nothing to shuffle or redraw.
        if (!tags.isEmpty()) {
            Collections.shuffle(tags);
            if (selectedTag != null) {
                // Moves the highlight to wherever the selected tag landed. For example, if "A" was
                // at 0 and the shuffle puts it at 3, position 3 becomes selected.
                adapter.setSelectedPosition(tags.indexOf(selectedTag));
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showTags(List<ShowTag> tagsData) {
        // No schedulers are applied, so the chain runs synchronously and every tag is added before
        // notifyDataSetChanged runs.
        Observable
                .fromIterable(tagsData)
                .filter(t -> t.getContent() != null)
                .map(ShowTag::getContent)
                .filter(s -> isNotEmpty(s))
                .subscribe(s -> addTag(s));
        adapter.notifyDataSetChanged();
    }

    private static boolean isNotEmpty(String s) throws Exception {
        return !TextUtils.isEmpty(s);
    }

    private void addTag(String s) throws Exception {
        tags.add(s);
    }
}

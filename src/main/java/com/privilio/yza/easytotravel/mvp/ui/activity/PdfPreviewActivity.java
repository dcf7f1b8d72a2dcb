/*
 * Downloads a PDF from the url extra and shows it as swipeable pages under a title bar, with a
 * confirm button that returns RESULT_OK. initData shows a loading dialog and creates a
 * RemotePDFViewPager, which fetches the file and reports back through the DownloadFile.Listener
 * callbacks. onSuccess builds the whole layout in code and replaces the content view with it.
 * Progress and failure callbacks both dismiss the loading dialog, and onDestroy closes the adapter
 * if one was created.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.app.utils.LoadingDialogHelper;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;

import es.voghdev.pdfviewpager.library.RemotePDFViewPager;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;
import es.voghdev.pdfviewpager.library.remote.DownloadFile;

public class PdfPreviewActivity extends BaseActivity implements IView, DownloadFile.Listener {

    /**
     * Intent key for the PDF address; a missing extra leaves url null.
     */
    public static final String EXTRA_URL = "url";

    private RemotePDFViewPager pdfViewPager;
    /**
     * Stays null until a download succeeds, which is why onDestroy checks it.
     */
    private PDFPagerAdapter adapter;
    private String url = "";

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        LoadingDialogHelper.reshow(this);
        url = getIntent().getStringExtra(EXTRA_URL);

        // The pager is created here but is only given a parent in buildLayout, after success.
        pdfViewPager = new RemotePDFViewPager(this, url, this);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void onSuccess(String url, String destinationPath) {
        LoadingDialogHelper.dismissLoading();
        adapter = new PDFPagerAdapter(this, destinationPath);
        pdfViewPager.setAdapter(adapter);
        // The width fills the window; setContentView applies these params to the root layout in
        // place of the ones set in buildLayout.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(buildLayout(), params);
    }

    private RelativeLayout buildLayout() {
        RelativeLayout layout = new RelativeLayout(this);
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(params1);

        // The title and the button are each 45dp tall, converted to pixels for this screen.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, ArmsUtils.dip2px(this, 45));
        // Pins the button to the bottom; children added later draw over earlier ones, so the title
        // and button sit above the pager.
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        // Confirm button pinned to the bottom of the layout
        TextView confirmButton = new TextView(this);
        confirmButton.setText("确认");
        confirmButton.setTextColor(Color.WHITE);
        confirmButton.setBackgroundColor(ArmsUtils.getColor(this, R.color.red));
        confirmButton.setGravity(Gravity.CENTER);
        confirmButton.setLayoutParams(params);

        RelativeLayout.LayoutParams paramTitle = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, ArmsUtils.dip2px(this, 45));
        paramTitle.addRule(RelativeLayout.ALIGN_PARENT_TOP);

        TextView titleView = new TextView(this);
        titleView.setText("预览申请表");
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTextColor(ArmsUtils.getColor(this, R.color.text_main));
        titleView.setBackgroundColor(Color.WHITE);
        titleView.setGravity(Gravity.CENTER);
        titleView.setLayoutParams(paramTitle);

        // Confirming sets RESULT_OK for the caller and then finishes.
        confirmButton.setOnClickListener(v -> onConfirm(v));
        layout.addView(pdfViewPager);
        layout.addView(titleView);
        layout.addView(confirmButton);
        return layout;

    }

    private void onConfirm(View v) {
        setResult(RESULT_OK);
        killMyself();
    }

    @Override
    public void onFailure(Exception e) {
        LoadingDialogHelper.dismissLoading();
        showMessage("加载PDF失败");
    }

    /**
     * Any progress report dismisses the loading dialog, so it closes as soon as the first progress
     * arrives rather than at completion.
     */
    @Override
    public void onProgressUpdate(int progress, int total) {
        LoadingDialogHelper.dismissLoading();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check covers an exit before a download has succeeded, or one where it never
        // succeeds.
        if (adapter != null) {
            adapter.close();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_pdf_preview;
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}

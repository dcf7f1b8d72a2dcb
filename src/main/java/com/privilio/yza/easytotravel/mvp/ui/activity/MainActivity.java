/*
 * Runs the main screen: three bottom tabs whose third slot holds a business-center page or a
 * personal page, chosen from the stored user's customer type, plus an in-app update flow. Tab
 * clicks, event-bus events and state restore all go through switchTab, which skips repeats via
 * currentIndex, redraws the bar with updateTabState and swaps content through the fragment
 * controller. Startup builds the tabs, asks the presenter for a version check and permissions, and
 * registers a location receiver that onDestroy unregisters. A newer server version leads to a
 * dialog, a download, a signature check, then install or deletion.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.downloader.Error;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.downloader.OnDownloadListener;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.gyf.barlibrary.ImmersionBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.app.LocationHelper;
import com.privilio.yza.easytotravel.app.utils.AppUtils;
import com.privilio.yza.easytotravel.app.utils.MainFragmentController;
import com.privilio.yza.easytotravel.di.component.MainActivityComponent;
import com.privilio.yza.easytotravel.di.module.MainModule;
import com.privilio.yza.easytotravel.mvp.contract.VersionContract;
import com.privilio.yza.easytotravel.mvp.model.db.dao.UserInfoDao;
import com.privilio.yza.easytotravel.mvp.model.entity.EmptyResult;
import com.privilio.yza.easytotravel.mvp.model.entity.UserInfo;
import com.privilio.yza.easytotravel.mvp.model.entity.VersionBean;
import com.privilio.yza.easytotravel.mvp.model.event.SwitchEvent;
import com.privilio.easytotravel.mvp.presenter.MainPresenter;
import com.privilio.yza.easytotravel.mvp.ui.fragment.BusinessCenterFragment;
import com.privilio.yza.easytotravel.mvp.ui.fragment.HomeFragment;
import com.privilio.yza.easytotravel.mvp.ui.fragment.MineFragment;
import com.privilio.yza.easytotravel.mvp.ui.fragment.SelectCarFragment;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.Subscriber;

public class MainActivity extends BaseActivity<MainPresenter> implements VersionContract.View2 {

    /**
     * Dagger fills these fragments and RxPermissions in setupActivityComponent; setupFragments
     * puts the same fragment instances back into the list each time it runs.
     */
    @Inject
    HomeFragment homeFragment;
    @Inject
    SelectCarFragment selectCarFragment;
    @Inject
    MineFragment mineFragment;

    @Inject
    BusinessCenterFragment businessCenterFragment;
    @Inject
    RxPermissions rxPermissions;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.home_page_img)
    ImageView homePageImg;
    @BindView(R.id.choose_car_pager_img)
    ImageView chooseCarPagerImg;
    @BindView(R.id.mine_pager_img)
    ImageView minePagerImg;
    @BindView(R.id.mine_text)
    TextView mineText;
    @BindView(R.id.choose_car_text)
    TextView chooseCarText;
    @BindView(R.id.home_page_text)
    TextView homePageText;

    /**
     * Rebuilt by every setupFragments call and bound to fl_content; switchTab uses it to show one
     * entry of fragments.
     */
    private MainFragmentController fragmentSwitcher;
    /**
     * Set in showVersion before a download can start, then read by downloadApk and its completion
     * callback to build the same file path.
     */
    private String apkName;

    /**
     * Index of the tab shown, 0 to 2; switchTab compares against it to ignore repeated selections,
     * and it is saved under "index" when the activity is recreated.
     */
    private int currentIndex;

    /**
     * Tab数据
     */
    private String[] tabTitles = {"首页", "选车", "我的"};
    private int[] pressedIcons = {R.drawable.ic_home_pressed, R.drawable.ic_car_pressed, R.drawable.ic_mine_pressed};
    private int[] normalIcons = {R.drawable.ic_home_normal, R.drawable.ic_car_normal, R.drawable.ic_mine_normal};

    /**
     * Tab数据列表
     */
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    /**
     * Content in tab order: home, car selection, then either the business center or the personal
     * page.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Time in milliseconds of the last back press that did not exit; 0 means none yet.
     */
    private long lastBackPressTime = 0;

    private LocationReceiver locationReceiver;
    /**
     * Used both to build the receiver's filter and to check the action inside the receiver.
     */
    private String providersChangedAction = LocationManager.PROVIDERS_CHANGED_ACTION;
    private int selectedTab = 0;

    @Override
    public void setupActivityComponent(@NonNull AppComponent aallComponent) {
        // Builds the component from the app component and a MainModule bound to this view, then
        // fills the @Inject fields; setupFragments and showVersion read those fields, so they must
        // not run before injection.
        MainActivityComponent.builder().initialize(aallComponent).mainModule(new MainModule(this)).build().inject(this);
    }


    /**
     * Launches through ArmsUtils with a plain intent carrying no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        ArmsUtils.startActivity(intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the tab index so onRestoreInstanceState can reopen the same tab after the
        // activity is recreated.
        outState.putInt("index", currentIndex);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            int index = savedInstanceState.getInt("index");
            // Goes through switchTab, so a saved index equal to the current one changes nothing; a
            // saved 2 shows the third slot, whichever fragment setupFragments put there.
            switchTab(index);
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // On Android 6.0 and above the bar is white at zero alpha with dark icons; older versions
        // get a half-transparent color instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ImmersionBar.with(this).fitsSystemWindows(false).statusBarDarkFont(true).statusBarColor(R.color.white).statusBarAlpha(0f).init();
        } else {
            ImmersionBar.with(this).fitsSystemWindows(false).statusBarDarkFont(true).statusBarColor(R.color.transparent_50).init();
        }
        // Must run before any switchTab call, since switchTab reads fragments and
        // fragmentSwitcher.
        setupFragments();

        mPresenter.checkVersion();
        mPresenter.requestPermissions();

        locationReceiver = new LocationReceiver();

        // Listens for location provider changes; the matching unregisterReceiver is in onDestroy,
        // so each registration here is paired with one removal there.
        IntentFilter filter = new IntentFilter(providersChangedAction);
        registerReceiver(locationReceiver, filter);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Replaces the stored intent so later getIntent calls see the new one, then rebuilds the
        // tab list so the third slot reflects the user stored now, for example the business center
        // once a type 2 user is saved.
        this.setIntent(intent);
        setupFragments();
        // switchTab only acts when currentIndex is not already 0; setupFragments has just marked
        // tab 0 in the bar either way.
        switchTab(0);
    }

    private void setupFragments() {
        // Clearing first keeps the list at exactly three entries when this runs again from
        // onNewIntent.
        fragments.clear();
        fragments.add(homeFragment);
        fragments.add(selectCarFragment);
        // A null user and any customer type other than 2 both get the personal page; only type 2
        // gets the business center.
        UserInfo userInfo = UserInfoDao.getUserInfo();
        if (userInfo == null) {
            fragments.add(mineFragment);
        } else if (userInfo.getCstmType() == 2) {
            fragments.add(businessCenterFragment);
        } else {
            fragments.add(mineFragment);
        }
        fragmentSwitcher = new MainFragmentController(getSupportFragmentManager(),
                R.id.fl_content);
        // A new controller is made each time, so the list passed here is what later switchTab
        // calls index into.
        fragmentSwitcher.addAllShowFirst(fragments);
        // Marks the home tab in the bar; currentIndex is left unchanged.
        updateTabState(0);
    }


    /**
     * Maps the three bar layouts to tab indices 0, 1 and 2 and hands them to switchTab, which also
     * records the index.
     */
    @OnClick({R.id.home_page_ll, R.id.choose_car_pager_ll, R.id.mine_pager_ll})
    public void setBottomTabState(View view) {
        switch (view.getId()) {
            case R.id.home_page_ll:
                switchTab(0);
                currentIndex = 0;
                break;
            case R.id.choose_car_pager_ll:
                switchTab(1);
                currentIndex = 1;
                break;
            case R.id.mine_pager_ll:
                switchTab(2);
                break;
        }
    }

    private void updateTabState(int position) {
        // Resets all three icons and labels to their normal look first, so only the chosen
        // position ends up highlighted; a position outside 0 to 2 leaves everything normal.
        homePageImg.setImageResource(R.drawable.ic_home_normal);
        chooseCarPagerImg.setImageResource(R.drawable.ic_car_normal);
        minePagerImg.setImageResource(R.drawable.ic_mine_normal);
        mineText.setTextColor(getResources().getColor(R.color.text_second));
        homePageText.setTextColor(getResources().getColor(R.color.text_second));
        chooseCarText.setTextColor(getResources().getColor(R.color.text_second));
        switch (position) {
            case 0:
                // Glide loads the pressed drawable asynchronously, so the label color below
                // changes at once while the icon changes when the resource is ready; a result that
                // is not a GifDrawable is ignored and the normal icon stays.
                Glide.with(this)
                        .load(R.drawable.ic_home_pressed)
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                applyGif(resource, transition);
                            }

                            public void applyGif(Drawable resource, final Transition<? super Drawable> transition) {
                                if (resource instanceof com.bumptech.glide.load.resource.gif.GifDrawable) {
                                    com.bumptech.glide.load.resource.gif.GifDrawable gifDrawable = (GifDrawable) resource;
                                    gifDrawable.setLoopCount(1);//设置循环次数(默认无限循环)
                                    homePageImg.setImageDrawable(resource);//将GIF设置到ImageView上
                                    gifDrawable.start();//开启GIF播放
                                }
                            }
                        });
                homePageText.setTextColor(getResources().getColor(R.color.text_main));
                break;
            case 1:
                // Same handling as the home case, applied to the car tab icon.
                Glide.with(this)
                        .load(R.drawable.ic_car_pressed)
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                applyGif(resource, transition);
                            }

                            public void applyGif(Drawable resource, final Transition<? super Drawable> transition) {
                                if (resource instanceof com.bumptech.glide.load.resource.gif.GifDrawable) {
                                    com.bumptech.glide.load.resource.gif.GifDrawable gifDrawable = (GifDrawable) resource;
                                    gifDrawable.setLoopCount(1);//设置循环次数(默认无限循环)
                                    chooseCarPagerImg.setImageDrawable(resource);//将GIF设置到ImageView上
                                    gifDrawable.start();//开启GIF播放
                                }
                            }
                        });
                chooseCarText.setTextColor(getResources().getColor(R.color.text_main));
                break;
            case 2:
                Glide.with(this)
                        .load(R.drawable.ic_mine_pressed)
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                applyGif(resource, transition);
                            }

                            public void applyGif(Drawable resource, final Transition<? super Drawable> transition) {
                                if (resource instanceof com.bumptech.glide.load.resource.gif.GifDrawable) {
                                    com.bumptech.glide.load.resource.gif.GifDrawable gifDrawable = (GifDrawable) resource;
                                    gifDrawable.setLoopCount(1);//设置循环次数(默认无限循环)
                                    minePagerImg.setImageDrawable(resource);//将GIF设置到ImageView上
                                    gifDrawable.start();//开启GIF播放
                                }
                            }
                        });
                mineText.setTextColor(getResources().getColor(R.color.text_main));
                break;
        }
    }


    private void switchTab(int position) {
        // A repeated selection of the shown tab is ignored, which avoids replaying the icon
        // animation and re-showing the same fragment.
        if (currentIndex == position) {
            return;
        }
        // The index is recorded before the switch, so any value outside 0 to 2 is stored without
        // changing the bar or the content.
        currentIndex = position;
        switch (position) {
            case 0:
                updateTabState(position);
                // fragments.get(position) relies on the list built by setupFragments holding three
                // entries in tab order.
                fragmentSwitcher.change(fragments.get(position));
                break;
            case 1:
                updateTabState(position);
                fragmentSwitcher.change(fragments.get(position));
                break;
            case 2:
                updateTabState(2);
                fragmentSwitcher.change(fragments.get(position));
                currentIndex = position;
                break;
        }
    }

    /**
     * Event-bus handler for a SwitchEvent: opens the car tab and hands the event's type, id and
     * name to the car fragment as a Message's what, arg1 and obj.
     */
    @Subscriber
    public void toCar(SwitchEvent event) {
        // Called directly because switchTab returns early when tab 1 is already shown, so the icon
        // is refreshed in either case.
        updateTabState(1);
        switchTab(1);
        Message msg = new Message();
        msg.what = event.getType();
        msg.arg1 = event.getId();
        msg.obj = event.getName();
        selectCarFragment.setData(msg);
    }

    @Subscriber
    public void changeCar(EmptyResult result) {
        updateTabState(1);
        switchTab(1);
    }

    @Override
    public void a_(@NonNull String message) {
        // Preconditions.checkNotNull throws on a null message before the snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void a(@NonNull Intent intent) {
        // Same null check before the intent is launched through ArmsUtils.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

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
    protected void onDestroy() {
        // Pairs with the registration in initData and runs before the base class teardown.
        unregisterReceiver(locationReceiver);
        super.onDestroy();
    }

    @Override
    public void showVersion(VersionBean data) {
        if (data == null) {
            return;
        }
        // The server's versionNo is parsed as an integer and compared with the installed version
        // code; only a strictly greater value continues, e.g. 12 against an installed 11, while 11
        // or lower returns. A non-numeric versionNo throws NumberFormatException here.
        if (Integer.parseInt(data.getVersionNo()) <= AppUtils.getVersionCode(this)) {
            return;
        }
        // The millisecond timestamp gives each call's file a name different from earlier
        // downloads.
        apkName = "Ecar " + System.currentTimeMillis() + ".apk";

        // The progress dialog is built now but only shown when the download starts or resumes; it
        // is not cancelable and runs from 0 to 100.
        final MaterialDialog dialog = new MaterialDialog.Builder(this)
                .backgroundColor(-1)
                .cancelable(false)
                .progress(false, 100)
                .title("下载进度")
                .build();

        MaterialDialog.Builder builder = new MaterialDialog.Builder(this)
                .title("版本更新")
                .content(data.getContent())
                .cancelable(false)
                .positiveText("立即升级")
                .positiveColor(ArmsUtils.getColor(this, R.color.black))
                .onPositive((dialog1, which) -> {
                    dialog1.dismiss();
                    rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(granted -> {
                                if (granted) {
                                    downloadApk(data.getDownload(), dialog);
                                }
                            });
                });
        // isUpdate 0 adds a "later" button; any other value leaves only the upgrade button, and
        // since the dialog cannot be cancelled or closed by an outside touch, upgrading is the
        // only way to dismiss it.
        if (data.getIsUpdate() == 0) {
            builder.negativeText("下次再说")
                    .negativeColor(ArmsUtils.getColor(this, R.color.black));
        }
        builder.canceledOnTouchOutside(false)
                .cancelable(false)
                .show();
    }

    private void downloadApk(String url, final MaterialDialog dialog) {
        // Saves into the root of external storage under apkName; the same directory and name are
        // rebuilt in onDownloadComplete.
        PRDownloader.download(url,
                Environment.getExternalStorageDirectory().getPath(),
                apkName)
                .build()
                .setOnStartOrResumeListener((OnStartOrResumeListener) dialog::show)
                .setOnProgressListener(progress -> updateProgress(dialog, progress))
                .start(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        dialog.dismiss();
                        String apkPath = Environment.getExternalStorageDirectory().getPath() + File.separator + apkName;
                        // Only an archive with this app's package name and identical signatures is
                        // installed; anything else is deleted from storage.
                        if (isSignedAsThisApp(apkPath)) {
                            AppUtils.installApk(MainActivity.this, apkPath);
                        } else {
                            new File(apkPath).delete();
                        }
                    }

                    @Override
                    public void onError(Error error) {
                        // The progress dialog is closed on failure too and a toast reports it; the
                        // update dialog is not shown again.
                        dialog.dismiss();
                        ArmsUtils.makeText(MainActivity.this, "下载失败");
                    }
                });

    }

    private boolean isSignedAsThisApp(String apkPath) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
        // Returns false when the archive cannot be parsed, names another package or carries no
        // signatures.
        if (archive == null || !getPackageName().equals(archive.packageName)
                || archive.signatures == null || archive.signatures.length == 0) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals needs the same number of signatures in the same order, each equal to
            // its counterpart.
            return installed.signatures != null && Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            // A missing installed package counts as a mismatch.
            return false;
        }
    }

    private static void updateProgress(MaterialDialog dialog, Progress progress) {
        // Multiplies before dividing, in long arithmetic, so small fractions are not lost:
        // 2,500,000 of 10,000,000 bytes gives 250,000,000 / 10,000,000 = 25, whereas dividing
        // first would give 0.
        long p = 100 * progress.currentBytes / progress.totalBytes;
        dialog.setProgress((int) p);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Two back presses within 2000 ms exit the app; a press at 1,000 ms then one at 2,500
            // ms exits, while a second press at 3,500 ms only restarts the window and shows the
            // toast again.
            if (System.currentTimeMillis() - lastBackPressTime <= 2000) {
                AppManager.getAppManager().appExit();
            } else {
                lastBackPressTime = System.currentTimeMillis();
                ArmsUtils.makeText(this, "再按一次退出秒台车");
            }
            // Back is always consumed here, so the default finish never runs; other keys go to the
            // base class.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }

    /**
     * 定位开关变化后, 若定位可用则重新开始定位
     */
    class LocationReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only restarts location when it has become available; switching location off triggers
            // nothing here.
            if (intent.getAction().matches(providersChangedAction)) {
                if (LocationHelper.getInstance().isLocationEnabled(MainActivity.this))
                    LocationHelper.getInstance().startLocation();
            }
        }
    }
}

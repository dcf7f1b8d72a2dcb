/*
 * Settings screen that shows the app version, offers logout only while a session is active, and
 * handles update checks, store rating, sharing and an about page. Clicks reach the public click
 * methods through SettingsActivity_ViewBinding. The update path runs from update() through the
 * version request, an update dialog, a storage permission request and a download into external
 * storage, and ends in an install. The field apkFileName links the dialog step to the download and
 * install steps. Logout asks for confirmation, calls the server, then clears the session, posts a
 * LoginEvent and closes the screen.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.downloader.Error;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.downloader.OnDownloadListener;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.app.utils.AppUtils;
import com.privilio.yza.easytotravel.app.utils.LoadingDialogHelper;
import com.privilio.yza.easytotravel.app.utils.RxTransformers;
import com.privilio.yza.easytotravel.mvp.model.SessionHelper;
import com.privilio.yza.easytotravel.mvp.model.api2.UserApi;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.EmptyResult;
import com.privilio.yza.easytotravel.mvp.model.entity.H5Bean;
import com.privilio.yza.easytotravel.mvp.model.entity.VersionBean;
import com.privilio.yza.easytotravel.mvp.model.event.LoginEvent;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.io.File;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

/**
 * The loading, message, launch and finish callbacks at the end satisfy the implemented interface.
 * No injection is set up, so each request obtains UserApi directly from the app component.
 */
public class SettingsActivity extends BaseActivity implements com.jess.arms.mvp.c_2 {

    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_logout)
    TextView tvLogout;
    /**
     * Assigned when an update dialog is built and read by startDownload and its completion
     * callback, so the download and the install use the same name; it stays null until a newer
     * version is reported.
     */
    private String apkFileName;

    /**
     * One listener shared by the share board and by every per-platform ShareAction, so all share
     * outcomes end in the same toasts.
     */
    private UMShareListener shareListener = new UMShareListener() {
        //分享开始的回调
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        //分享成功的回调
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(SettingsActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
        }

        //分享失败的回调
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(SettingsActivity.this, platform + "分享失败", Toast.LENGTH_SHORT).show();
            if (t != null) {
                // String.valueOf turns a null message into the text "null" instead of passing null
                // to the logger.
                Log.d("throw", String.valueOf(t.getMessage()));
            }
        }

        //分享取消的回调
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(SettingsActivity.this, "分享取消", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.setting_layout;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The version name goes in the text view; the version code used by update() is a separate
        // number.
        tvVersion.setText(AppUtils.getVersionName(this));
        // 登录状态下才显示注销按钮
        if (SessionHelper.isSessionActive()) {
            tvLogout.setVisibility(View.VISIBLE);
        } else {
            tvLogout.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.tv_logout)
    public void logout() {
        // Only the positive button leads to doLogout; the negative button just closes the dialog.
        new MaterialDialog
                .Builder(this).content("确定退出登录吗?")
                .negativeText("取消")
                .positiveText("确定")
                .negativeColor(ArmsUtils.getColor(this, R.color.text_third))
                .contentColor(ArmsUtils.getColor(this, R.color.text_main))
                .positiveColor(ArmsUtils.getColor(this, R.color.red))
                .onPositive((dialog1, which) -> doLogout(dialog1, which))
                .show();
    }

    /**
     * The loading transformer wraps the request in the loading dialog, and failures go to the
     * app-wide error handler, so onNext is reached only when a response arrives.
     */
    private void doLogout(MaterialDialog dialog, DialogAction which) {
        UserApi userApi = ArmsUtils.obtainAppComponentFromContext(SettingsActivity.this).repositoryManager().obtainRetrofitService(UserApi.class);
        //登出
        userApi.logout()
                .compose(RxTransformers.withLoading(this))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<EmptyResult>>(ArmsUtils.obtainAppComponentFromContext(SettingsActivity.this).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse<EmptyResult> baseResp) {
                        handleLogoutResponse(baseResp);
                    }

                });
    }


    /**
     * The response body is not inspected. Reaching this point is enough to drop the local session,
     * tell other subscribers through a LoginEvent, and close this screen.
     */
    public void handleLogoutResponse(BaseResponse<EmptyResult> baseResp) {
        SessionHelper.clearSession();
        EventBus.getDefault().post(new LoginEvent());
        finish();
    }

    @OnClick(R.id.ll_cache)
    public void clearCache() {
        ArmsUtils.makeText(this, "缓存已清理");
    }

    @OnClick(R.id.ll_update)
    public void update() {
        // Same lookup as in doLogout: the Retrofit service comes from the app component's
        // repository manager on every click.
        UserApi userApi = ArmsUtils.obtainAppComponentFromContext(SettingsActivity.this).repositoryManager().obtainRetrofitService(UserApi.class);
        //更新
        userApi
                .getAppVersion()
                .compose(RxTransformers.withLoading(this))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<VersionBean>>(ArmsUtils.obtainAppComponentFromContext(SettingsActivity.this).rxErrorHandler()) {
                    @Override
                    public void onNext(BaseResponse<VersionBean> baseResp) {
                        handleVersionResponse(baseResp);
                    }

                    public void handleVersionResponse(BaseResponse<VersionBean> baseResp) {
                        if (baseResp.isSuccess()) {
                            VersionBean data = baseResp.getData();
                            // versionNo arrives as a string, so a non-numeric value makes parseInt
                            // throw here.
                            int versionNo = Integer.parseInt(data.getVersionNo());
                            // The dialog appears only when the server number is strictly greater.
                            // For example, a server value of 12 against a local version code of 11
                            // shows it, while 11 against 11 shows nothing.
                            if (versionNo > AppUtils.getVersionCode(SettingsActivity.this)) {
                                // The current millisecond count makes the file name differ on each
                                // check, so a new download does not reuse an earlier file name.
                                apkFileName ="Ecar " + System.currentTimeMillis() + ".apk";
                                // Built now but not shown: the download's start or resume listener
                                // shows it. It is non-cancelable, with a determinate bar from 0 to
                                // 100.
                                MaterialDialog downlodDialog = new MaterialDialog.Builder(SettingsActivity.this)
                                        .backgroundColor(Color.WHITE)
                                        .cancelable(false)
                                        .progress(false, 100)
                                        .title((CharSequence) "下载进度")
                                        .build();
                                MaterialDialog.Builder updateDialogBuilder = new MaterialDialog.Builder(SettingsActivity.this)
                                        .title((CharSequence) "版本更新")
                                        .content(data.getContent())
                                        .cancelable(false)
                                        .positiveText("立即升级")
                                        .positiveColor(ArmsUtils.getColor(SettingsActivity.this, R.color.black))
                                        .onPositive((dialog, which1) -> {
                                            requestStoragePermission(data, downlodDialog, dialog, which1);
                                        });
                                // 0 不强制更新
                                if (data.getIsUpdate() == 0) {
                                    updateDialogBuilder
                                            .negativeText("下次再说")
                                            .negativeColor(ArmsUtils.getColor(SettingsActivity.this, R.color.black));
                                }
                                // For any isUpdate value other than 0, the dialog has only the
                                // upgrade button. Back presses and outside touches are disabled,
                                // so the only way out is to upgrade.
                                updateDialogBuilder
                                        .canceledOnTouchOutside(false)
                                        .cancelable(false)
                                        .show();
                            }
                        } else {
                            // Reached only when the response reports failure; a successful
                            // response with no newer version shows nothing at all.
                            ArmsUtils.makeText(SettingsActivity.this, "当前已是最新版本");
                        }

                    }

                    private void requestStoragePermission(VersionBean data, MaterialDialog downlodDialog, MaterialDialog dialog, DialogAction which1) {
                        // Closes the update dialog before the permission prompt, since that dialog
                        // was built so it cannot be cancelled by the user.
                        dialog.dismiss();
                        RxPermissions rxPermissions = new RxPermissions(SettingsActivity.this);
                        // RxPermissions emits whether the permission was granted. A denial ends
                        // the flow here with no message.
                        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe(granted -> {
                                    downloadIfGranted(data, downlodDialog, granted);
                                });
                    }

                    private void downloadIfGranted(VersionBean data, MaterialDialog downlodDialog, Boolean granted) throws Exception {
                        if (granted) {
                            String download = data.getDownload();
                            startDownload(download, downlodDialog);
                        }
                    }

                });
    }

    /**
     * Requires apkFileName to be set already, because both the target file and the install path
     * are built from it.
     */
    private void startDownload(String download, MaterialDialog downloadDialog) {
        // The APK is written to the root of external storage under apkFileName.
        PRDownloader.download(download, Environment.getExternalStorageDirectory().getPath(), apkFileName)
                .build()
                .setOnStartOrResumeListener((OnStartOrResumeListener) () -> {
                    // Shown on both start and resume, so the progress dialog is visible whenever
                    // bytes are flowing.
                    downloadDialog.show();
                })
                .setOnProgressListener(progress -> {
                    updateProgress(downloadDialog, progress);
                })
                .start(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        downloadDialog.dismiss();
                        // This path must match the directory and file name passed to
                        // PRDownloader.download above, or the installer would look for a file that
                        // does not exist.
                        AppUtils.installApk(SettingsActivity.this, Environment.getExternalStorageDirectory().getPath() + File.separator + apkFileName);
                    }

                    @Override
                    public void onError(Error error) {
                        // On error, the dialog closes and a toast appears; nothing is installed
                        // and no retry is made.
                        downloadDialog.dismiss();
                        ArmsUtils.makeText(SettingsActivity.this, "下载失败");
                    }
                });
    }

    /**
     * Converts bytes into a percentage for the 0 to 100 bar. The multiplication happens in long
     * before the cast, so large files do not overflow. For example, 512 of 2048 bytes gives 51200
     * / 2048 = 25.
     */
    private static void updateProgress(MaterialDialog downlodDialog, Progress progress) {
        long currentBytes = progress.currentBytes;
        long totalBytes = progress.totalBytes;
        downlodDialog.setProgress((int) (currentBytes * 100 / totalBytes));
    }

    @OnClick(R.id.ll_score)
    public void score() {
        try {
            // The market scheme is handled by whatever app store is installed on the device.
            Uri uri = Uri.parse("market://details?id=com.privilio.yza.easytotravel");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // startActivity throws when no app handles the market URI, and the catch below turns
            // that case into a toast.
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(this, "您的手机没有安装Android应用市场", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    @OnClick(R.id.ll_share)
    public void shareApp() {
        showShareBoard();
    }

    /**
     * One web link with a title, the launcher icon and a description is built once and reused by
     * every platform branch below.
     */
    private void showShareBoard() {
        UMImage thumb = new UMImage(this, R.drawable.ic_launcher);
        String downloadUrl = "http://shouji.baidu.com/software/23901264.html";
        UMWeb web = new UMWeb(downloadUrl);
        web.setTitle("好易行");
        web.setThumb(thumb);  //设置分享图标
        web.setDescription("好易行，陪伴您的每一步，让购车更容易！");
        // The board offers exactly the four platforms passed to setDisplayList.
        new ShareAction(this)
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.SINA, SHARE_MEDIA.WEIXIN_CIRCLE) //调整面板上的元素
                .setShareboardclickCallback(new ShareBoardlistener() {//分享面板监听
                    @Override
                    public void onclick(SnsPlatform config, SHARE_MEDIA platform) {
                        if (platform == SHARE_MEDIA.QQ) {
                            new ShareAction(SettingsActivity.this).setPlatform(SHARE_MEDIA.QQ)
                                    .withMedia(web)
                                    .setCallback(shareListener)//回调监听器
                                    .share();
                        } else if (platform == SHARE_MEDIA.WEIXIN) {
                            new ShareAction(SettingsActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
                                    .withMedia(web)
                                    .setCallback(shareListener)//回调监听器
                                    .share();
                        } else if (platform == SHARE_MEDIA.SINA) {
                            new ShareAction(SettingsActivity.this).setPlatform(SHARE_MEDIA.SINA)
                                    .withMedia(web)
                                    .setCallback(shareListener)//回调监听器
                                    .share();
                        } else if (platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
                            new ShareAction(SettingsActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                    .withMedia(web)
                                    .setCallback(shareListener)//回调监听器
                                    .share();
                        }
                    }
                })
                .setCallback(shareListener)
                .open();
    }

    // 把回调结果交给友盟分享处理
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.ll_about)
    public void about() {
        // The about page opens in WebViewActivity, using the title and address carried in the
        // H5Bean.
        WebViewActivity.start(this, new H5Bean(false, "关于我们", "", "https://erp.app.example/h5/index", ""));
    }

    @Override
    public void b_() {
        // Shows the shared loading dialog again for this screen.
        LoadingDialogHelper.reshow(this);
    }

    @Override
    public void d_() {
        LoadingDialogHelper.dismissLoading();
    }

    @Override
    public void a_(@NonNull String message) {
        // checkNotNull throws on a null message before any snackbar is attempted.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void a(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        // The intent is launched through ArmsUtils rather than this activity's own startActivity.
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void e_() {
        finish();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

}

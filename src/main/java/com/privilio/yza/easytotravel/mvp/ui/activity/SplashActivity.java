/*
 * Shows the launch screen and decides where the app goes next. initData reads a stored "isFirst"
 * flag, which defaults to true. On a first run it shows a privacy notice whose confirm button
 * opens the intro screen and clears the flag, and whose cancel button ends the app. On later runs
 * a handler opens the main screen after two seconds. onResume loads the background picture into
 * the bound image view, and onDestroy removes the pending delayed task.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.gyf.barlibrary.ImmersionBar;
import com.privilio.yza.easytotravel.R;
import com.privilio.yza.easytotravel.app.EcarApplication;
import com.privilio.yza.easytotravel.app.utils.AppUtils;
import com.privilio.yza.easytotravel.app.utils.RxTransformers;
import com.privilio.yza.easytotravel.app.utils.SpHelper;
import com.privilio.yza.easytotravel.mvp.model.api2.UserApi;
import com.privilio.yza.easytotravel.mvp.model.entity.BaseResponse;
import com.privilio.yza.easytotravel.mvp.model.entity.UserInfo;
import com.privilio.yza.easytotravel.mvp.ui.widget.PrivacyNoticeDialog;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.zhuge.analysis.stat.ZhugeSDK;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.json.JSONException;
import org.json.JSONObject;

import static com.jess.arms.utils.Preconditions.checkNotNull;

/**
 * 启动页
 */
public class SplashActivity extends BaseActivity implements IView {
    @BindView(R.id.iv_bg) public ImageView imageBg;

    /**
     * Handler and task are kept in fields so onDestroy can remove the exact Runnable that was
     * posted; removeCallbacks matches by reference.
     */
    private final Handler mHandler = new Handler();
    private final Runnable mGoToMain = () -> goToMain();

    @Override
    protected void onResume() {
        super.onResume();
        // Loads the splash drawable into the bound background view with a cross-fade; this runs on
        // every resume, not just once.
        Glide.with(this)
                .load(getResources().getDrawable(R.drawable.bg_splash))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageBg);
    }

    @SuppressLint("CheckResult")
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarColor(R.color.white).fitsSystemWindows(false).statusBarDarkFont(true).a(true).c().b().a().init();
        // Absent key means true, so a fresh install always gets the privacy dialog before anything
        // else.
        if (SpHelper.getInstance().getBoolean("isFirst", true)) {
            PrivacyNoticeDialog dialog = PrivacyNoticeDialog.newInstance();
            dialog.show(getSupportFragmentManager(), "privacy");
            dialog.setOnButtonClickListener(new PrivacyNoticeDialog.OnButtonClickListener() {
                @Override
                public void onConfirm() {
                    ArmsUtils.startActivity(IntroActivity.class);
                    // The flag is only cleared here, after the intro screen is launched, so until
                    // the user confirms, every launch shows the dialog again.
                    SpHelper.getInstance().putBoolean("isFirst", false);
                    killMyself();
                }

                @Override
                public void onCancel() {
                    // Declining closes every activity the framework tracks and then ends the
                    // process, so the app cannot be used without accepting.
                    ArmsUtils.killAll();
                    System.exit(0);
                }
            });
        } else {
            // Returning users wait 2000 ms on this screen before the main screen opens.
            mHandler.postDelayed(mGoToMain, 2000);
        }
    }

    private void goToMain() {
        ArmsUtils.startActivity(MainActivity.class);
        killMyself();
    }

    /**
     * 模拟登录请求
     */
    private void login() {
        ArmsUtils.obtainAppComponentFromContext(this)
                .repositoryManager()
                .obtainRetrofitService(UserApi.class)
                .login("13000000000", "PASSWORD", "")
                .compose(RxTransformers.withLoading(this))
                .subscribe(new ErrorHandleSubscriber(ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler()) {
                    @Override
                    public void onNext(Object data) {
                        handleLoginResponse((BaseResponse) data);
                    }

                    public void handleLoginResponse(BaseResponse<UserInfo> response) {
                        if (response.isSuccess()) {
                            if (response.getData() != null) {
                                UserInfo account = response.getData();
                                try {
                                    JSONObject event = new JSONObject();
                                    event.put("ID", String.valueOf(account.getCstmId()));
                                    event.put("手机号", account.getTel());
                                    event.put("性别", account.getSex() == 1 ? "男" : "女");
                                    event.put("昵称", account.getNickName());
                                    event.put("城市", EcarApplication.getChannel());
                                    event.put("name", account.getNickName());
                                    ZhugeSDK.getInstance().identify(SplashActivity.this, account.getTel(), event);

                                    JSONObject loginSuccess = new JSONObject();
                                    loginSuccess.put("手机号", account.getTel());
                                    ZhugeSDK.getInstance().track(SplashActivity.this, "登录成功", loginSuccess);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                AppUtils.saveUserInfo(account);
                                AppManager.getAppManager().killAll();
                                MainActivity.start(SplashActivity.this);
                            }
                        } else {
                            try {
                                JSONObject loginFailed = new JSONObject();
                                loginFailed.put("登录失败", response.getMsg());
                                ZhugeSDK.getInstance().track(SplashActivity.this, "登录失败", loginFailed);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            ArmsUtils.makeText(SplashActivity.this, response.getMsg());
                        }
                    }
                });

    }

    @Override
    protected void onDestroy() {
        // Without this, leaving the screen within the two seconds would still fire goToMain and
        // open the main screen from a destroyed activity.
        mHandler.removeCallbacks(mGoToMain);
        ImmersionBar.with(this).destroy();
        super.onDestroy();
    }

    /**
     * Nothing is injected here; this screen has no presenter.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_splash;
    }

    @Override
    public void showMessage(@NonNull String message) {
        checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}

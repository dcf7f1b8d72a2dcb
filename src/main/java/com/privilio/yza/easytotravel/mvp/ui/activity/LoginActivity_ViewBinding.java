/*
 * Binds LoginActivity's views and clicks for ButterKnife. The constructor looks up each view by
 * id, fills the three fields LoginActivity reads, and attaches click listeners that call its
 * @OnClick methods. Every clickable view is also kept here so unbind can detach its listener. The
 * binding must be made after the layout is set, and unbind may run only once; it clears the
 * activity fields and all listeners in one pass.
 */
package com.privilio.yza.easytotravel.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.privilio.yza.easytotravel.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run; unbind uses it to detect a second call.
     */
    private LoginActivity target;

    /**
     * These view references exist only so unbind can remove their click listeners.
     */
    private View viewRegister;
    private View viewForget;
    private View viewWechatLogin;
    private View viewQqLogin;
    private View viewWeiboLogin;
    private View viewAlipayLogin;
    private View viewLogin;
    private View viewClose;
    private View viewConfigHost;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Uses the window's decor view as the lookup root, so ids anywhere in the window are
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView and findRequiredViewAsType throw if the id is missing or the view has
        // the wrong type. The description string names the field or method in that error.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        // This view is both a field and a click target, so it is kept in viewConfigHost as well as
        // target.configHostBtn, and unbind clears both.
        view = Utils.findRequiredView(source, R.id.config_host_btn, "field 'configHostBtn' and method 'configHost'");
        target.configHostBtn = view;
        viewConfigHost = view;
        // A DebouncingOnClickListener drops a repeat click that arrives before the previous one
        // has been handled, so a fast double tap does not call the target twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.configHost();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_register, "method 'register'");
        viewRegister = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.register();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forget, "method 'codeLogin'");
        viewForget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.codeLogin();
            }
        });
        // All four platform buttons call thirdLogin with the clicked view v, whose id thirdLogin
        // uses to pick the platform.
        view = Utils.findRequiredView(source, R.id.wechat_login_iv, "method 'thirdLogin'");
        viewWechatLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.thirdLogin(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.qq_login_iv, "method 'thirdLogin'");
        viewQqLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.thirdLogin(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.weibo_login_iv, "method 'thirdLogin'");
        viewWeiboLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.thirdLogin(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.alipay_login_iv, "method 'thirdLogin'");
        viewAlipayLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.thirdLogin(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login, "method 'login'");
        viewLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.login();
            }
        });
        view = Utils.findRequiredView(source, R.id.login_close_iv, "method 'close'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.close();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before anything else, so a second unbind call hits the IllegalStateException
        // above instead of calling setOnClickListener on views that are already null.
        this.target = null;

        // Nulls the activity's bound fields so it holds no views after unbinding.
        target.etPhone = null;
        target.etPassword = null;
        target.configHostBtn = null;

        // Each listener captures target, so removing them drops the views' last links back to the
        // activity.
        viewConfigHost.setOnClickListener(null);
        viewConfigHost = null;
        viewRegister.setOnClickListener(null);
        viewRegister = null;
        viewForget.setOnClickListener(null);
        viewForget = null;
        viewWechatLogin.setOnClickListener(null);
        viewWechatLogin = null;
        viewQqLogin.setOnClickListener(null);
        viewQqLogin = null;
        viewWeiboLogin.setOnClickListener(null);
        viewWeiboLogin = null;
        viewAlipayLogin.setOnClickListener(null);
        viewAlipayLogin = null;
        viewLogin.setOnClickListener(null);
        viewLogin = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}

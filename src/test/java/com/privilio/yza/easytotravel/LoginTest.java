/*
 * Robolectric tests drive the sign-in screens against a local backend started for each test. Each
 * test launches a screen directly or with the intent an earlier screen started, then types and
 * clicks. It checks the results in toasts, in UserInfoDao's local user, in the token saved in
 * SpHelper, and in the backend store's own record of the user. Background answers are awaited with
 * until, and started intents are popped in order with nextStarted. The store is expected to hold
 * user "13800000001" with password "123456".
 */
package com.privilio.yza.easytotravel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.privilio.yza.easytotravel.app.utils.HostConfig;
import com.privilio.yza.easytotravel.app.utils.SpHelper;
import com.privilio.yza.easytotravel.mvp.model.db.dao.UserInfoDao;
import com.privilio.yza.easytotravel.mvp.model.event.LoginEvent;
import com.privilio.yza.easytotravel.mvp.ui.activity.BindPhoneActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.LoginActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.MainActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.RegisterActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.ResetPasswordActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.SettingsActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.TestConfigActivity;
import com.privilio.yza.easytotravel.mvp.ui.fragment.MineFragment;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import backend.BackendServer;
import backend.Store;

import static com.privilio.yza.easytotravel.AppTestSupport.launch;
import static com.privilio.yza.easytotravel.AppTestSupport.nextStarted;
import static com.privilio.yza.easytotravel.AppTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Signing in and out: login, the login gate, register, password reset, phone binding, logout, host setting. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * A fresh backend for each test, stopped in tearDown after pending answers have been run.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // Singletons are reset before the backend starts, so no signed-in user or saved token
        // carries over from an earlier test.
        AppTestSupport.resetSingletons();
        backend = AppTestSupport.startBackend();
        SpHelper.getInstance().putBoolean("isFirst", false);
    }

    @After
    public void tearDown() throws Exception {
        // let answers still on their way land on this test's main looper, not the next test's
        Thread.sleep(300);
        AppTestSupport.idle(1);
        backend.stop();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Clears recorded toasts first, so the text returned is the first toast shown after the
     * action, not an older one.
     */
    private static String toastAfter(Runnable action) throws InterruptedException {
        ShadowToast.reset();
        action.run();
        until(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    private static MineFragment mineTab() {
        // Opens the Mine tab by clicking its bottom-bar item, then runs the queued work so the
        // tab's fragment is attached.
        MainActivity main = launch(MainActivity.class, new Intent());
        main.findViewById(R.id.mine_pager_ll).performClick();
        AppTestSupport.idle(1);
        // Pops every queued intent, so that a later started() only sees intents caused by the
        // test's own taps.
        while (nextStarted() != null) {
            // MainActivity's own permission request
        }
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return (MineFragment) f;
            }
        }
        throw new AssertionError("no Mine tab");
    }

    /**
     * Returns null when nothing was started, so assertNull(started()) checks that no screen
     * opened.
     */
    private static Class<?> started() {
        Intent next = nextStarted();
        return next == null ? null : classOf(next);
    }

    private static Class<?> classOf(Intent intent) {
        try {
            // A missing class becomes an AssertionError, so tests need no checked-exception
            // handling.
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Submits once and returns without waiting. Callers either poll UserInfoDao or use the
     * returned screen.
     */
    private static LoginActivity loginAs(String phone, String password) throws InterruptedException {
        LoginActivity login = launch(LoginActivity.class, new Intent());
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, password);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    /** Sends the SMS code from the screen and types the one the backend issued. */
    private String sendCode(Activity screen, String phone) throws InterruptedException {
        type(screen, R.id.et_phone, phone);
        screen.findViewById(R.id.tv_send_code).performClick();
        // Two waits: a code in the store shows the request reached the backend, and the disabled
        // send button shows the app handled the answer.
        until(() -> backend.store().verificationCode(phone) != null);
        until(() -> !screen.findViewById(R.id.tv_send_code).isEnabled());
        // Reads the code the backend issued, so the test types a valid one.
        String code = backend.store().verificationCode(phone);
        type(screen, R.id.et_code, code);
        return code;
    }

    @Test
    public void loginStoresTheUserAndTheMineTabShowsThem() throws Exception {
        loginAs("13800000001", "123456");
        until(() -> UserInfoDao.getUserInfo() != null);
        Store.User user = backend.store().userByPhone("13800000001");
        // The saved token and the local customer id must equal what the backend issued for this
        // phone.
        assertEquals(user.token, SpHelper.getInstance().getString("token"));
        assertEquals(user.cstmId, UserInfoDao.getUserInfo().getCstmId());
        assertEquals(MainActivity.class, started());

        MineFragment mine = mineTab();
        TextView phone = mine.getView().findViewById(R.id.tv_phone);
        // The phone number view only becomes visible once the tab has loaded the signed-in user.
        until(() -> phone.getVisibility() == View.VISIBLE);
        assertEquals("13800000001", phone.getText().toString());
    }

    @Test
    public void loginRejectsEmptyFieldsAndAWrongPassword() throws Exception {
        LoginActivity login = launch(LoginActivity.class, new Intent());
        View button = login.findViewById(R.id.btn_login);
        // Checks run in the same order as the form: empty phone, then empty password, then a
        // password the backend rejects.
        assertEquals("请输入手机号码", toastAfter(button::performClick));
        type(login, R.id.et_phone, "13800000001");
        assertEquals("请输入密码", toastAfter(button::performClick));
        type(login, R.id.et_password, "654321");
        assertEquals("密码错误", toastAfter(button::performClick));
        assertNull(UserInfoDao.getUserInfo());
        // A failed attempt issues no session on either side: no local user and no backend token.
        assertNull(backend.store().userByPhone("13800000001").token);
        assertNull(started());
    }

    @Test
    public void aScreenThatNeedsAUserOpensLogin() throws Exception {
        MineFragment mine = mineTab();
        mine.getView().findViewById(R.id.user_info_ll).performClick();
        assertEquals(LoginActivity.class, started());
        // Runs the queued work between the two clicks, so each click's started intent is popped on
        // its own.
        AppTestSupport.idle(1);
        mine.getView().findViewById(R.id.layout_appoint).performClick();
        assertEquals(LoginActivity.class, started());
    }

    @Test
    public void registerCreatesAnAccountThatCanLogIn() throws Exception {
        LoginActivity login = launch(LoginActivity.class, new Intent());
        login.findViewById(R.id.tv_register).performClick();
        Intent next = nextStarted();
        assertEquals(RegisterActivity.class, classOf(next));
        RegisterActivity register = launch(RegisterActivity.class, next);
        sendCode(register, "13700000003");
        type(register, R.id.et_password, "abc123");
        View button = register.findViewById(R.id.btn_register);
        // Without the agreement box ticked, the click only toasts and nothing is registered. After
        // ticking it, registration succeeds and the screen closes.
        assertEquals("请阅读并同意注册协议", toastAfter(button::performClick));
        register.findViewById(R.id.cb_agreement).performClick();
        assertEquals("注册成功，请登录", toastAfter(button::performClick));
        assertTrue(register.isFinishing());
        // The backend stores the password exactly as typed, so the login below can use it.
        assertEquals("abc123", backend.store().userByPhone("13700000003").password);

        loginAs("13700000003", "abc123");
        until(() -> UserInfoDao.getUserInfo() != null);
        assertEquals("13700000003", UserInfoDao.getUserInfo().getTel());
    }

    @Test
    public void resetPasswordReplacesTheOldOne() throws Exception {
        LoginActivity login = launch(LoginActivity.class, new Intent());
        login.findViewById(R.id.tv_forget).performClick();
        Intent next = nextStarted();
        assertEquals(ResetPasswordActivity.class, classOf(next));
        ResetPasswordActivity reset = launch(ResetPasswordActivity.class, next);
        sendCode(reset, "13800000001");
        type(reset, R.id.et_password, "newpass1");
        assertEquals("密码重置成功", toastAfter(reset.findViewById(R.id.btn_confirm)::performClick));
        assertTrue(reset.isFinishing());

        // loginAs submits once, and toastAfter clicks again after clearing toasts. The toast it
        // reads shows that the old password now fails.
        assertEquals("密码错误", toastAfter(loginAs("13800000001", "123456").findViewById(R.id.btn_login)::performClick));
        loginAs("13800000001", "newpass1");
        until(() -> UserInfoDao.getUserInfo() != null);
    }

    @Test
    public void resetWithAWrongCodeKeepsThePassword() throws Exception {
        ResetPasswordActivity reset = launch(ResetPasswordActivity.class, new Intent());
        String code = sendCode(reset, "13800000001");
        // Picks a code sure to differ from the issued one: "000000", or "111111" if "000000" was
        // issued.
        type(reset, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        type(reset, R.id.et_password, "newpass1");
        assertEquals("验证码错误", toastAfter(reset.findViewById(R.id.btn_confirm)::performClick));
        assertFalse(reset.isFinishing());
        // A rejected code leaves the backend password at its original "123456".
        assertEquals("123456", backend.store().userByPhone("13800000001").password);
    }

    @Test
    public void unknownThirdPartyAccountBindsAPhoneAndSignsIn() throws Exception {
        LoginActivity login = launch(LoginActivity.class, new Intent());
        // The share SDK stand-in has no WeChat client: the authorisation fails.
        assertEquals("授权失败", toastAfter(login.findViewById(R.id.wechat_login_iv)::performClick));
        // Alipay: the auth string comes from the backend, the served SDK finds no Alipay client.
        assertEquals("授权取消", toastAfter(login.findViewById(R.id.alipay_login_iv)::performClick));

        // What the SDK hands on after a real authorisation: the account's uid.
        login.thirdPartyLogin("open-id-1");
        // The uid is checked by a background request, so the started intent is polled for. An
        // unknown uid leads to BindPhoneActivity with the uid and third_party_type 0.
        Intent next = nextStartedWithin();
        assertEquals(BindPhoneActivity.class, classOf(next));
        assertEquals("open-id-1", next.getStringExtra("uid"));
        assertEquals(0, next.getIntExtra("third_party_type", -1));

        BindPhoneActivity bind = launch(BindPhoneActivity.class, next);
        sendCode(bind, "13800000001");
        bind.findViewById(R.id.btn_bind).performClick();
        until(() -> UserInfoDao.getUserInfo() != null);
        assertEquals("13800000001", UserInfoDao.getUserInfo().getTel());
        // Binding links the uid to the existing user of that phone, so both lookups in the store
        // return equal users.
        assertEquals(backend.store().userByPhone("13800000001"), backend.store().thirdPartyUser("open-id-1"));
        assertEquals(MainActivity.class, started());

        // Once bound, the same account signs in without binding again.
        UserInfoDao.clearAll();
        launch(LoginActivity.class, new Intent()).thirdPartyLogin("open-id-1");
        // With the uid already bound, sign-in goes straight to MainActivity and restores the user
        // locally, with no binding step.
        assertEquals(MainActivity.class, classOf(nextStartedWithin()));
        assertEquals("13800000001", UserInfoDao.getUserInfo().getTel());
    }

    private static Intent nextStartedWithin() throws InterruptedException {
        Intent[] next = new Intent[1];
        // Each poll pops an intent, so the one-element array keeps the first non-null one instead
        // of losing it.
        until(() -> (next[0] = nextStarted()) != null);
        return next[0];
    }

    @Test
    public void logoutFromSettingsClearsTheSessionAndTheMineTab() throws Exception {
        // Starts signed in, so the Mine tab shows the user and Settings offers logout.
        AppTestSupport.signIn("13800000001");
        MineFragment mine = mineTab();
        TextView phone = mine.getView().findViewById(R.id.tv_phone);
        until(() -> phone.getVisibility() == View.VISIBLE);
        // A one-element array lets the anonymous subscriber set a flag the test can read.
        final boolean[] told = {false};
        Object listener = new Object() {
            @Subscriber
            public void on(LoginEvent e) {
                told[0] = true;
            }
        };
        // Registered on the default EventBus before logout, so it catches the LoginEvent that
        // logout posts.
        EventBus.getDefault().register(listener);

        mine.getView().findViewById(R.id.setting).performClick();
        Intent next = nextStarted();
        assertEquals(SettingsActivity.class, classOf(next));
        SettingsActivity settings = launch(SettingsActivity.class, next);
        View logout = settings.findViewById(R.id.tv_logout);
        assertEquals(View.VISIBLE, logout.getVisibility());
        logout.performClick();
        // Logout asks for confirmation first; "确定" in the newest dialog confirms it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.getWindow().getDecorView(), "确定");
        until(settings::isFinishing);
        assertTrue(told[0]);
        // After logout the session is gone in all four places: the local user, the saved token,
        // the backend token and the Mine tab's phone view.
        assertNull(UserInfoDao.getUserInfo());
        assertEquals("", SpHelper.getInstance().getString("token"));
        assertNull(backend.store().userByPhone("13800000001").token);
        assertEquals(View.GONE, phone.getVisibility());
    }

    @Test
    public void settingsOffersNoLogoutWithoutAUser() {
        SettingsActivity settings = launch(SettingsActivity.class, new Intent());
        // With no user, the logout entry is hidden.
        assertEquals(View.GONE, settings.findViewById(R.id.tv_logout).getVisibility());
    }

    private static boolean click(View v, String text) {
        // Unlike HomeTest's lookup, this ignores visibility and clicks the matching view itself.
        // performClick returns false when that view has no listener, so the search goes on past
        // it.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v.performClick();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (click(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void testConfigSavesTheCustomHostAndToggles() throws Exception {
        // Set to release first, so the screen opens with the official host checked and the
        // custom-host field hidden.
        HostConfig.getInstance().setConfigType(HostConfig.TYPE_RELEASE);
        TestConfigActivity config = launch(TestConfigActivity.class, new Intent());
        assertTrue(((RadioButton) config.findViewById(R.id.official_host_rb)).isChecked());
        assertEquals(View.GONE, config.findViewById(R.id.host_define_domain_ll).getVisibility());
        config.findViewById(R.id.self_define_host_rb).performClick();
        assertEquals(View.VISIBLE, config.findViewById(R.id.host_define_domain_ll).getVisibility());
        // Points the custom host at the local backend, so the login at the end goes to that
        // backend.
        type(config, R.id.define_domain_edit, backend.baseUrl());
        config.findViewById(R.id.disable_face).performClick();
        config.findViewById(R.id.use_config_btn).performClick();
        assertTrue(config.isFinishing());

        assertEquals(HostConfig.TYPE_CUSTOM, HostConfig.getInstance().getConfigType());
        assertEquals(backend.baseUrl(), SpHelper.getInstance().getString("domainSelfDefineHost"));
        assertTrue(SpHelper.getInstance().getBoolean("ifDisableFace", false));
        // Signing in after saving shows that the app now uses the saved custom host.
        loginAs("13800000001", "123456");
        until(() -> UserInfoDao.getUserInfo() != null);
    }

    @Test
    public void testConfigCancelKeepsTheEnvironment() {
        TestConfigActivity config = launch(TestConfigActivity.class, new Intent());
        // Nothing sets the config type here, and the screen opens with the custom host checked.
        // Cancel must leave TYPE_CUSTOM in place even though the test host was clicked.
        assertTrue(((RadioButton) config.findViewById(R.id.self_define_host_rb)).isChecked());
        assertEquals(View.VISIBLE, config.findViewById(R.id.host_define_domain_ll).getVisibility());
        config.findViewById(R.id.test_host_rb).performClick();
        assertEquals(View.GONE, config.findViewById(R.id.host_define_domain_ll).getVisibility());
        config.findViewById(R.id.cancel_btn).performClick();
        assertTrue(config.isFinishing());
        assertEquals(HostConfig.TYPE_CUSTOM, HostConfig.getInstance().getConfigType());
    }
}

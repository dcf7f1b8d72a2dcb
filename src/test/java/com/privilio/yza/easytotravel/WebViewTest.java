/*
 * Exercises the in-app web page screen under Robolectric against a local HTTP backend. Each test
 * opens the screen on the first seeded H5 activity page, then calls the page's JavaScript bridge
 * by reflection and checks the activities started, dialogs, toasts and URLs loaded. setUp starts a
 * backend before every test and tearDown stops it. The helpers run the main looper after bridge
 * calls and dialog taps, and poll while waiting for server replies that arrive on another thread.
 */
package com.privilio.yza.easytotravel;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.privilio.yza.easytotravel.app.utils.HostConfig;
import com.privilio.yza.easytotravel.mvp.model.entity.H5Bean;
import com.privilio.yza.easytotravel.mvp.model.entity.UserInfo;
import com.privilio.yza.easytotravel.mvp.ui.activity.LoginActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.MainActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.NicknameActivity;
import com.privilio.yza.easytotravel.mvp.ui.widget.LoadingDialog;
import com.privilio.yza.easytotravel.mvp.ui.activity.VehicleDetailActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.WebViewActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;

import backend.BackendServer;
import backend.Store;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.BooleanSupplier;

import static com.privilio.yza.easytotravel.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebViewTest {

    private BackendServer backend;
    private String url;
    private JsonObject activity;

    @Before
    public void setUp() throws Exception {
        resetSingletons();
        backend = startBackend();
        // The page lives on the app's H5 host (HostConfig, custom host).
        url = HostConfig.getInstance().getBaseUrl() + "/h5/activity";
        // The first row of the table supplies the title, text, modelId and notice that the tests
        // compare against.
        activity = backend.store().table("h5Activities").get(0);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * The first H5Bean argument turns sharing on; with true, the share icon on the right of the
     * title bar is expected to be visible.
     */
    private WebViewActivity open(boolean share) {
        return launch(WebViewActivity.class, new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("bean", new H5Bean(share, Store.str(activity, "title"), "", url, "")));
    }

    /**
     * Reads, from the Robolectric shadow, the object the WebView exposed to page script under the
     * name "Android"; the result is null if none was added.
     */
    private static Object bridge(Activity web) {
        return shadowOf((WebView) web.findViewById(R.id.webView)).getJavascriptInterface("Android");
    }

    /** Calls Android.name(args) as the page's script does. */
    private static void js(Activity web, String name, Object... args) throws Exception {
        Object bridge = bridge(web);
        // Matches on name and argument count only, so among overloads with the same count, the
        // first one getMethods returns is called. The arguments must already fit the parameter
        // types, because invoke only unboxes and widens.
        for (java.lang.reflect.Method m : bridge.getClass().getMethods()) {
            if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                m.invoke(bridge, args);
                // One looper pass lets any work the bridge method posted to the main thread run
                // before the test checks its effect.
                idle(1);
                return;
            }
        }
        fail("no bridge method " + name);
    }

    private static String loaded(Activity web) {
        return shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    private static String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    private static void tapInDialog(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        idle(1);
    }

    /**
     * Polls at most 100 rounds, running the looper and sleeping 50 ms in each. A backend reply
     * therefore has roughly five seconds to show up before the final assertion fails.
     */
    private static void until(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            idle(1);
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Fetches the address with a plain HTTP GET outside the WebView, to check what the backend
     * really serves at the loaded URL.
     */
    private static String get(String address) throws Exception {
        try (InputStream in = new URL(address).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void loadsTheServedPageAndShares() throws Exception {
        // Only this test grants both storage permissions before opening the screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        WebViewActivity web = open(true);
        // With nobody signed in, the loaded URL is exactly the bean's URL, with nothing appended.
        assertEquals(url, loaded(web));
        assertTrue(get(loaded(web)).contains(Store.str(activity, "text")));
        assertNotNull(bridge(web));
        assertEquals(View.VISIBLE, web.findViewById(R.id.iv_right).getVisibility());
        // With sharing on, the right side shows only the icon; its text view stays empty.
        assertEquals("", ((TextView) web.findViewById(R.id.tv_right)).getText().toString());

        // A tap on the share icon, as a finger lands on it, opens the share sheet.
        touch(web.findViewById(R.id.iv_right), web.getWindow().getDecorView());
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        // Choosing WeChat closes the sheet before the share result toast is checked.
        share.findViewById(R.id.ll_weixin).performClick();
        idle(1);
        assertFalse(share.isShowing());
        // The share stand-in reports failure: no share client in this build.
        assertEquals(SHARE_MEDIA.WEIXIN + "分享失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pageGoesHomeOpensACarAndCloses() throws Exception {
        WebViewActivity web = open(false);
        // Action "99" sends the page home to MainActivity, while action "1" starts no activity at
        // all.
        js(web, "passValueCommon", "{\"action\":\"99\"}");
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        js(web, "passValueCommon", "{\"action\":\"1\"}");
        assertNull(nextStarted());

        js(web, "navCarDetail", Store.str(activity, "modelId"));
        Intent detail = nextStarted();
        assertEquals(VehicleDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The model id handed to navCarDetail reaches the detail screen as the "cmId" extra.
        assertEquals(Store.str(activity, "modelId"), detail.getStringExtra("cmId"));

        // close finishes the screen with RESULT_OK.
        js(web, "close");
        assertTrue(web.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(web).getResultCode());
    }

    @Test
    public void loginGateSendsAGuestToLoginAndGivesTheUserToThePage() throws Exception {
        WebViewActivity guest = open(false);
        // For a guest, needLogin(true) shows the promotion-card tip. Confirming it starts
        // LoginActivity and finishes the web screen.
        js(guest, "needLogin", true);
        assertEquals(guest.getString(R.string.notice_promotion_card_tip), dialogText(R.id.msg_text));
        tapInDialog(R.id.confirm_btn_text);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(guest.isFinishing());

        // After sign-in, needLogin(false) leaves the URL as it was. needLogin(true) reloads it
        // with username and telphone query parameters. A second true call loads nothing new, so
        // assertSame sees the very same String instance.
        UserInfo user = signIn("13800000001");
        WebViewActivity web = open(false);
        js(web, "needLogin", false);
        assertEquals(url, loaded(web));
        js(web, "needLogin", true);
        assertTrue(loaded(web).startsWith(url + "?username="));
        assertTrue(loaded(web).endsWith("&telphone=" + user.getTel()));
        String once = loaded(web);
        js(web, "needLogin", true);
        assertSame(once, loaded(web));
    }

    @Test
    public void payAsksFirstThenPaysThroughTheChannel() throws Exception {
        UserInfo user = signIn("13800000001");
        WebViewActivity web = open(false);
        // This list is read before paying and checked afterwards, so the size checks assume it is
        // the same list that the backend's pay handler adds to.
        List<JsonObject> orders = backend.store().userByPhone(user.getTel()).list("activityPays");
        js(web, "appPay", "", user.getTel(), Store.str(activity, "notice"));
        assertEquals(Store.str(activity, "notice"), dialogText(R.id.msg_text));
        // The confirmation dialog shows the notice; the left button cancels, and no order is
        // recorded.
        tapInDialog(R.id.left_btn_text);
        assertTrue(orders.isEmpty());

        js(web, "appPay", "", user.getTel(), Store.str(activity, "notice"));
        // The right button confirms: exactly one order is recorded, the payment ends in the 支付失败!
        // toast, and the screen stays open.
        tapInDialog(R.id.right_btn_text);
        until(() -> "支付失败!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, orders.size());
        assertFalse(web.isFinishing());
    }

    @Test
    public void payForAnotherPhoneShowsTheServerMessage() throws Exception {
        signIn("13800000001");
        WebViewActivity web = open(false);
        // The phone passed to appPay differs from the signed-in user's, so the test waits for the
        // backend's refusal text to appear as a toast.
        js(web, "appPay", "", "13900000002", Store.str(activity, "notice"));
        tapInDialog(R.id.right_btn_text);
        until(() -> "手机号与登录用户不符".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(web.isFinishing());
    }

    @Test
    public void pageMessageShowsInOneDialog() throws Exception {
        WebViewActivity web = open(false);
        // The message dialog is reused: after it is dismissed, a second message shows again in the
        // same Dialog object, now with the new text.
        js(web, "showMassage", "a");
        Dialog first = ShadowDialog.getLatestDialog();
        assertEquals("a", dialogText(R.id.msg_text));
        tapInDialog(R.id.confirm_btn_text);
        assertFalse(first.isShowing());
        js(web, "showMassage", "b");
        assertSame(first, ShadowDialog.getLatestDialog());
        assertTrue(first.isShowing());
        assertEquals("b", dialogText(R.id.msg_text));
    }

    // The loading dialog (date and option pickers, the address selector and the tips dialog are
    // tested by AppointmentTest, MineTest and OrderTest through their screens).
    @Test
    public void savingANicknameShowsLoadingUntilTheServerAnswers() throws Exception {
        signIn("13800000001");
        // Saving a nickname goes through the server. Once the screen finishes, the loading dialog
        // it showed must already be dismissed.
        NicknameActivity nickname = launch(NicknameActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NicknameActivity.class).putExtra("name", ""));
        ((TextView) nickname.findViewById(R.id.rename)).setText("w");
        nickname.findViewById(R.id.tv_right).performClick();
        until(nickname::isFinishing);
        Dialog loading = null;
        // Keeps the last LoadingDialog in the list of shown dialogs, and that is the one whose
        // state is checked.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            loading = d instanceof LoadingDialog ? d : loading;
        }
        assertNotNull(loading);
        assertFalse(loading.isShowing());
    }
}

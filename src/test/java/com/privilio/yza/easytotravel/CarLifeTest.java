/*
 * Robolectric tests that open the Mine tab of MainActivity, tap its car-service row and, when
 * signed in, fill in AddCarLifeActivity. The records the server keeps for the customer are then
 * checked. setUp makes RxJava's io work run on the calling thread and grants the permissions the
 * screens request. After each click, settle() waits until OkHttp has no call running and the main
 * looper stays idle. The tests cover a picked service, typed content, a category without services,
 * no categories at all, and the signed-out path to login.
 */
package com.privilio.yza.easytotravel;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.google.gson.JsonObject;
import com.privilio.yza.easytotravel.app.utils.SpHelper;
import com.privilio.yza.easytotravel.mvp.ui.activity.AddCarLifeActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.LoginActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.MainActivity;

import backend.BackendServer;
import backend.Store;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.privilio.yza.easytotravel.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Car life: the Mine tab's car-service shortcut (ll_car_service, as its _ViewBinding binds it) opens AddCarLifeActivity, which records a car-service
 * entry. (VehicleLifeActivity, the promotions, buyer shows and the pre-qualification screens are
 * started or hosted by nothing the program reaches, so they have no test here.)
 */
@RunWith(RobolectricTestRunner.class)
public class CarLifeTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        resetSingletons();
        // Trampoline runs io-scheduled work at once on the thread that schedules it, so requests
        // start without a background io thread. tearDown undoes this with RxJavaPlugins.reset().
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        backend = startBackend();
        SpHelper.getInstance().putBoolean("isFirst", false);
        // The permissions are granted up front, so the screens find them already held and no grant
        // request is left waiting.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_PHONE_STATE",
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.READ_CONTACTS", "android.permission.READ_CALL_LOG");
    }

    @After
    public void tearDown() {
        LocationClient.setLocation(null);
        RxJavaPlugins.reset();
        backend.stop();
    }

    /** Runs the main looper until the app's requests to the backend have been answered. */
    private static void settle() {
        // Reaches into the app's Retrofit to get the OkHttp dispatcher, whose count of running
        // calls shows whether the server's answers are still pending.
        okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) ((com.jess.arms.integration.RepositoryManager)
                com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication())
                        .repositoryManager()).getRetrofit().callFactory()).dispatcher();
        long end = System.currentTimeMillis() + 10000;
        // The wait needs three rounds in a row with no running call and an idle looper; any busy
        // round resets the count to 0. After 10 seconds it returns without failing.
        for (int quiet = 0; quiet < 3 && System.currentTimeMillis() < end; ) {
            idle(1);
            // A 30 ms real pause, so network threads can progress between rounds.
            java.util.concurrent.locks.LockSupport.parkNanos(30000000);
            quiet = calls.runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
        }
    }

    private static void click(Activity a, int id) {
        // Unlike AppointmentTest's tap, this neither checks that the view is shown nor that a
        // listener ran.
        a.findViewById(id).performClick();
        settle();
    }

    /** Signs in (or not), opens the Mine tab and taps its car-service row; returns what it started. */
    private static Intent tapCarService() {
        MainActivity main = launch(MainActivity.class, new Intent());
        settle();
        click(main, R.id.mine_pager_ll);
        click(main, R.id.ll_car_service);
        // Returns null if the tap started nothing.
        return nextStarted();
    }

    private AddCarLifeActivity addCarLife() {
        // The injected street address is the one the form is expected to prefill into et_address.
        BDLocation here = new BDLocation();
        here.setCity("广州市");
        here.setAddrStr("广东省广州市天河区体育西路1号");
        LocationClient.setLocation(here);
        signIn("13800000001");
        Intent next = tapCarService();
        assertEquals(AddCarLifeActivity.class.getName(), next.getComponent().getClassName());
        AddCarLifeActivity add = launch(AddCarLifeActivity.class, next);
        settle();
        return add;
    }

    private static List<String> names(Activity a, int id) {
        RecyclerView list = a.findViewById(id);
        List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Each row's item is read straight from the adapter as a String, so rows not yet laid
            // out are included too.
            out.add(((com.chad.library.adapter.base.BaseQuickAdapter<String, ?>) list.getAdapter()).getItem(i));
        }
        return out;
    }

    private static void tapRow(Activity a, int id, int row) {
        RecyclerView list = a.findViewById(id);
        // findViewHolderForAdapterPosition returns null for a row that has not been laid out; the
        // rows tapped here are within the first few.
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        settle();
    }

    private List<JsonObject> records() {
        // The user is looked up by phone, the same account signIn uses.
        return backend.store().userByPhone("13800000001").list("carServices");
    }

    @Test
    public void aCarServiceRecordIsAddedFromTheMineTab() {
        AddCarLifeActivity add = addCarLife();
        // The first category starts out selected, so the content list shows its two services.
        assertEquals(java.util.Arrays.asList("保养", "维修", "洗车"), names(add, R.id.rv_type));
        assertEquals(java.util.Arrays.asList("更换机油", "更换轮胎"), names(add, R.id.rv_content));
        assertEquals("广东省广州市天河区体育西路1号", ((EditText) add.findViewById(R.id.et_address)).getText().toString());

        // Tapping the second category swaps the content list for that category's services.
        tapRow(add, R.id.rv_type, 1);
        assertEquals(java.util.Arrays.asList("钣金喷漆"), names(add, R.id.rv_content));
        click(add, R.id.btn_confirm);

        assertEquals(1, records().size());
        JsonObject saved = records().get(0);
        assertEquals("钣金喷漆", Store.str(saved, "title"));
        assertEquals("维修", Store.str(saved, "typeName"));
        assertEquals("广东省广州市天河区体育西路1号", Store.str(saved, "addr"));
        // The screen reports RESULT_OK to its caller, then finishes.
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        assertTrue(add.isFinishing());
    }

    @Test
    public void typedContentReplacesTheChosenCategory() {
        AddCarLifeActivity add = addCarLife();
        ((EditText) add.findViewById(R.id.et_content)).setText("补胎");
        click(add, R.id.btn_confirm);
        JsonObject saved = records().get(0);
        // num's default of -1 tells an absent field apart from the 0 the app sends when the
        // content is typed in. The field name is spelled as the server stores it.
        assertEquals(0, Store.num(saved, "carServiceCagegoryId", -1));
        assertEquals("补胎", Store.str(saved, "title"));
        assertTrue(add.isFinishing());
    }

    @Test
    public void aCategoryWithoutServicesAsksForContentInsteadOfSendingAnothersService() {
        AddCarLifeActivity add = addCarLife();
        // The third category has no services, so confirming must not send the service of another
        // category.
        tapRow(add, R.id.rv_type, 2);
        assertTrue(names(add, R.id.rv_content).isEmpty());
        click(add, R.id.btn_confirm);
        assertEquals("请选择或者自定义服务内容", ShadowToast.getTextOfLatestToast());
        assertTrue(records().isEmpty());
    }

    @Test
    public void withoutCategoriesTheAppAsksForContentAndSendsNothing() {
        // The table is cleared before the screen loads, so the type list comes up empty.
        backend.store().table("serviceCategories").clear();
        AddCarLifeActivity add = addCarLife();
        assertEquals(0, ((RecyclerView) add.findViewById(R.id.rv_type)).getAdapter().getItemCount());
        click(add, R.id.btn_confirm);
        assertEquals("请选择或者自定义服务内容", ShadowToast.getTextOfLatestToast());
        assertTrue(records().isEmpty());
        // The screen stays open after the refusal.
        assertFalse(add.isFinishing());
    }

    @Test
    public void signedOutTheCarServiceRowAsksForLogin() {
        // There is no signIn here, so the car-service row leads to login.
        assertEquals(LoginActivity.class.getName(), tapCarService().getComponent().getClassName());
    }
}

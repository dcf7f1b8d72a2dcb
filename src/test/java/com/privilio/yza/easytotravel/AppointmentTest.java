/*
 * Robolectric tests that drive the booking screen, the store picker and the my-appointments list
 * against a local BackendServer, checking both what the screens show and what the server's store
 * keeps. Each test resets the app's singletons, clears any injected location and starts a fresh
 * server before it runs. The backend answers on its own thread, so the helpers run the main looper
 * in rounds with real sleeps in between. Other helpers walk the view tree or bind every adapter
 * position, so that both rows on screen and rows off screen can be checked.
 */
package com.privilio.yza.easytotravel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.privilio.yza.easytotravel.app.utils.HostConfig;
import com.privilio.yza.easytotravel.app.utils.SpHelper;
import com.privilio.yza.easytotravel.mvp.model.entity.VehicleBean;
import com.privilio.yza.easytotravel.mvp.ui.activity.AppointmentActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.CarStoreActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.LoginActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.MainActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.WatchVehicleActivity;
import com.privilio.yza.easytotravel.mvp.ui.fragment.SelectCarFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static com.privilio.yza.easytotravel.AppTestSupport.idle;
import static com.privilio.yza.easytotravel.AppTestSupport.launch;
import static com.privilio.yza.easytotravel.AppTestSupport.nextStarted;
import static com.privilio.yza.easytotravel.AppTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Store-visit appointments: booking a visit, the store picker, and my appointments. */
@RunWith(RobolectricTestRunner.class)
public class AppointmentTest {

    /**
     * This is reassigned in failedLoadShowsTheErrorPageAndRetryShowsTheList, which starts a second
     * server on the same store; tearDown stops whichever one is current.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // This must run before startBackend, which calls HostConfig.getInstance(); otherwise that
        // call could return the instance still bound to the previous test's application.
        AppTestSupport.resetSingletons();
        // Clears a location an earlier test may have injected, as
        // storePickerListsNearestFirstAndSearchPicksOne does, so it doesn't carry over.
        LocationClient.setLocation(null);
        backend = AppTestSupport.startBackend();
    }

    @After
    public void tearDown() {
        // After the failed-load test this stops the restarted server, not the first one, which
        // that test already stopped.
        backend.stop();
        LocationClient.setLocation(null);
    }

    // ---- helpers

    /** Runs the main looper until the condition holds, waiting real time for the backend. */
    private static void waitUntil(BooleanSupplier condition, int seconds) {
        // The deadline is in real milliseconds, and the 1000L keeps the product a long.
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (System.currentTimeMillis() < end) {
            // idle() runs the tasks that are already queued but does not move the clock. The real
            // sleep after it gives the server's thread time to answer before the next round.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        throw new AssertionError("timed out");
    }

    /** The root and all views under it, in tree order. */
    private static List<View> views(View root) {
        // Depth-first, parent before children: a root with children A (which holds B) and C gives
        // root, A, B, C.
        List<View> out = new ArrayList<>();
        out.add(root);
        // For a root that isn't a ViewGroup the loop never runs, so the result is just the root.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            out.addAll(views(((ViewGroup) root).getChildAt(i)));
        }
        return out;
    }

    /** The texts of the TextViews with this id that are on screen. */
    private static List<String> shown(Activity a, int id) {
        List<String> out = new ArrayList<>();
        for (View v : views(a.getWindow().getDecorView())) {
            // isShown() leaves out views whose ancestors are hidden, so off-screen or collapsed
            // copies of the same id are not counted.
            if (v.getId() == id && v.isShown()) {
                // The cast assumes every shown view with this id is a TextView; any other view
                // type would throw ClassCastException.
                out.add(((TextView) v).getText().toString());
            }
        }
        return out;
    }

    /**
     * Returns the first shown match in tree order, or null if there is none; tap(null) would then
     * throw.
     */
    private static View shownView(Activity a, int id) {
        for (View v : views(a.getWindow().getDecorView())) {
            if (v.getId() == id && v.isShown()) {
                return v;
            }
        }
        return null;
    }

    /** A user's tap on a view on screen; then the main looper runs (ButterKnife's clicks re-arm there). */
    private static void tap(View v) {
        // performClick() is true only when a click listener ran, so a hidden view or one with no
        // listener fails the assertion.
        assertTrue(v.isShown() && v.performClick());
        // Without this idle, a second tap in the same test would be swallowed by the debouncer.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Looks for the first direct child that is a RecyclerView; the indexed layout is expected to
     * hold its list as a direct child.
     */
    private static RecyclerView recycler(View indexable) {
        for (int i = 0; ; i++) {
            View child = ((ViewGroup) indexable).getChildAt(i);
            if (child instanceof RecyclerView) {
                return (RecyclerView) child;
            }
        }
    }

    /** Per row of an indexed store list: the store name, or null for a (hidden) letter title. */
    private static List<String> storeRows(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            // A fresh holder is created and bound for each adapter position, so rows that were
            // never laid out are read too.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            TextView name = holder.itemView.findViewById(R.id.tv_name);
            // A row gets null when it has no tv_name (a letter title) or when its item view is not
            // VISIBLE, so the indexes in this list stay equal to adapter positions.
            rows.add(name != null && holder.itemView.getVisibility() == View.VISIBLE ? name.getText().toString() : null);
        }
        return rows;
    }

    /** The store names of an indexed store list in list order (all rows, not only those on screen). */
    private static List<String> storeNames(View indexable) {
        // Copies the rows and drops the nulls: rows [null, "A", null, "B"] become ["A", "B"].
        List<String> names = new ArrayList<>(storeRows(recycler(indexable)));
        names.removeIf(n -> n == null);
        return names;
    }

    /** Scrolls the indexed store list to the store and taps its row. */
    private static void tapStore(View indexable, String name) {
        RecyclerView list = recycler(indexable);
        // The position comes from storeRows, which still counts the title rows, so it matches the
        // adapter position. A name that isn't listed gives -1 and ends in the AssertionError
        // below.
        list.scrollToPosition(storeRows(list).indexOf(name));
        // Lets layout run, so the row scrolled to becomes a child of the list before the search.
        idle(1);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView shownName = list.getChildAt(i).findViewById(R.id.tv_name);
            // contentEquals compares the characters of any CharSequence, whatever type the
            // TextView holds its text in.
            if (shownName != null && name.contentEquals(shownName.getText())) {
                tap(list.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** A seeded vehicle as the detail screen hands it to the booking screen. */
    private VehicleBean vehicle(int modelId) {
        // Reads the server's vehicles table and converts the first row with this modelId through
        // Gson, so the bean carries the same fields the server sends.
        for (JsonObject v : backend.store().table("vehicles")) {
            if (v.get("modelId").getAsInt() == modelId) {
                return new Gson().fromJson(v, VehicleBean.class);
            }
        }
        throw new AssertionError("no vehicle " + modelId);
    }

    private static WatchVehicleActivity openBooking(VehicleBean vehicle) {
        return launch(WatchVehicleActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WatchVehicleActivity.class).putExtra("bean", vehicle));
    }

    private static CarStoreActivity openStorePicker(WatchVehicleActivity booking) {
        // Robolectric records the picker's start without creating it, so the recorded intent is
        // launched by hand. The wait then holds until the server's store list has loaded.
        tap(booking.findViewById(R.id.appoint_store_tv));
        Intent intent = nextStarted();
        assertEquals(CarStoreActivity.class.getName(), intent.getComponent().getClassName());
        CarStoreActivity picker = launch(CarStoreActivity.class, intent);
        waitUntil(() -> !storeNames(picker.findViewById(R.id.indexableLayout)).isEmpty(), 10);
        return picker;
    }

    private static void pickToday(WatchVehicleActivity booking) {
        tap(booking.findViewById(R.id.appoint_time_layout));
        Dialog picker = ShadowDialog.getLatestDialog();
        // Clicks every TextView in the latest dialog that shows the confirm text. The date already
        // chosen in the picker is taken as it is, and the test then expects today.
        for (View v : views(picker.getWindow().getDecorView())) {
            if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) {
                v.performClick();
            }
        }
        idle(1);
    }

    // ---- the jobs

    @Test
    public void bookingAVisitKeepsItWithTheStoreDateAndPhone() {
        // Signs in as the seeded customer; backend.store().user(1) further down is read as this
        // account.
        signIn("13800000001");
        WatchVehicleActivity booking = openBooking(vehicle(201));
        pickToday(booking);
        Date today = new Date();
        // The screen shows the date in the Chinese year-month-day form, while the stored record at
        // the end uses yyyy-MM-dd; both are built from the same Date.
        assertEquals(new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(today),
                ((TextView) booking.findViewById(R.id.appoint_time_tv)).getText().toString());

        CarStoreActivity picker = openStorePicker(booking);
        tapStore(picker.findViewById(R.id.indexableLayout), "上海浦东门店");
        idle(1);
        // The picker finishes itself once a row is tapped. The chosen store then shows on the
        // booking screen, though the test never passes a result back.
        assertTrue(picker.isFinishing());
        assertEquals("上海浦东门店", ((TextView) booking.findViewById(R.id.appoint_store_tv)).getText().toString());
        assertTrue(booking.findViewById(R.id.rlt_address).isShown());

        ((EditText) booking.findViewById(R.id.et_phone)).setText("13812345678");
        tap(booking.findViewById(R.id.appointment_btn));
        // The booking screen finishes only after the server accepts the request, so this wait also
        // covers the round trip.
        waitUntil(booking::isFinishing, 10);
        assertEquals("预约成功！", toast());
        // Exactly one record must be kept, holding the picked store, the date, the typed phone and
        // the name from the signed-in user's record.
        List<JsonObject> kept = backend.store().user(1).list("appointments");
        assertEquals(1, kept.size());
        assertEquals("上海浦东门店", kept.get(0).get("orgName").getAsString());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(today), kept.get(0).get("subscribeTime").getAsString());
        assertEquals("13812345678", kept.get(0).get("tel").getAsString());
        assertEquals("张三", kept.get(0).get("name").getAsString());
    }

    @Test
    public void storePickerListsNearestFirstAndSearchPicksOne() {
        // Injects a location in Guangzhou's Panyu district. The expected list puts the Beijing
        // store first, then the Guangzhou stores starting with Panyu, then Shenzhen.
        BDLocation here = new BDLocation();
        here.setProvince("广东省");
        here.setCity("广州市");
        here.setDistrict("番禺区");
        here.setLatitude(22.95);
        here.setLongitude(113.36);
        LocationClient.setLocation(here);
        signIn("13800000001");
        VehicleBean vehicle = vehicle(101);
        vehicle.setSource(1);
        WatchVehicleActivity booking = openBooking(vehicle);
        CarStoreActivity picker = openStorePicker(booking);
        assertEquals(Arrays.asList("北京朝阳门店", "广州番禺门店", "广州天河门店", "广州白云门店", "深圳南山门店"),
                storeNames(picker.findViewById(R.id.indexableLayout)));

        EditText search = picker.findViewById(R.id.et_search);
        // A term that matches no store has to bring up the no-result view before the real search
        // is tried.
        search.setText("没有");
        waitUntil(() -> picker.findViewById(R.id.tv_no_result).isShown(), 5);
        search.setText("白云");
        // The search results live in their own fragment, and its indexed layout has a different id
        // (indexAbleLayout) from the main list's.
        Fragment results = picker.getSupportFragmentManager().findFragmentById(R.id.search_fragment);
        waitUntil(() -> storeNames(results.getView().findViewById(R.id.indexAbleLayout)).equals(Arrays.asList("广州白云门店")), 5);
        tapStore(results.getView().findViewById(R.id.indexAbleLayout), "广州白云门店");
        idle(1);
        assertTrue(picker.isFinishing());
        assertEquals("广州白云门店", ((TextView) booking.findViewById(R.id.appoint_store_tv)).getText().toString());
        // Besides the store name, picking from the search results also fills in that store's
        // address on the booking screen.
        assertEquals("广州市白云区机场路300号", ((TextView) booking.findViewById(R.id.appoint_address_tv)).getText().toString());
    }

    @Test
    public void myAppointmentsAreBehindTheLoginGateAndPaged() {
        // Seeds 12 appointments for user 1, dated 2030-01-11 to 2030-01-22, so the list needs a
        // first page of 10 and a second page of 2.
        for (int i = 1; i <= 12; i++) {
            JsonObject a = new JsonObject();
            a.addProperty("brandName", "丰田");
            a.addProperty("modelName", "车型" + i);
            a.addProperty("orgName", "广州天河门店");
            a.addProperty("orgAddr", "广州市天河区体育西路100号");
            a.addProperty("subscribeTime", "2030-01-" + (10 + i));
            backend.store().user(1).list("appointments").add(a);
        }
        // Each test here that launches MainActivity sets this flag to false first.
        SpHelper.getInstance().putBoolean("isFirst", false);
        MainActivity main = launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        tap(main.findViewById(R.id.mine_pager_ll));
        idle(1);
        // Drains every start queued by the main screen, so the next nextStarted() returns the one
        // the tap causes.
        while (nextStarted() != null) {
            // the main screen's own requests (permissions) are not this test's
        }
        tap(main.findViewById(R.id.layout_appoint));
        // Not signed in yet, so the appointments row leads to the login screen instead of the
        // list.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        signIn("13800000001");
        tap(main.findViewById(R.id.layout_appoint));
        Intent open = nextStarted();
        assertEquals(AppointmentActivity.class.getName(), open.getComponent().getClassName());
        AppointmentActivity list = launch(AppointmentActivity.class, open);
        RecyclerView recycler = list.findViewById(R.id.recycler_view);
        // The first page stops at 10 of the 12 rows; the waiting condition also guards against the
        // adapter not being set yet.
        waitUntil(() -> recycler.getAdapter() != null && data(recycler).size() == 10, 10);
        assertTrue(shown(list, R.id.tv_model_name).contains("车型1"));

        // Scrolling to the last loaded row triggers the next page, which brings the data up to all
        // 12.
        recycler.scrollToPosition(recycler.getAdapter().getItemCount() - 1);
        waitUntil(() -> data(recycler).size() == 12, 10);
        recycler.scrollToPosition(11);
        idle(1);
        assertTrue(shown(list, R.id.tv_model_name).contains("车型12"));

        // a tap on an appointment opens its store details
        assertTrue(shown(list, R.id.tv_store_address).isEmpty());
        // Position 11 is the twelfth appointment, the one loaded by the second page.
        tap(recycler.findViewHolderForAdapterPosition(11).itemView);
        idle(1);
        assertEquals(Arrays.asList("广州市天河区体育西路100号"), shown(list, R.id.tv_store_address));
    }

    @Test
    public void noAppointmentsShowTheEmptyPageWhoseButtonLeadsToTheSelectCarTab() {
        signIn("13800000001");
        SpHelper.getInstance().putBoolean("isFirst", false);
        MainActivity main = launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Launched from main, so the main activity is still there when the empty page's button
        // finishes this list.
        AppointmentActivity list = launch(AppointmentActivity.class, new Intent(main, AppointmentActivity.class));
        waitUntil(() -> shown(list, R.id.tv_empty).contains("您还没有预约记录"), 10);
        assertTrue(!list.findViewById(R.id.recycler_view).isShown());
        tap(shownView(list, R.id.btn_ok));
        // The button closes the list right away; the idle after it lets the main screen switch its
        // tab.
        assertTrue(list.isFinishing());
        idle(1);
        // Collects the tab fragments that are actually visible; exactly one must be left, and it
        // must be the select-car tab.
        List<Fragment> shownTabs = new ArrayList<>();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden() && f.getView() != null && f.getView().isShown()) {
                shownTabs.add(f);
            }
        }
        assertEquals(1, shownTabs.size());
        assertTrue(shownTabs.get(0) instanceof SelectCarFragment);
    }

    @Test
    public void failedLoadShowsTheErrorPageAndRetryShowsTheList() {
        signIn("13800000001");
        JsonObject a = new JsonObject();
        a.addProperty("modelName", "卡罗拉");
        backend.store().user(1).list("appointments").add(a);
        // The server is stopped before the list opens, so the first load fails. The 20-second wait
        // leaves time for the connection attempt to fail.
        backend.stop();
        AppointmentActivity list = launch(AppointmentActivity.class, new Intent(RuntimeEnvironment.getApplication(), AppointmentActivity.class));
        waitUntil(() -> shown(list, R.id.tv_empty).contains("加载失败，请重试"), 20);

        // The new server reuses the old store, so the seeded appointment is still there. Its URL
        // is set again as the domain host, because start() returns the address the new server
        // listens on.
        backend = new BackendServer(backend.store());
        HostConfig.getInstance().setDomainHost(backend.start());
        tap(shownView(list, R.id.btn_ok));
        RecyclerView recycler = list.findViewById(R.id.recycler_view);
        // The retry button reloads, and the single stored appointment must replace the error page.
        waitUntil(() -> data(recycler).size() == 1, 10);
        idle(1);
        assertEquals(Arrays.asList("卡罗拉"), shown(list, R.id.tv_model_name));
        assertTrue(shown(list, R.id.tv_empty).isEmpty());
    }

    @Test
    public void bookingRefusesMissingOrWrongFieldsWithItsOwnMessages() {
        signIn("13800000001");
        WatchVehicleActivity booking = openBooking(vehicle(201));
        // The checks fail in this order: date, store, phone missing, then phone format; a 10-digit
        // number is refused as malformed.
        tap(booking.findViewById(R.id.appointment_btn));
        assertEquals("请选择预约时间！", toast());
        pickToday(booking);
        tap(booking.findViewById(R.id.appointment_btn));
        assertEquals("请选择预约门店！", toast());
        CarStoreActivity picker = openStorePicker(booking);
        tapStore(picker.findViewById(R.id.indexableLayout), "北京朝阳门店");
        tap(booking.findViewById(R.id.appointment_btn));
        assertEquals("请输入预约手机号！", toast());
        ((EditText) booking.findViewById(R.id.et_phone)).setText("1381234567");
        tap(booking.findViewById(R.id.appointment_btn));
        assertEquals("请输入一个正确的手机号！", toast());
        // None of the local refusals sent anything, so the server still holds no appointment.
        assertTrue(backend.store().user(1).list("appointments").isEmpty());

        // a refusal by the server (the session has ended) is shown and the screen stays
        backend.store().signOut(backend.store().user(1));
        ((EditText) booking.findViewById(R.id.et_phone)).setText("13812345678");
        tap(booking.findViewById(R.id.appointment_btn));
        // The wait matches only the prefix, so it returns once the server's refusal arrives; the
        // exact text is then checked on its own.
        waitUntil(() -> toast().startsWith("预约失败"), 10);
        assertEquals("预约失败,请先登录", toast());
        assertTrue(!booking.isFinishing());
        assertTrue(backend.store().user(1).list("appointments").isEmpty());
    }

    /**
     * getData() is the adapter's whole data list, loaded pages included, not only the rows laid
     * out on screen.
     */
    private static List<?> data(RecyclerView recycler) {
        return ((BaseQuickAdapter<?, ?>) recycler.getAdapter()).getData();
    }
}

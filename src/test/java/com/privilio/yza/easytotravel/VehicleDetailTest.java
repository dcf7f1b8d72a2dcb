/*
 * Tests the model detail screens, their plan dialog, favourites, configuration and pictures, and
 * the supplier car and package screens, all under Robolectric against a local backend set up fresh
 * for each test. Screens are opened through their static start helpers or from a recorded intent
 * and launched by hand. The tests then wait with until() for server data before reading views. The
 * backend's store is changed directly to set up cases such as a model with no plans, a missing
 * share link or an open order, and read back to check what a tap saved.
 */
package com.privilio.yza.easytotravel;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.privilio.yza.easytotravel.mvp.model.entity.H5Bean;
import com.privilio.yza.easytotravel.mvp.model.entity.TraditionBean;
import com.privilio.yza.easytotravel.mvp.model.entity.VehicleBean;
import com.privilio.yza.easytotravel.mvp.ui.activity.AddSchemeActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.CarConfigActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.ConfirmOrderActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.LoginActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.MainActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.PictureActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.SupplierSchemeActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.TypeCompareActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.VehicleDetailActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.VehicleDetailCustomizationActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.WatchVehicleActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.WebViewActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

import static com.privilio.yza.easytotravel.AppTestSupport.idle;
import static com.privilio.yza.easytotravel.AppTestSupport.launch;
import static com.privilio.yza.easytotravel.AppTestSupport.nextStarted;
import static com.privilio.yza.easytotravel.AppTestSupport.text;
import static com.privilio.yza.easytotravel.AppTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A model's detail, its favourite, plans, configuration and pictures, and a supplier car's plans. */
@RunWith(RobolectricTestRunner.class)
public class VehicleDetailTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.resetSingletons();
        backend = AppTestSupport.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Clicks a view and lets the click guard reset before the next one. */
    private static void tap(View v) {
        v.performClick();
        idle(1);
    }

    /**
     * Returns the resource id the ImageView's current drawable was created from, so favourite
     * state can be compared as ic_collect_select against ic_collect_normal.
     */
    private static int drawableOf(Activity a, int id) {
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Opens the detail through its own start helper, launches the recorded intent, and returns
     * once content_ll is visible, which the tests treat as the detail having loaded.
     */
    private VehicleDetailActivity detail(String modelId) throws InterruptedException {
        VehicleDetailActivity.start(RuntimeEnvironment.getApplication(), modelId);
        VehicleDetailActivity a = launch(VehicleDetailActivity.class, nextStarted());
        until(() -> a.findViewById(R.id.content_ll).getVisibility() == View.VISIBLE);
        return a;
    }

    /**
     * Fails unless the next recorded start targets the expected class, then launches that exact
     * intent. The double cast only adapts the class to launch's Activity type.
     */
    private static <T> T launchNext(Class<T> expected) {
        Intent next = nextStarted();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return (T) launch((Class<Activity>) (Class<?>) expected, next);
    }

    @Test
    public void carTappedInTheSelectTabShowsItsDetail() throws Exception {
        MainActivity main = launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.choose_car_pager_ll).performClick();
        RecyclerView cars = main.findViewById(R.id.rv_car);
        // The wait also requires an iv_car view in the first child, so the tap lands on a car row
        // and not on some other first child.
        until(() -> cars.getChildCount() > 0 && cars.getChildAt(0).findViewById(R.id.iv_car) != null);
        tap(cars.getChildAt(0));
        VehicleDetailActivity a = launchNext(VehicleDetailActivity.class);
        until(() -> a.findViewById(R.id.content_ll).getVisibility() == View.VISIBLE);

        assertEquals("大众 2019款 1.5L 自动舒适版", text(a, R.id.tv_brand));
        // The tag text holds a line break between its two words, so the exact string includes it.
        assertEquals("热销\n车型", text(a, R.id.tv_car_tag));
        assertEquals("120900", text(a, R.id.guidetv));
        assertEquals("1/3", text(a, R.id.tv_page));
        assertEquals("18000", text(a, R.id.tv_pay));
        assertEquals("2380", text(a, R.id.tv_month));
        assertEquals("36", text(a, R.id.tv_peroid));
        // Before any plan is picked in the dialog, the balance is shown as a plain number string
        // with a decimal. After a pick it is shown with the unit suffix.
        assertEquals("36000.0", text(a, R.id.tv_balance_money));
        assertEquals(View.GONE, a.findViewById(R.id.layout_newmeal).getVisibility());
        assertEquals(4, ((RecyclerView) a.findViewById(R.id.rv_config)).getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.rv_light)).getAdapter().getItemCount());
        // the list's picture first, then the model's three
        assertEquals(4, ((ViewPager) a.findViewById(R.id.viewpager)).getAdapter().getCount());
    }

    @Test
    public void customisedModelShowsItsDetail() throws Exception {
        // The customisation detail takes the model id as a string. Its tags and purchase lists
        // come from the server response.
        VehicleDetailCustomizationActivity.start(RuntimeEnvironment.getApplication(), "201");
        VehicleDetailCustomizationActivity a = launch(VehicleDetailCustomizationActivity.class, nextStarted());
        until(() -> text(a, R.id.tv_brand).length() > 0);
        assertEquals("丰田 2019款 1.2T S-CVT GL", text(a, R.id.tv_brand));
        assertEquals("12.98", text(a, R.id.guidetv));
        assertEquals(1, ((RecyclerView) a.findViewById(R.id.rv_tag)).getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.recyclerView_purchase)).getAdapter().getItemCount());

        tap(a.findViewById(R.id.tv_more));
        // This model's plan dialog must end up with two child pages, where the standard detail's
        // dialog has three.
        until(() -> plansDialog(a) != null && plansDialog(a).getChildFragmentManager().getFragments().size() == 2);
    }

    @Test
    public void favouriteNeedsLoginThenTogglesAndIsKept() throws Exception {
        VehicleDetailActivity a = detail("101");
        // With nobody signed in, the favourite tap opens LoginActivity instead of saving anything.
        tap(a.findViewById(R.id.layout_collection));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        AppTestSupport.signIn("13800000001");
        // favourites is the store's own list, so it must grow by one after the tap without being
        // read again.
        List<JsonObject> favourites = backend.store().user(1).list("favorites");
        int before = favourites.size();
        tap(a.findViewById(R.id.layout_collection));
        until(() -> drawableOf(a, R.id.iv_favourite) == R.drawable.ic_collect_select);
        assertEquals(before + 1, favourites.size());
        // The saved favourite holds the model id as a string and product id 501.
        assertEquals("101", favourites.get(0).get("modelId").getAsString());
        assertEquals(501, favourites.get(0).get("proId").getAsInt());

        // A second detail screen must read the favourite state from the server, and tapping again
        // removes it, bringing the list back to its earlier size.
        VehicleDetailActivity again = detail("101");
        assertEquals(R.drawable.ic_collect_select, drawableOf(again, R.id.iv_favourite));
        tap(again.findViewById(R.id.layout_collection));
        until(() -> drawableOf(again, R.id.iv_favourite) == R.drawable.ic_collect_normal);
        assertEquals(before, favourites.size());
    }

    /**
     * The plan dialog is found by its "morePlan" tag. Null means it is not present, as checked
     * after its confirm button.
     */
    private static DialogFragment plansDialog(FragmentActivity a) {
        return (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("morePlan");
    }

    /** Opens the plan dialog and returns its page at index once the three pages are there. */
    private static View page(FragmentActivity a, int index) throws InterruptedException {
        tap(a.findViewById(R.id.tv_more));
        // The dialog's pages are child fragments created after it opens. Waiting for all three
        // ensures the returned page has its view.
        until(() -> plansDialog(a) != null && plansDialog(a).getChildFragmentManager().getFragments().size() == 3);
        return plansDialog(a).getChildFragmentManager().getFragments().get(index).getView();
    }

    @Test
    public void anotherPlanPickedInTheDialogReplacesTheShownOne() throws Exception {
        VehicleDetailActivity a = detail("101");
        View instalments = page(a, 0);
        // the remembered choice: first ratio, last term, last option: 36 months without a balance
        assertEquals("2950元", text(instalments, R.id.tv_month));
        RecyclerView options = instalments.findViewById(R.id.rv_remaining);
        // Choosing the first balance option sets the balance to 36000. Confirming closes the
        // dialog and copies down payment, monthly payment and balance onto the detail, now with
        // the unit suffix.
        tap(options.getChildAt(0));
        assertEquals("36000元", text(instalments, R.id.tv_remaining));
        tap(instalments.findViewById(R.id.btn_ok));
        assertNull(plansDialog(a));
        assertEquals("18000元", text(a, R.id.tv_pay));
        assertEquals("2380元", text(a, R.id.tv_month));
        assertEquals("36000元", text(a, R.id.tv_balance_money));

        // Page 1 loads its own figures. Once the last payment reads 96000, confirming switches the
        // detail to that plan, filling lastpaytv and showing layout_newmeal.
        View oneYearFirst = page(a, 1);
        until(() -> text(oneYearFirst, R.id.tv_one_x_last_money).equals("96000元"));
        tap(oneYearFirst.findViewById(R.id.btn_ok));
        assertEquals("12090元", text(a, R.id.tv_pay));
        assertEquals("96000", text(a, R.id.lastpaytv));
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_newmeal).getVisibility());

        // Page 2 is the deposit plan. Confirming it sets a new monthly figure and shows
        // layout_deposit.
        View deposit = page(a, 2);
        until(() -> text(deposit, R.id.tv_deposit).equals("12090元"));
        tap(deposit.findViewById(R.id.btn_ok));
        assertEquals("3100元", text(a, R.id.tv_month));
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_deposit).getVisibility());
    }

    @Test
    public void aShorterTermHighlightsTheOptionItShows() throws Exception {
        VehicleDetailActivity a = detail("101");
        View instalments = page(a, 0);
        // Picking the first term changes the monthly figure and leaves a single balance option.
        // That option must be drawn in the yellow highlight colour because it is the one being
        // shown.
        tap(((RecyclerView) instalments.findViewById(R.id.rv_month_term)).getChildAt(0));
        assertEquals("3650元", text(instalments, R.id.tv_month));
        RecyclerView options = instalments.findViewById(R.id.rv_remaining);
        until(() -> options.getChildCount() == 1);
        assertEquals(ContextCompat.getColor(a, R.color.yellow),
                ((TextView) options.getChildAt(0).findViewById(R.id.tv_content)).getCurrentTextColor());
    }

    @Test
    public void leavingTheAppWithThePlanDialogOpenKeepsItsState() throws Exception {
        VehicleDetailActivity a = detail("101");
        page(a, 0);
        Bundle state = new Bundle();
        // Saving state with the dialog open, then writing the bundle to a parcel, throws if any
        // saved value cannot be parcelled. The test passes by not throwing.
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(a, state);
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        parcel.recycle();
    }

    @Test
    public void morePlansOfAModelWithNoPlansLeftShowsAnEmptyDialog() throws Exception {
        VehicleDetailActivity a = detail("102");
        // The plans are removed only after the detail has loaded, so the dialog opens but finds
        // none. The wait requires another dialog, shown while fetching, to have closed while the
        // plan dialog stays up with no pages.
        backend.store().table("modelPlans").removeIf(p -> p.get("modelId").getAsInt() == 102);
        tap(a.findViewById(R.id.tv_more));
        until(() -> plansDialog(a) != null && ShadowDialog.getLatestDialog() != plansDialog(a).getDialog()
                && !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(plansDialog(a).getDialog().isShowing());
        assertTrue(plansDialog(a).getChildFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void fullConfigurationBySectionAndThePictures() throws Exception {
        VehicleDetailActivity a = detail("101");
        tap(a.findViewById(R.id.ll_config));
        CarConfigActivity config = launchNext(CarConfigActivity.class);
        TabLayout tabs = config.findViewById(R.id.tab_Layout);
        // The tabs are built from the configuration response, so their count is awaited before the
        // first and third headings are checked.
        until(() -> tabs.getTabCount() == 3);
        assertEquals("基本参数", tabs.getTabAt(0).getText());
        assertEquals("车身", tabs.getTabAt(2).getText());

        // Page 0 of the detail's picture pager opens PictureActivity. That screen pages through
        // the model's three pictures and shows the model name as its title.
        tap(((ViewPager) a.findViewById(R.id.viewpager)).getChildAt(0));
        PictureActivity pictures = launchNext(PictureActivity.class);
        until(() -> text(pictures, R.id.tv_index).equals("1/3"));
        assertEquals("2019款 1.5L 自动舒适版", text(pictures, R.id.toolbar_title));
        ((ViewPager) pictures.findViewById(R.id.viewPager)).setCurrentItem(2);
        assertEquals("3/3", text(pictures, R.id.tv_index));
    }

    @Test
    public void visitAndOrderNeedLoginAndCarryTheCar() throws Exception {
        VehicleDetailActivity a = detail("101");
        // Booking a visit needs a login, but compare does not: tv_right_one opens
        // TypeCompareActivity while signed out.
        tap(a.findViewById(R.id.tv_appointment));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        tap(a.findViewById(R.id.tv_right_one));
        assertEquals(TypeCompareActivity.class.getName(), nextStarted().getComponent().getClassName());

        AppTestSupport.signIn("13800000001");
        tap(a.findViewById(R.id.tv_appointment));
        // Once signed in, the visit and order intents both carry the detail's VehicleBean, checked
        // by its model name and product id 501.
        Intent visit = nextStarted();
        assertEquals(WatchVehicleActivity.class.getName(), visit.getComponent().getClassName());
        assertEquals("2019款 1.5L 自动舒适版", ((VehicleBean) visit.getSerializableExtra("bean")).getModelName());
        tap(a.findViewById(R.id.tv_order));
        Intent order = nextStarted();
        assertEquals(ConfirmOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(Integer.valueOf(501), ((VehicleBean) order.getSerializableExtra("bean")).getProId());
    }

    @Test
    public void anOpenContractBlocksASecondOrder() throws Exception {
        AppTestSupport.signIn("13800000001");
        // An order with a contract number in the user's list counts as open, so the order tap
        // starts nothing and shows the one-order notice.
        JsonObject order = new JsonObject();
        order.addProperty("contractNo", "HT2019100001");
        backend.store().user(1).list("orders").add(order);
        VehicleDetailActivity a = detail("101");
        tap(a.findViewById(R.id.tv_order));
        assertNull(nextStarted());
        assertEquals(a.getString(R.string.notice_only_one_order_tip), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareCallAndPlanDescription() throws Exception {
        // The permissions are granted up front so the share and call taps are not stopped by a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE);
        VehicleDetailActivity a = detail("101");
        tap(a.findViewById(R.id.iv_right_one));
        // the share SDK stand-in has no board to show; it logs what it was asked to share
        String shared = ShadowLog.getLogsForTag("ShareAction").get(0).msg;
        // Only the first ShareAction log line is read, and it must contain the share link and
        // title from the detail flow data.
        assertTrue(shared, shared.contains("https://app.example/h5/share/vehicle, title=一成首付开新车"));
        tap(a.findViewById(R.id.layout_client));
        // The customer service row starts a dial intent. The plan description opens
        // WebViewActivity with its page address in the H5Bean.
        assertEquals(Intent.ACTION_DIAL, nextStarted().getAction());
        tap(a.findViewById(R.id.planDetailLL).findViewById(R.id.tv_detail));
        Intent h5 = nextStarted();
        assertEquals(WebViewActivity.class.getName(), h5.getComponent().getClassName());
        assertEquals("https://app.example/h5/plan-description", ((H5Bean) h5.getSerializableExtra("bean")).getUrl());
    }

    @Test
    public void shareWithoutAShareLinkOrADetailSharesNothing() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // With shareUrl removed from the detail flows, share is tapped on the standard detail, on
        // the customised detail, and on a detail opened with the backend stopped. None of them may
        // log a share.
        backend.store().object("detailFlows").remove("shareUrl");
        tap(detail("101").findViewById(R.id.iv_right_one));
        VehicleDetailCustomizationActivity.start(RuntimeEnvironment.getApplication(), "201");
        VehicleDetailCustomizationActivity customised = launch(VehicleDetailCustomizationActivity.class, nextStarted());
        until(() -> text(customised, R.id.tv_brand).length() > 0);
        tap(customised.findViewById(R.id.iv_right_one));

        backend.stop();
        VehicleDetailActivity.start(RuntimeEnvironment.getApplication(), "101");
        VehicleDetailActivity offline = launch(VehicleDetailActivity.class, nextStarted());
        // With the backend stopped the detail cannot load. Waiting for the latest dialog to close
        // lets the failed load end before share is tapped.
        until(() -> !ShadowDialog.getLatestDialog().isShowing());
        tap(offline.findViewById(R.id.iv_right_one));
        assertTrue(ShadowLog.getLogsForTag("ShareAction").isEmpty());
    }

    @Test
    public void anUnknownSupplierCarOpensNothingFromItsBottomBar() throws Exception {
        AppTestSupport.signIn("13800000001");
        // Model 9999 has no supplier car, so once loading ends the order, visit and favourite taps
        // must start nothing.
        SupplierSchemeActivity.startWithModel(RuntimeEnvironment.getApplication(), SupplierSchemeActivity.TYPE_CAR_DETAIL, 9999, "");
        SupplierSchemeActivity s = launch(SupplierSchemeActivity.class, nextStarted());
        until(() -> !ShadowDialog.getLatestDialog().isShowing());
        tap(s.findViewById(R.id.tv_order));
        tap(s.findViewById(R.id.tv_appointment));
        tap(s.findViewById(R.id.layout_collection));
        assertNull(nextStarted());
    }

    @Test
    public void modelWithoutAPlanIsRefused() throws Exception {
        backend.store().table("modelPlans").removeIf(p -> p.get("modelId").getAsInt() == 202);
        VehicleDetailActivity.start(RuntimeEnvironment.getApplication(), "202");
        VehicleDetailActivity a = launch(VehicleDetailActivity.class, nextStarted());
        until(a::isFinishing);
        assertEquals("暂无车辆信息！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void supplierCarShowsItsPlansAndIsFavourited() throws Exception {
        AppTestSupport.signIn("13800000001");
        // The supplier car screen lists its two plans in rv_car, and the first plan shows a
        // 36-period label.
        SupplierSchemeActivity.startWithModel(RuntimeEnvironment.getApplication(), SupplierSchemeActivity.TYPE_CAR_DETAIL, 9001, "pictures/supplier-car/sagitar.jpg");
        SupplierSchemeActivity s = launch(SupplierSchemeActivity.class, nextStarted());
        until(() -> text(s, R.id.tv_brand).length() > 0);
        assertEquals("速腾-2019款 280TSI 自动舒适型", text(s, R.id.tv_model));
        RecyclerView plans = s.findViewById(R.id.rv_car);
        until(() -> plans.getChildCount() == 2);
        assertEquals("36期", text(plans.getChildAt(0), R.id.period_text));

        tap(s.findViewById(R.id.layout_collection));
        until(() -> drawableOf(s, R.id.iv_favourite) == R.drawable.ic_collect_select);
        // A supplier car's favourite is stored by vehicleModelDetlId rather than modelId, and the
        // visit intent carries the same id, 9001.
        assertEquals("9001", backend.store().user(1).list("favorites").get(0).get("vehicleModelDetlId").getAsString());
        tap(s.findViewById(R.id.tv_appointment));
        assertEquals(9001, ((VehicleBean) nextStarted().getSerializableExtra("bean")).getModelDetlId());
    }

    @Test
    public void supplierAddsPackagesPerPeriodAndTheyGoBackToTheCaller() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SupplierSchemeActivity.class);
        // Package-selection mode with an empty list makes the first fragment the package list,
        // whose ll_add opens the period dialog.
        intent.putExtra("type", SupplierSchemeActivity.TYPE_SELECT_PACKAGE);
        intent.putExtra("list", new ArrayList<TraditionBean>());
        SupplierSchemeActivity s = launch(SupplierSchemeActivity.class, intent);
        Fragment packages = s.getSupportFragmentManager().getFragments().get(0);
        tap(packages.getView().findViewById(R.id.ll_add));
        Dialog periods = ShadowDialog.getLatestDialog();
        RecyclerView rows = periods.findViewById(R.id.rv_period);
        // The third period row is 36. Choosing it starts AddSchemeActivity for a result with
        // period 36.
        assertEquals("36期", text(rows.getChildAt(2), R.id.tv_period));
        tap(rows.getChildAt(2));
        Intent addIntent = shadowOf(s).getNextStartedActivityForResult().intent;
        assertEquals(36, addIntent.getIntExtra("period", 0));

        AddSchemeActivity add = launch(AddSchemeActivity.class, addIntent);
        // A new scheme row needs both the down payment and the monthly payment. With the monthly
        // payment empty, save toasts and the screen stays open.
        tap(add.findViewById(R.id.ll_add));
        View row = ((RecyclerView) add.findViewById(R.id.rv_scheme)).getChildAt(0);
        ((EditText) row.findViewById(R.id.et_first)).setText("30000");
        tap(add.findViewById(R.id.toolbar_right));
        assertFalse(add.isFinishing());
        assertEquals("月供不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) row.findViewById(R.id.et_month)).setText("3200");
        tap(add.findViewById(R.id.toolbar_right));
        assertTrue(add.isFinishing());

        ShadowActivity added = shadowOf(add);
        // The added scheme is handed back to the scheme screen. Its toolbar save then returns one
        // TraditionBean for period 36, monthly payment 3200 and plan type 1.
        shadowOf(s).receiveResult(addIntent, added.getResultCode(), added.getResultIntent());
        tap(s.findViewById(R.id.tv_right));
        assertEquals(Activity.RESULT_OK, shadowOf(s).getResultCode());
        List<TraditionBean> saved = (List<TraditionBean>) shadowOf(s).getResultIntent().getSerializableExtra("list");
        assertEquals(1, saved.size());
        assertEquals("36", saved.get(0).getPeroid());
        assertEquals("3200", saved.get(0).getMonthPay());
        assertEquals(1, saved.get(0).getPlanType());
    }
}

/*
 * Robolectric tests that drive the car-selection tab of MainActivity, and the screens it opens,
 * against the backend server from AppTestSupport; each test edits that server's in-memory tables
 * first. setUp installs an Rx scheduling hook that counts unfinished work in PENDING. settle()
 * then runs the main looper until that count stays at zero, so assertions see completed responses.
 * Most tests get the tab through openTab(), act by clicking views or by tapping visible text, and
 * then read the adapter's model ids (shown), the filter chips, or the visible TextView texts.
 * openTab stores the launched MainActivity in main, which later steps use as a context and for
 * bottom-bar clicks.
 */
package com.privilio.yza.easytotravel;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.jess.arms.utils.ArmsUtils;
import com.privilio.yza.easytotravel.app.EcarApplication;
import com.privilio.yza.easytotravel.app.utils.SpHelper;
import com.privilio.yza.easytotravel.mvp.model.api2.VehicleApi;
import com.privilio.yza.easytotravel.mvp.model.db.dao.VehicleDao;
import com.privilio.yza.easytotravel.mvp.model.entity.PayPlanCompareBean;
import com.privilio.yza.easytotravel.mvp.model.entity.VehicleBean;
import com.privilio.yza.easytotravel.mvp.model.event.ChooseCityEvent;
import com.privilio.yza.easytotravel.mvp.model.event.SwitchEvent;
import com.privilio.yza.easytotravel.mvp.ui.activity.*;
import com.privilio.yza.easytotravel.mvp.ui.fragment.InstalmentFragment;
import com.privilio.yza.easytotravel.mvp.ui.fragment.OneXFragment;
import com.privilio.yza.easytotravel.mvp.ui.fragment.SelectCarFragment;

import backend.BackendServer;
import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import razerdp.basepopup.BasePopupWindow;

import static com.privilio.yza.easytotravel.AppTestSupport.idle;
import static com.privilio.yza.easytotravel.AppTestSupport.launch;
import static com.privilio.yza.easytotravel.AppTestSupport.nextStarted;
import static com.privilio.yza.easytotravel.AppTestSupport.started;
import static com.privilio.yza.easytotravel.AppTestSupport.text;
import static com.privilio.yza.easytotravel.AppTestSupport.touch;
import static org.junit.Assert.*;

/** The select-car tab: list and filters, opening a car, customising, favourites, footprints, compare. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class SelectCarTest {

    /** Rx work scheduled and not yet finished, so that settle() knows when requests are done. */
    private static final AtomicInteger PENDING = new AtomicInteger();
    /**
     * A fresh server for each test, stopped in tearDown; tests add and remove rows in its store
     * tables before or during a run, and one test stops it early to force a failed request.
     */
    private BackendServer backend;
    /**
     * Set by openTab(); it stays null in tests that launch an activity directly, such as the
     * pay-plan tests.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // Singletons are reset before the server starts, so no state from a previous test's
        // application reaches this one.
        AppTestSupport.resetSingletons();
        // The city in use is kept in statics that outlive a test's application.
        EcarApplication.setChannel(null);
        EcarApplication.setDeviceToken(null);
        backend = AppTestSupport.startBackend();
        // With isFirst false, the app starts as a returning user and skips its first-run path, so
        // MainActivity is reached directly.
        SpHelper.getInstance().putBoolean("isFirst", false);
        // Every Runnable that Rx schedules is wrapped: the counter goes up when the work is handed
        // over and down only when it has run. A request and its answer therefore keep PENDING
        // above zero until both are done.
        RxJavaPlugins.setScheduleHandler(work -> {
            PENDING.incrementAndGet();
            return () -> {
                // The decrement sits in finally, so work that throws still releases its count and
                // settle() cannot wait for it forever.
                try { work.run(); } finally { PENDING.decrementAndGet(); }
            };
        });
    }

    @After
    public void tearDown() {
        // Removing the hook keeps later tests in the same JVM from counting into a static they
        // never reset.
        RxJavaPlugins.reset();
        // Work that was scheduled but never run leaves the static count above zero; zeroing it
        // keeps the next test's settle() from waiting on it.
        PENDING.set(0);
        backend.stop();
    }

    @Test
    public void listLoadsPageByPageAndPullToRefreshStartsOver() {
        // Copies of the first five rows with model ids 900 to 904 bring the unfiltered list from 8
        // to 13 rows. The first page shows 10, and scrolling to the end must load the remaining 3.
        for (int i = 0; i < 5; i++) {
            JsonObject copy = backend.store().table("vehicles").get(i).deepCopy();
            copy.addProperty("modelId", 900 + i);
            backend.store().table("vehicles").add(copy);
        }
        SelectCarFragment tab = openTab();
        assertEquals(10, shown(tab).size());
        RecyclerView list = tab.getView().findViewById(R.id.rv_car);
        // Scrolling to the last adapter item is what triggers the load-more request for the next
        // page.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
        assertEquals(13, shown(tab).size());

        // After the first row is removed, a refresh must reload from page one rather than append:
        // 12 rows, now headed by 102.
        backend.store().table("vehicles").remove(0);
        tab.onRefresh();
        settle();
        List<Integer> again = shown(tab);
        assertEquals(12, again.size());
        assertEquals(102, (int) again.get(0));
    }

    @Test
    public void slideDownFiltersNarrowTheListAndResetClearsThem() throws Exception {
        SelectCarFragment tab = openTab();
        View root = tab.getView();
        root.findViewById(R.id.ll_brand).performClick();
        // Picking a brand in the brand popup narrows the list to that brand's models, here 201 and
        // 202.
        tap(popup(tab, "brandPopup"), "丰田");
        settle();
        assertEquals(Arrays.asList(201, 202), shown(tab));

        root.findViewById(R.id.ll_local).performClick();
        View local = popup(tab, "localPopup");
        // The region popup has a province list and a city list; idle(1) lets the city list fill
        // from the province pick before a city is tapped.
        tap(local.findViewById(R.id.rv_province), "上海市");
        idle(1);
        tap(local.findViewById(R.id.rv_city), "上海市");
        settle();
        assertEquals(Arrays.asList(201), shown(tab));
        assertEquals(Arrays.asList("品牌:丰田", "地区:上海市"), chips(tab));

        // Tapping a chip removes that one filter, so only the region filter stays and the list
        // widens to five models.
        tap(root.findViewById(R.id.rv_condition), "品牌:丰田");
        settle();
        assertEquals(Arrays.asList(101, 201, 301, 401, 501), shown(tab));

        root.findViewById(R.id.ll_price).performClick();
        View price = popup(tab, "pricePopup");
        // Confirming the price popup with nothing ticked only shows a toast; the list is not
        // reloaded.
        tap(price, "确定");
        assertEquals("请至少选择一个条件", ShadowToast.getTextOfLatestToast());
        tap(price, "2-3万");
        tap(price, "2000-3000元");
        tap(price, "确定");
        settle();
        assertEquals(Arrays.asList(201, 301, 501), shown(tab));
        assertEquals(Arrays.asList("地区:上海市", "首付:2-3万", "月供:2000-3000元"), chips(tab));

        // Reset drops every filter: all 8 models come back and the chip row is hidden.
        root.findViewById(R.id.ll_reset).performClick();
        settle();
        assertEquals(8, shown(tab).size());
        assertEquals(View.GONE, root.findViewById(R.id.ll_condition).getVisibility());
    }

    @Test
    public void locatedCityReloadsTheListWhileAPickedCityOnlyRelabelsIt() {
        SelectCarFragment tab = openTab();
        // A located city (true) relabels the tab and reloads the list for that city.
        EventBus.getDefault().post(new ChooseCityEvent(true, "上海市", "上海市"));
        settle();
        assertEquals("上海市", text(tab.getView(), R.id.tv_location));
        assertEquals(Arrays.asList(101, 201, 301, 401, 501), shown(tab));

        // A picked city (false) only changes the label; the list keeps the earlier result until
        // the refresh below reloads it for the new city.
        EventBus.getDefault().post(new ChooseCityEvent(false, "深圳市", "广东省"));
        settle();
        assertEquals("深圳市", text(tab.getView(), R.id.tv_location));
        assertEquals(Arrays.asList(101, 201, 301, 401, 501), shown(tab));
        tab.onRefresh();
        settle();
        assertEquals(Arrays.asList(101, 102, 201, 301, 501, 103), shown(tab));
    }

    @Test
    public void tapOpensTheDetailOrForASupplierCarItsPlans() {
        // A copy of row 1 with source 1 and modelDetlId 9001, put at the top, is a supplier car.
        // Tapping it opens the plans screen with 9001 as its modelId, while a normal row opens the
        // detail with its model id as a string cmId.
        JsonObject supplierCar = backend.store().table("vehicles").get(1).deepCopy();
        supplierCar.addProperty("modelDetlId", 9001);
        supplierCar.addProperty("source", 1);
        backend.store().table("vehicles").add(0, supplierCar);
        SelectCarFragment tab = openTab();
        RecyclerView list = tab.getView().findViewById(R.id.rv_car);

        list.getChildAt(0).performClick();
        Intent scheme = started(SupplierSchemeActivity.class);
        assertEquals(9001, scheme.getIntExtra("modelId", 0));

        list.getChildAt(1).performClick();
        assertEquals("101", started(VehicleDetailActivity.class).getStringExtra("cmId"));
    }

    @Test
    public void customisePicksBrandSeriesAndModelThenOpensItsDetail() throws Exception {
        SelectCarFragment tab = openTab();
        tab.getView().findViewById(R.id.ll_brand).performClick();
        // The brand popup's last entry also opens the customisation picker, checked here before
        // the list footer is used.
        tap(popup(tab, "brandPopup"), "更多车型");
        started(CustomizationVehicleActivity.class);
        RecyclerView list = tab.getView().findViewById(R.id.rv_car);
        // The customise entry is the list's footer, so the list is scrolled to the end and settled
        // before it can be tapped.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
        tap(list, "没有找到想要的车？点击定制车辆");
        Intent picker = started(CustomizationVehicleActivity.class);

        CustomizationVehicleActivity pick = launch(CustomizationVehicleActivity.class, picker);
        settle();
        View content = pick.findViewById(R.id.content_view);
        assertEquals(Arrays.asList("本田", "别克", "大众", "丰田", "日产"), texts(content, R.id.content_text));
        tap(content, "大众");
        settle();
        assertEquals(Arrays.asList("朗逸", "速腾"), texts(content, R.id.content_name_text));
        // Back from the series level returns to the brand level, so the brand has to be tapped
        // again before a series is picked.
        pick.onBackPressed();
        settle();
        tap(content, "大众");
        settle();
        tap(content, "朗逸");
        settle();
        assertEquals(Arrays.asList("2019款 1.5L 自动舒适版", "2019款 1.5L 手动风尚版"), texts(content, R.id.car_model_name_text));
        tap(content, "2019款 1.5L 手动风尚版");
        Intent detail = started(VehicleDetailCustomizationActivity.class);
        assertEquals("103", detail.getStringExtra(""));
        // Choosing a model both starts the customised detail and finishes the picker.
        assertTrue(pick.isFinishing());

        Activity shown = launch(VehicleDetailCustomizationActivity.class, detail);
        settle();
        assertNotNull(find(shown.getWindow().getDecorView(), "大众 2019款 1.5L 手动风尚版"));
    }

    @Test
    public void favouritesNeedLoginThenListAndRemove() {
        SelectCarFragment tab = openTab();
        // Without a signed-in user, the favourites icon opens the login screen instead.
        tab.getView().findViewById(R.id.favourite_image).performClick();
        started(LoginActivity.class);

        AppTestSupport.signIn("13800000001");
        tab.getView().findViewById(R.id.favourite_image).performClick();
        Intent open = started(CollectionActivity.class);
        CollectionActivity favourites = launch(CollectionActivity.class, open);
        settle();
        RecyclerView list = favourites.findViewById(R.id.recycler_view);
        assertEquals(Arrays.asList("2019款 1.2T S-CVT GL", "2019款 220TURBO CVT 劲动版"), texts(list, R.id.tv_model_name));

        // A long press asks for confirmation; after it, the server's favourites for user 1 drop
        // from 2 to 1 and the list shows only the other model.
        list.getChildAt(0).performLongClick();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        settle();
        assertEquals(1, backend.store().user(1).list("favorites").size());
        assertEquals(Arrays.asList("2019款 220TURBO CVT 劲动版"), texts(list, R.id.tv_model_name));
    }

    @Test
    public void footprintsNeedLoginKeepTheLastViewedCarsFirstAndOpenThem() {
        SelectCarFragment tab = openTab();
        tab.getView().findViewById(R.id.iv_trail).performClick();
        started(LoginActivity.class);
        // Lets the login screen's start finish before signing in, so it does not mix with the
        // screens started below.
        idle(1);

        AppTestSupport.signIn("13800000001");
        // Opening the detail of car 501 and then the plans of supplier car 9001 as the signed-in
        // user records two footprints.
        launch(VehicleDetailActivity.class, new Intent().putExtra("cmId", "501"));
        settle();
        SupplierSchemeActivity.startWithModel(main, SupplierSchemeActivity.TYPE_CAR_DETAIL, 9001, "");
        // startWithModel only starts an intent; the next started intent is taken and launched so
        // the plans screen really loads.
        launch(SupplierSchemeActivity.class, nextStarted());
        settle();
        // Discards the intents those screens started, so the started() check below sees the
        // footprint screen.
        drain();
        tab.getView().findViewById(R.id.iv_trail).performClick();
        Intent open = started(FootTrackActivity.class);
        FootTrackActivity footprints = launch(FootTrackActivity.class, open);
        settle();
        RecyclerView list = footprints.findViewById(R.id.foot_track_recycler);
        // The newest footprint is first. Row 0 is the supplier car opened last and leads back to
        // its plans, and row 1 is car 501 and leads to its detail, as the clicks below check.
        assertEquals(Arrays.asList("2019款 280TSI 自动舒适型", "2019款 1.6XL CVT 豪华版", "2019款 280TSI 自动舒适型"),
                texts(list, R.id.tv_type));
        drain();
        list.getChildAt(0).performClick();
        assertEquals(9001, started(SupplierSchemeActivity.class).getIntExtra("modelId", 0));
        idle(1);
        list.getChildAt(1).performClick();
        assertEquals("501", started(VehicleDetailActivity.class).getStringExtra("cmId"));
    }

    @Test
    public void compareListKeepsTheTickedCarsDeletesOneAndAddGoesBackToTheTab() {
        SelectCarFragment tab = openTab();
        // Ticking the compare icon on the first and third cards stores two models in the local
        // VehicleDao table.
        addToCompare(tab, 0, 2);
        assertEquals(2, VehicleDao.queryAll().size());
        // Switching to the mine tab hides the car tab, so the later check that the add button
        // shows it again means something.
        main.findViewById(R.id.mine_pager_ll).performClick();
        idle(1);

        tab.getView().findViewById(R.id.iv_compare).performClick();
        TypeCompareActivity compareList = launch(TypeCompareActivity.class, started(TypeCompareActivity.class));
        RecyclerView list = compareList.findViewById(R.id.rv_compare);
        assertEquals(Arrays.asList("大众-朗逸", "丰田-卡罗拉"), texts(list, R.id.tv_brand));
        // No row is ticked in the compare list yet, so the compare button only shows a toast and
        // starts nothing.
        compareList.findViewById(R.id.btn_compare).performClick();
        assertEquals("请选择两台车进行对比", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        list.getChildAt(0).performLongClick();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        idle(1);
        // Deleting row 0 removes 101 from the local table and leaves 201.
        assertEquals(201, VehicleDao.queryAll().get(0).getModelId());
        assertEquals(1, VehicleDao.queryAll().size());
        assertEquals(Arrays.asList("丰田-卡罗拉"), texts(list, R.id.tv_brand));

        // The add button finishes the compare list and brings the car tab back into view.
        compareList.findViewById(R.id.tv_right).performClick();
        idle(1);
        assertTrue(compareList.isFinishing());
        assertFalse(tab.isHidden());
    }

    /** Two models picked from the car tab and compared side by side. */
    private CompareActivity openCompare() {
        SelectCarFragment tab = openTab();
        addToCompare(tab, 0, 2);
        TypeCompareActivity compareList = launch(TypeCompareActivity.class, new Intent());
        // Clicking each of the two rows ticks it; idle(1) lets each tick be applied before the
        // next.
        for (int row = 0; row < 2; row++) {
            ((RecyclerView) compareList.findViewById(R.id.rv_compare)).getChildAt(row).performClick();
            idle(1);
        }
        // Discards intents started so far, so the compare button's intent is the one launched
        // next.
        drain();
        compareList.findViewById(R.id.btn_compare).performClick();
        CompareActivity compare = launch(CompareActivity.class, started(CompareActivity.class));
        settle();
        return compare;
    }

    @Test
    public void compareShowsTwoModelsSideBySideByGroupAndLeadsToTheirPlans() {
        CompareActivity compare = openCompare();
        View screen = compare.getWindow().getDecorView();
        assertEquals("指导价:12.98万", text(screen, R.id.tv_b_guide));
        RecyclerView groups = compare.findViewById(R.id.recycler_view_group);
        assertEquals(Arrays.asList("购车方案", "基本参数", "发动机", "车身"), texts(groups, R.id.tv_content));
        assertEquals("上汽大众", rowValue(screen, "厂商", R.id.tv_apay));
        assertEquals("一汽丰田", rowValue(screen, "厂商", R.id.tv_bpay));
        // The tail-payment row stays out of the table until the group is expanded.
        assertNull(find(screen, "尾款(万)"));
        compare.findViewById(R.id.iv_expanding).performClick();
        idle(1);
        assertEquals("3.6", rowValue(screen, "尾款(万)", R.id.tv_apay));

        drain();
        tap(screen, "更多");
        Intent plans = started(PayPlanActivity.class);
        // The plans screen gets both model ids, in compare order and joined by a comma.
        assertEquals("101,201", plans.getStringExtra("modelIds"));
    }

    @Test
    public void eachVisitFromTheComparisonShowsTheCarsFirstPayment() {
        CompareActivity compare = openCompare();
        drain();
        // Two visits in a row check that the second booking screen still shows the same first
        // payment of 1.80万.
        for (int visit = 0; visit < 2; visit++) {
            compare.findViewById(R.id.tv_font).performClick();
            WatchVehicleActivity booking = launch(WatchVehicleActivity.class, started(WatchVehicleActivity.class));
            assertEquals("首付：1.80万", text(booking, R.id.tv_down_pay));
        }
    }

    @Test
    public void payPlansShowBothModelsAtTheChosenRatioAndTerm() {
        // Launched directly with two model ids, without going through the tab.
        PayPlanActivity plans = launch(PayPlanActivity.class, new Intent().putExtra("modelIds", "101,201"));
        settle();
        View instalment = fragment(plans, InstalmentFragment.class), oneX = fragment(plans, OneXFragment.class);
        assertEquals(Arrays.asList("大众", "丰田"), Arrays.asList(text(instalment, R.id.tv_a_car_brand), text(instalment, R.id.tv_b_car_brand)));
        RecyclerView ratios = instalment.findViewById(R.id.recycler_first_pay), terms = instalment.findViewById(R.id.recycler_num);
        assertEquals(Arrays.asList("15%", "30%"), texts(ratios, R.id.tv_content));
        assertEquals(Arrays.asList("24期", "36期", "36期"), texts(terms, R.id.tv_content));
        // The row holds first, monthly and tail payment for car A, then for car B; the first term
        // has no tail payment, so it shows "--".
        assertEquals(Arrays.asList("18000元", "3650元", "--", "20000元", "3920元", "--"), prices(instalment));

        // Only the term changes, so the first payments stay at 18000 and 20000 while the monthly
        // payments drop and the tail payments appear.
        touch(terms.getChildAt(1), terms);
        assertEquals(Arrays.asList("18000元", "2380元", "36000元", "20000元", "2560元", "39000元"), prices(instalment));
        // The second ratio offers a single 36-period term, and its first payments rise to 36270
        // and 38940.
        touch(ratios.getChildAt(1), ratios);
        assertEquals(Arrays.asList("36期"), texts(terms, R.id.tv_content));
        assertEquals(Arrays.asList("36270元", "2450元", "--", "38940元", "2630元", "--"), prices(instalment));

        RecyclerView oneXRatios = oneX.findViewById(R.id.recycler_first_pay);
        assertEquals(Arrays.asList("10%", "20%"), texts(oneXRatios, R.id.tv_content));
        assertEquals(Arrays.asList("12090元", "2680元", "96000元", "12980元", "2870元", "103000元"), prices(oneX));
        // In the other plan tab, the second ratio doubles the first payments, 12090 to 24180 and
        // 12980 to 25960, and lowers the monthly and tail payments.
        touch(oneXRatios.getChildAt(1), oneXRatios);
        assertEquals(Arrays.asList("24180元", "2290元", "84000元", "25960元", "2460元", "90000元"), prices(oneX));
    }

    @Test
    public void newPayPlansAfterAnotherRatioShowTheFirstRatiosTerms() {
        PayPlanActivity plans = launch(PayPlanActivity.class, new Intent().putExtra("modelIds", "101,201"));
        settle();
        View instalment = fragment(plans, InstalmentFragment.class);
        RecyclerView ratios = instalment.findViewById(R.id.recycler_first_pay), terms = instalment.findViewById(R.id.recycler_num);
        touch(ratios.getChildAt(1), ratios);
        // The same compare data is fetched again through the app's Retrofit service and handed to
        // the instalment fragment while the second ratio is selected. Its terms and prices must
        // return to those of the first ratio.
        PayPlanCompareBean again = ArmsUtils.obtainAppComponentFromContext(plans).repositoryManager()
                .obtainRetrofitService(VehicleApi.class).getPayPlanCompare("101,201").blockingFirst().getData();
        ((InstalmentFragment) plans.getSupportFragmentManager().getFragments().stream()
                .filter(InstalmentFragment.class::isInstance).findFirst().get()).setData(again);
        idle(1);
        assertEquals(Arrays.asList("24期", "36期", "36期"), texts(terms, R.id.tv_content));
        assertEquals(Arrays.asList("18000元", "3650元", "--", "20000元", "3920元", "--"), prices(instalment));
    }

    @Test
    public void switchEventFromElsewhereShowsTheTabFilteredByThatBrandOrSeriesUntilTheChipIsRemoved() {
        SelectCarFragment tab = openTab();
        // Moving to the home tab first checks that the event itself brings the car tab back into
        // view.
        main.findViewById(R.id.home_page_ll).performClick();
        idle(1);
        // A brand event gives a chip with the 品牌 prefix and filters to that brand, here 501.
        EventBus.getDefault().post(new SwitchEvent(2, 5, "日产"));
        settle();
        assertFalse(tab.isHidden());
        assertEquals(Arrays.asList("品牌:日产"), chips(tab));
        assertEquals(Arrays.asList(501), shown(tab));

        // A series event replaces the brand chip with the bare series name and filters to 101 and
        // 103; removing that chip restores all 8.
        EventBus.getDefault().post(new SwitchEvent(3, 11, "朗逸"));
        settle();
        assertEquals(Arrays.asList("朗逸"), chips(tab));
        assertEquals(Arrays.asList(101, 103), shown(tab));
        tap(tab.getView().findViewById(R.id.rv_condition), "朗逸");
        settle();
        assertEquals(8, shown(tab).size());
    }

    @Test
    public void aSearchWithNoResultShowsTheEmptyPageAndAFailedOneTheErrorPage() throws Exception {
        SelectCarFragment tab = openTab();
        tab.getView().findViewById(R.id.ll_price).performClick();
        View price = popup(tab, "pricePopup");
        // The lowest price band matches no car, so the list is empty and the empty page shows.
        tap(price, "5万以下");
        tap(price, "确定");
        settle();
        assertTrue(shown(tab).isEmpty());
        assertNotNull(find(tab.getView(), "没有找到符合条件的车辆"));

        // With the server stopped, the refresh fails and the error page replaces the empty page.
        backend.stop();
        tab.onRefresh();
        settle();
        assertNotNull(find(tab.getView(), "加载失败，请重试"));
        assertNull(find(tab.getView(), "没有找到符合条件的车辆"));
    }

    private SelectCarFragment openTab() {
        main = launch(MainActivity.class, new Intent());
        main.findViewById(R.id.choose_car_pager_ll).performClick();
        settle();
        // Discards the intents MainActivity starts on launch, so each test's started() checks see
        // only what the test triggers.
        drain();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SelectCarFragment) {
                return (SelectCarFragment) f;
            }
        }
        // Reached only if the tab click did not add the fragment.
        throw new AssertionError("no select-car tab");
    }

    /** Runs the main looper until no scheduled Rx work (requests and their answers) is left. */
    private static void settle() {
        // Ends after three rounds in a row with no pending Rx work, or after 300 rounds. At 10 ms
        // of sleep each, waiting is capped at about three seconds even if work never finishes.
        for (int quiet = 0, round = 0; quiet < 3 && round < 300; round++) {
            idle(0);
            quiet = PENDING.get() == 0 ? quiet + 1 : 0;
            // The sleep gives work handed to background threads time to run and bump or drop the
            // count between looper passes.
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        idle(1);
    }

    /** Forgets the activities started so far (the main screen's permission requests, ...). */
    private static void drain() {
        // Idles between takes, so an activity started by the looper work just run is also
        // discarded.
        while (nextStarted() != null) {
            idle(0);
        }
    }

    private static View fragment(PayPlanActivity plans, Class<? extends Fragment> cls) {
        // get() throws if the activity has no fragment of that class.
        return plans.getSupportFragmentManager().getFragments().stream().filter(cls::isInstance).findFirst().get().getView();
    }

    /** First, month and last pay of car A, then of car B, as the plan tab shows them. */
    private static List<String> prices(View tab) {
        // The order matches the expected lists in the plan tests: A first, A monthly, A tail, then
        // the same for B.
        return Arrays.stream(new int[]{R.id.tv_a_first_pay, R.id.tv_a_month_pay, R.id.tv_a_last_pay,
                R.id.tv_b_first_pay, R.id.tv_b_month_pay, R.id.tv_b_last_pay}).mapToObj(id -> text(tab, id)).collect(Collectors.toList());
    }

    /**
     * Reads the adapter data rather than the views, so rows scrolled off screen or not yet bound
     * still count.
     */
    private static List<Integer> shown(SelectCarFragment tab) {
        RecyclerView list = tab.getView().findViewById(R.id.rv_car);
        return ((BaseQuickAdapter<VehicleBean, ?>) list.getAdapter()).getData().stream()
                .map(VehicleBean::getModelId).collect(Collectors.toList());
    }

    private static List<String> chips(SelectCarFragment tab) {
        return texts(tab.getView().findViewById(R.id.rv_condition), R.id.tv_content);
    }

    /**
     * Card numbers are positions among the list's attached child views, not adapter positions, so
     * only cards on screen can be picked.
     */
    private static void addToCompare(SelectCarFragment tab, int... cards) {
        RecyclerView list = tab.getView().findViewById(R.id.rv_car);
        for (int card : cards) {
            list.getChildAt(card).findViewById(R.id.iv_compare).performClick();
        }
        idle(1);
    }

    /** The content of a slide-down popup of the tab, once it is showing. */
    private static View popup(SelectCarFragment tab, String field) {
        idle(1);
        // Reads the tab's private popup field by name; the popup must already be showing after the
        // click that opened it.
        BasePopupWindow popup = (BasePopupWindow) AppTestSupport.field(tab, field);
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

    /**
     * Depth-first in child order, so texts come out in layout order. A view that is not VISIBLE is
     * skipped together with all its children.
     */
    private static List<TextView> shownTexts(View v, List<TextView> out) {
        if (v.getVisibility() == View.VISIBLE && v instanceof TextView) {
            out.add((TextView) v);
        } else if (v.getVisibility() == View.VISIBLE && v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                shownTexts(((ViewGroup) v).getChildAt(i), out);
            }
        }
        return out;
    }

    private static List<String> texts(View root, int id) {
        // Matches by view id among visible TextViews only, so hidden rows or collapsed groups
        // leave no entry.
        return shownTexts(root, new ArrayList<>()).stream().filter(t -> t.getId() == id)
                .map(t -> t.getText().toString()).collect(Collectors.toList());
    }

    /**
     * The first visible TextView whose text equals the string exactly, or null if there is none.
     */
    private static TextView find(View root, String text) {
        return shownTexts(root, new ArrayList<>()).stream()
                .filter(t -> text.equals(t.getText().toString())).findFirst().orElse(null);
    }

    /** Taps the text as a user does: the nearest view around it that takes clicks. */
    private static void tap(View root, String text) {
        View v = find(root, text);
        assertNotNull("not shown: " + text, v);
        // Climbs the parents until one has a click listener, such as a list row around its label.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** In the compare table, the value in the column of the row labelled so. */
    private static String rowValue(View screen, String label, int column) {
        // The label's parent is the table row, and the column id picks that row's cell for car A
        // or car B.
        return text((View) find(screen, label).getParent(), column);
    }
}

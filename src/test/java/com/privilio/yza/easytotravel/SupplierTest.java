/*
 * Tests the supplier's screens under Robolectric, with the supplier account signed in and a local
 * backend whose store the tests read and change directly. Activities are launched by hand from the
 * intents they record. For a screen started for a result, returnResult delivers the finished
 * screen's result code and intent back to the screen that asked. Helpers find rows by their shown
 * text, list row texts in order, and wait with until() for server data before asserting. Several
 * tests read the backend's tables after a save.
 */
package com.privilio.yza.easytotravel;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.privilio.yza.easytotravel.app.utils.SpHelper;
import com.privilio.yza.easytotravel.mvp.model.entity.SupplierAccountBean;
import com.privilio.yza.easytotravel.mvp.model.entity.UploadPicBean;
import com.privilio.yza.easytotravel.mvp.ui.activity.AddCarActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.CarManageActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.MainActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.SelectBrandActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.SupplierAccountActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.SupplierSchemeActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.UploadCarPicActivity;
import com.privilio.yza.easytotravel.mvp.ui.widget.SwitchView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;


import backend.BackendServer;
import razerdp.basepopup.BasePopupWindow;

import static com.privilio.yza.easytotravel.AppTestSupport.idle;
import static com.privilio.yza.easytotravel.AppTestSupport.launch;
import static com.privilio.yza.easytotravel.AppTestSupport.nextStarted;
import static com.privilio.yza.easytotravel.AppTestSupport.started;
import static com.privilio.yza.easytotravel.AppTestSupport.text;
import static com.privilio.yza.easytotravel.AppTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The supplier's business centre: its tab, the account, the car list, adding and editing a car. */
@RunWith(RobolectricTestRunner.class)
public class SupplierTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.resetSingletons();
        backend = AppTestSupport.startBackend();
        // Every test here starts past the first-launch flow and signed in as the supplier, so each
        // screen loads that supplier's data from the backend.
        SpHelper.getInstance().putBoolean("isFirst", false);
        AppTestSupport.signIn("13900000002");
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

    private static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    /** Hands the finished screen's result back to the screen that started it. */
    private static void returnResult(Activity from, Intent request, Activity finished) {
        // The finished screen must already be finishing before its result is read. The result is
        // then delivered to from through its shadow as if the system had returned it, and the idle
        // lets the caller's result handling run.
        ShadowActivity done = shadowOf(finished);
        assertTrue(finished.isFinishing());
        shadowOf(from).receiveResult(request, done.getResultCode(), done.getResultIntent());
        idle(1);
    }

    /** The cars the list holds. */
    private static List<?> cars(CarManageActivity a) {
        // Reads the adapter's data rather than the attached views, so the count includes cars that
        // are loaded but not laid out, as the paging test needs.
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) carList(a).getAdapter()).getData();
    }

    /** The texts of the rows' views with this id, in list order (the load-more footer left out). */
    private static List<String> rows(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        // Only the children the RecyclerView currently has attached are walked, so rows scrolled
        // out of view are not in the result.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(id) != null) {
                out.add(text(list.getChildAt(i), id));
            }
        }
        return out;
    }

    private static RecyclerView carList(CarManageActivity a) {
        return a.findViewById(R.id.rv_car);
    }

    private CarManageActivity carManage() throws InterruptedException {
        CarManageActivity a = launch(CarManageActivity.class, new Intent());
        // The car list loads from the backend asynchronously, so the screen is returned only once
        // at least one row is attached.
        until(() -> carList(a).getChildCount() > 0);
        return a;
    }

    /** The row of SelectBrandActivity's list with this text, tapped, and the pick handed back. */
    private static void pick(AddCarActivity add, int id, String name) throws InterruptedException {
        tap(add, id);
        // The field starts SelectBrandActivity for a result. The same request intent is used both
        // to launch the picker and, through returnResult, to route the pick back to the form.
        Intent request = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(SelectBrandActivity.class.getName(), request.getComponent().getClassName());
        SelectBrandActivity select = launch(SelectBrandActivity.class, request);
        RecyclerView list = select.findViewById(R.id.recycler_view);
        // The picker's options come from the server, so its rows must exist before one is looked
        // up by name.
        until(() -> list.getChildCount() > 0);
        tap(row(list, name));
        returnResult(add, request, select);
    }

    /** The row of the list that shows this text. */
    private static View row(RecyclerView list, String text) {
        // The first attached row whose subtree shows the text is returned. A missing row fails the
        // test with an AssertionError naming the text.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** The shown text view with exactly this text under v, or null. */
    private static TextView find(View v, String text) {
        // A match needs the exact whole text on a view that is shown, so hidden views carrying the
        // same text are passed over. The search is depth-first and stops at the first hit.
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) {
            return (TextView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    @Test
    public void businessCentreTabShowsTheSupplierAndOpensItsEntries() throws Exception {
        MainActivity main = launch(MainActivity.class, new Intent());
        // Drains the activity starts MainActivity makes by itself, so the started(...) checks
        // below see only the starts caused by the taps.
        while (nextStarted() != null) {
            // the main screen's own starts
        }
        tap(main, R.id.mine_pager_ll);
        // The business centre tab loads the supplier from the server, and the wait ends when the
        // company name appears.
        until(() -> text(main, R.id.tv_name).equals("广州好车贸易有限公司"));

        tap(main, R.id.ll_car_manage);
        started(CarManageActivity.class);
        tap(main, R.id.ll_add_car);
        // The add-car entry must open AddCarActivity in add mode. The default of 0 means a missing
        // type extra fails the check.
        assertEquals(AddCarActivity.TYPE_ADD, started(AddCarActivity.class).getIntExtra("type", 0));
        tap(main, R.id.ll_account_info);
        // The account entry passes the supplier it already loaded as the serializable account_data
        // extra, and the name on it is checked.
        SupplierAccountBean account = (SupplierAccountBean) started(SupplierAccountActivity.class)
                .getSerializableExtra("account_data");
        assertEquals("广州好车贸易有限公司", account.getName());
    }

    @Test
    public void accountShowsTheSuppliersDetailsLoadedFromTheServer() throws Exception {
        SupplierAccountActivity a = launch(SupplierAccountActivity.class, new Intent());
        until(() -> text(a, R.id.tv_company_name).equals("广州好车贸易有限公司"));
        assertEquals("13900000002", text(a, R.id.tv_account));
        assertEquals("广州市天河区天河路200号", text(a, R.id.tv_business_detail));
    }

    @Test
    public void carListShowsTheSuppliersCarsAndFiltersByBrand() throws Exception {
        CarManageActivity a = carManage();
        // The store starts with two cars for this supplier. Both rows are checked in list order
        // along with their state labels, and the second row's guide price is shown with its unit
        // suffix.
        assertEquals(List.of("丰田 卡罗拉", "大众 速腾"), rows(carList(a), R.id.tv_brand));
        assertEquals(List.of("待审核", "上架"), rows(carList(a), R.id.tv_state));
        assertEquals("13.5万", text(carList(a).getChildAt(1), R.id.tv_guide));

        tap(a, R.id.ll_brand);
        // The brand popup is a field of the activity, read by reflection, and the tap must have
        // shown it.
        BasePopupWindow popup = (BasePopupWindow) AppTestSupport.field(a, "brandPopup");
        assertTrue(popup.isShowing());
        RecyclerView brands = popup.getContentView().findViewById(R.id.indexLayout);
        // Two rows means one per brand among the two cars. Picking one reloads the list filtered
        // to that brand (one car left), and the brand header shows the pick.
        assertEquals(2, brands.getChildCount());
        tap(row(brands, "大众"));
        until(() -> cars(a).size() == 1);
        assertEquals("大众", text(a, R.id.tv_brand));
        assertEquals(List.of("2019款 280TSI 自动舒适型"), rows(carList(a), R.id.tv_model));
    }

    @Test
    public void supplierAddsACarAndTheListShowsIt() throws Exception {
        // Going through AddCarActivity.start and launching the intent it recorded tests the real
        // start helper, not just a hand-built intent.
        AddCarActivity.start(RuntimeEnvironment.getApplication(), AddCarActivity.TYPE_ADD);
        AddCarActivity add = launch(AddCarActivity.class, nextStarted());
        // Brand, series and model are picked in this order, each as its own SelectBrandActivity
        // round trip, because each picker depends on the one before.
        pick(add, R.id.ll_brand, "丰田");
        pick(add, R.id.ll_series, "凯美瑞");
        pick(add, R.id.ll_model, "2019款 2.0G 豪华版");
        assertEquals("凯美瑞", text(add, R.id.tv_series));

        tap(add, R.id.ll_pic);
        Intent picRequest = shadowOf(add).getNextStartedActivityForResult().intent;
        UploadCarPicActivity pics = launch(UploadCarPicActivity.class, picRequest);
        // The picture screen first fetches an upload token. Waiting for the token row in the store
        // ensures that fetch is done before save is tapped.
        until(() -> backend.store().table("uploadTokens").size() == 1);
        tap(pics, R.id.btn_save);
        returnResult(add, picRequest, pics);

        tap(add, R.id.ll_plan);
        Intent planRequest = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(SupplierSchemeActivity.class.getName(), planRequest.getComponent().getClassName());
        SupplierSchemeActivity scheme = launch(SupplierSchemeActivity.class, planRequest);
        // The plan screen is saved with no plans added, which is why the stored car's
        // supplierStrategyList has zero entries below.
        tap(scheme, R.id.tv_right);
        returnResult(add, planRequest, scheme);

        // These fields are filled only after the pickers because each pick returns through
        // onActivityResult.
        type(add, R.id.et_price, "17.9");
        type(add, R.id.et_stock, "2");
        type(add, R.id.et_buy_tax, "1.5");
        type(add, R.id.et_business_tax, "0.5");
        type(add, R.id.et_force_tax, "0.095");
        tap(add, R.id.toolbar_right);
        until(add::isFinishing);
        assertEquals("车辆添加成功", ShadowToast.getTextOfLatestToast());

        // The store held two cars before, so the new one is at index 2, and its modelId must be
        // 202, the model picked above.
        JsonObject saved = backend.store().table("supplierCars").get(2);
        assertEquals(202, saved.get("modelId").getAsInt());
        assertEquals(0, saved.getAsJsonArray("supplierStrategyList").size());
        CarManageActivity list = carManage();
        // A freshly loaded list must show the new car first, with the same state label as the
        // first seeded car.
        assertEquals("丰田 凯美瑞", text(carList(list).getChildAt(0), R.id.tv_brand));
        assertEquals("待审核", text(carList(list).getChildAt(0), R.id.tv_state));
    }

    @Test
    public void theToolbarSaveOnTheCarPicturesReturnsThem() throws Exception {
        UploadCarPicActivity pics = launch(UploadCarPicActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                UploadCarPicActivity.class).putExtra("bean", new UploadPicBean()));
        // The toolbar's right action, not only btn_save, must finish the picture screen with
        // RESULT_OK, even for an empty UploadPicBean.
        tap(pics, R.id.tv_right);
        assertTrue(pics.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pics).getResultCode());
    }

    @Test
    public void editingACarToTakeItDownShowsItDownInTheList() throws Exception {
        CarManageActivity list = carManage();
        // Row 1 is the second seeded car. Its model detail id 9001 travels in the edit request's
        // modelId extra.
        tap(carList(list).getChildAt(1));
        Intent request = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(9001, request.getIntExtra("modelId", 0));
        AddCarActivity edit = launch(AddCarActivity.class, request);
        // In edit mode the form is filled from the server, so the price text appearing marks the
        // load as done.
        until(() -> text(edit, R.id.et_price).equals("13.5"));
        // Edit mode differs from add mode in three ways: the on-sale switch is shown and open, the
        // brand row is hidden, and the toolbar shows its own title.
        SwitchView onSale = edit.findViewById(R.id.switchView);
        assertTrue(onSale.isOpened());
        assertTrue(onSale.isShown());
        assertFalse("the brand can't be changed", edit.findViewById(R.id.ll_brand).isShown());
        assertEquals("编辑车辆", text(edit, R.id.toolbar_title));
        // Turning the switch off before saving takes the car off sale. The store then records
        // mixtureStatus 4 and keeps the car's one plan.
        onSale.setOpened(false);
        tap(edit, R.id.toolbar_right);
        until(edit::isFinishing);
        assertEquals("车辆更新成功", ShadowToast.getTextOfLatestToast());

        // Handing the edit result back makes the list reload, after which row 1 shows the
        // taken-off-sale label.
        returnResult(list, request, edit);
        until(() -> text(carList(list).getChildAt(1), R.id.tv_state).equals("下架"));
        // Store index 0 is the car shown in list row 1, so store order and list order are not the
        // same.
        JsonObject car = backend.store().table("supplierCars").get(0);
        assertEquals(4, car.get("mixtureStatus").getAsInt());
        assertEquals(1, car.getAsJsonArray("supplierStrategyList").size());
    }

    @Test
    public void addCarAsksForBrandSeriesAndFieldsInOrder() throws Exception {
        AddCarActivity add = launch(AddCarActivity.class, new Intent().putExtra("type", AddCarActivity.TYPE_ADD));
        assertEquals("添加车辆", text(add, R.id.toolbar_title));
        assertFalse(add.findViewById(R.id.switchView).isShown());
        // Series cannot be picked before a brand: the tap only toasts and starts no picker, and
        // saving without a brand gives the same toast.
        tap(add, R.id.ll_series);
        assertEquals("请选择品牌", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(add).getNextStartedActivityForResult());
        tap(add, R.id.toolbar_right);
        assertEquals("请选择品牌", ShadowToast.getTextOfLatestToast());
        pick(add, R.id.ll_brand, "大众");
        // Likewise, model cannot be picked before a series.
        tap(add, R.id.ll_model);
        assertEquals("清选择车系", ShadowToast.getTextOfLatestToast());
        pick(add, R.id.ll_series, "朗逸");
        pick(add, R.id.ll_model, "2019款 1.5L 手动风尚版");
        // With brand, series and model set but no price, saving stops at the price check. The
        // screen stays open and the store keeps its two cars.
        tap(add, R.id.toolbar_right);
        assertEquals("请输入报价", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertEquals(2, backend.store().table("supplierCars").size());
    }

    @Test
    public void carListPagesByTenAndShowsTheErrorPageWhenTheServerRefuses() throws Exception {
        // Ten copies of the first car, each with a new vehicleModelDetlId, make twelve cars. The
        // first page holds ten, and scrolling to the last item loads the remaining two.
        for (int i = 0; i < 10; i++) {
            JsonObject car = backend.store().table("supplierCars").get(0).deepCopy();
            car.addProperty("vehicleModelDetlId", 9100 + i);
            backend.store().table("supplierCars").add(car);
        }
        CarManageActivity a = carManage();
        RecyclerView list = carList(a);
        assertEquals(10, cars(a).size());
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        until(() -> cars(a).size() == 12);

        // Setting the supplier's cstmType to 1 in the store makes the server refuse the list, so a
        // refresh shows the error text and hides the list. Setting it back to 2 and tapping reload
        // brings the list back and removes the error.
        backend.store().userByPhone("13900000002").profile.addProperty("cstmType", 1);
        a.onRefresh();
        View root = a.getWindow().getDecorView();
        until(() -> find(root, "加载失败，请重试") != null);
        assertFalse(list.isShown());
        backend.store().userByPhone("13900000002").profile.addProperty("cstmType", 2);
        tap(find(root, "重新加载"));
        until(list::isShown);
        assertNull(find(root, "加载失败，请重试"));
    }
}

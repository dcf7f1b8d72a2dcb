/*
 * Walks the car-ordering flow and the "my applications" screens under Robolectric against a local
 * backend. The tests seed the backend's store with reviewed orders and read it back to check what
 * the app submitted. No scheduler is replaced, so each step that waits on the backend polls with
 * until. Screens reached through intents are launched by the test from the intent the app started,
 * found with started. The face check is stubbed through MegLiveManager.setDetectResult, which one
 * test sets and tearDown clears.
 */
package com.privilio.yza.easytotravel;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.megvii.meglive_sdk.manager.MegLiveManager;
import com.privilio.yza.easytotravel.app.utils.SpHelper;
import com.privilio.yza.easytotravel.mvp.model.entity.OrderDetailsBean;
import com.privilio.yza.easytotravel.mvp.model.entity.VehicleBean;
import com.privilio.yza.easytotravel.mvp.ui.activity.*;

import backend.BackendServer;
import backend.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import static com.privilio.yza.easytotravel.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Ordering a car (confirm, application form, face check, order state) and my applications. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class OrderTest {

    /**
     * Started per test and stopped in tearDown. The error-page test also stops it partway through.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        resetSingletons();
        backend = startBackend();
        SpHelper.getInstance().putBoolean("isFirst", false);
        // Camera permission is granted for every test, before any screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        MegLiveManager.setDetectResult(null);
        backend.stop();
    }

    /** Runs the main looper until the condition holds (the backend answers on its own thread). */
    private static void until(BooleanSupplier condition) throws InterruptedException {
        boolean holds = false;
        // Up to 500 rounds of 20 ms looper time plus 20 ms sleep, about 10 s of wall time. The
        // condition is tested before each idle, so one that already holds costs no waiting. holds
        // keeps the last result for the assert.
        for (int i = 0; i < 500 && !(holds = condition.getAsBoolean()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        // One last idle runs whatever the step that met the condition queued, such as the click
        // handler after a tap.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(holds);
    }

    /**
     * Matches only a shown TextView whose text is exactly this, searching depth-first.
     */
    private static TextView find(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) {
            return (TextView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = find(((ViewGroup) v).getChildAt(i), text);
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    /** Taps the row showing this text (its nearest clickable ancestor). */
    private static boolean tap(View root, String text) {
        // Climbs from the matching text view through its parents to the first one with a click
        // listener. Returns false when the text is not shown yet or nothing above it is clickable,
        // which lets until retry.
        for (View c = find(root, text); c != null; c = c.getParent() instanceof View ? (View) c.getParent() : null) {
            if (c.hasOnClickListeners()) {
                return c.performClick();
            }
        }
        return false;
    }

    private static boolean dialogShows(String text) {
        // Only the most recent dialog is checked, and it must still be showing.
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && find(d.getWindow().getDecorView(), text) != null;
    }

    private static void tapInDialog(String text) throws InterruptedException {
        until(() -> tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text));
    }

    /** Taps as a user would, once the previous tap was handled (ButterKnife drops taps in between). */
    private static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    private static void click(View v) {
        // Advances the clock 100 ms before the tap, then runs all queued work after it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next started activity of this class (permission requests and others skipped), or null. */
    private static Intent started(Class<?> cls) {
        // Pulls intents off the started queue. Intents skipped here are gone, so a later call
        // cannot find them.
        for (Intent i = nextStarted(); i != null; i = nextStarted()) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) {
                return i;
            }
        }
        return null;
    }

    private List<JsonObject> orders() {
        // The order list of store user 1. reviewedOrder adds to it, and tests read it back after
        // signing in with 13800000001.
        return backend.store().user(1).list("orders");
    }

    /** An order of the seeded customer as the back office left it after review. */
    private JsonObject reviewedOrder(String applyNo, String status, String statusText, String... reasons) {
        // Gson's parser accepts the single-quoted, unquoted-key JSON written here, so arguments
        // must not contain quotes. bizNo is applyNo with "DD" in front, for example DDSQ1.
        JsonObject o = new JsonParser().parse("{applyNo: '" + applyNo + "', bizNo: 'DD" + applyNo + "', bizStatus: '"
                + status + "', bizStatusText: '" + statusText + "', brandName: '大众', carmodelName: '2019款 1.5L 自动舒适版',"
                + " vehicleModelId: 101, orgId: 1, orgName: '广州天河门店', createOrderDate: '2019-10-01', rentTerm: 36,"
                + " guidancePriceStr: '120900元', downPaymentStr: '18000元', monthySupplyStr: '2380元',"
                + " tailAmountStr: '36000元', applyType: 1}").getAsJsonObject();
        if (reasons.length > 0) {
            // rejectContent is added only when reasons are given; the refusal notice numbers them
            // in order.
            o.add("rejectContent", new Gson().toJsonTree(reasons));
        }
        orders().add(o);
        return o;
    }

    /** The confirm screen as the vehicle detail's "order now" opens it, for seeded model 101. */
    private ConfirmOrderActivity confirmScreen() {
        // The first seeded vehicle row becomes the "bean" extra, as the vehicle detail passes it.
        VehicleBean bean = new Gson().fromJson(backend.store().table("vehicles").get(0), VehicleBean.class);
        return launch(ConfirmOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class).putExtra("bean", bean));
    }

    /** Picks the store in the store list and waits until its sales people have loaded. */
    private static void pickStore(ConfirmOrderActivity confirm, String store) throws InterruptedException {
        click(confirm, R.id.layout_store);
        CarStoreActivity stores = launch(CarStoreActivity.class, started(CarStoreActivity.class));
        // The dialog count is taken before the pick. Afterwards the wait is for a dialog that was
        // shown after the pick and is closed again, which marks the end of loading.
        int dialogs = ShadowDialog.getShownDialogs().size();
        until(() -> tap(stores.getWindow().getDecorView(), store));
        assertEquals(store, text(confirm, R.id.tv_store));
        until(() -> ShadowDialog.getShownDialogs().size() > dialogs && !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Store, sales person and pickup date picked, the declaration accepted. */
    private static void fillIn(ConfirmOrderActivity confirm) throws InterruptedException {
        pickStore(confirm, "广州天河门店");
        click(confirm, R.id.sales_man_rl);
        // Picking 陈丽 fills the sales person's phone field with 13700000012.
        tapInDialog("陈丽");
        assertEquals("13700000012", text(confirm, R.id.edit_sales_man_tel));
        click(confirm, R.id.layout_time);
        // The date picker is accepted with its preset date, and the declaration box is ticked
        // directly.
        tapInDialog(confirm.getString(R.string.ok));
        ((CheckBox) confirm.findViewById(R.id.cb_apply)).setChecked(true);
    }

    /** Submits and returns the application-form preview the app opens for a result. */
    private static Intent submitUntilFormPreview(ConfirmOrderActivity confirm) throws InterruptedException {
        click(confirm, R.id.layout_confirm);
        // The one-element array lets the lambda hand back the intent it found.
        Intent[] preview = new Intent[1];
        until(() -> (preview[0] = started(PdfPreviewActivity.class)) != null);
        return preview[0];
    }

    @Test
    public void confirmOrderOfASupplierCarsPackagePreviewsTheFormPassesTheFaceCheckAndKeepsItsAmounts() throws Exception {
        signIn("13800000001");
        // A detect result with code 1000 is stubbed, which the app treats as a passed face check,
        // as the faceVerified assert below shows.
        MegLiveManager.setDetectResult(new MegLiveManager.DetectResult(1000, "ok", "meglive-result"));
        // This call starts the scheme screen through the application; the test then launches it
        // from the recorded intent.
        SupplierSchemeActivity.startWithModel(RuntimeEnvironment.getApplication(), SupplierSchemeActivity.TYPE_CAR_DETAIL, 9001, "");
        SupplierSchemeActivity scheme = launch(SupplierSchemeActivity.class, started(SupplierSchemeActivity.class));
        // The package showing 46000元 is chosen. The order later records it as 方案二, with 46000元
        // down and 2800元 a month.
        until(() -> tap(scheme.getWindow().getDecorView(), "46000元"));
        click(scheme, R.id.tv_order);
        ConfirmOrderActivity confirm = launch(ConfirmOrderActivity.class, started(ConfirmOrderActivity.class));
        fillIn(confirm);
        Intent preview = submitUntilFormPreview(confirm);

        PdfPreviewActivity pdf = launch(PdfPreviewActivity.class, preview);
        until(() -> tap(pdf.getWindow().getDecorView(), "确认"));
        assertEquals(Activity.RESULT_OK, shadowOf(pdf).getResultCode());
        assertTrue(pdf.isFinishing());

        // Handing the OK result back to the confirm screen makes it submit and check the face,
        // then start the order state screen and finish.
        shadowOf(confirm).receiveResult(preview, Activity.RESULT_OK, null);
        Intent[] state = new Intent[1];
        until(() -> (state[0] = started(OrderStateActivity.class)) != null);
        assertTrue(confirm.isFinishing());
        assertEquals(1, orders().size());
        JsonObject order = orders().get(0);
        assertEquals("广州天河门店", Store.str(order, "orgName"));
        assertEquals("陈丽", Store.str(order, "salerMan"));
        assertEquals("方案二", Store.str(order, "packageName"));
        assertEquals("46000元", Store.str(order, "downPaymentStr"));
        assertEquals("2800元", Store.str(order, "monthySupplyStr"));
        assertTrue(backend.store().user(1).profile.get("faceVerified").getAsBoolean());

        OrderStateActivity stateScreen = launch(OrderStateActivity.class, state[0]);
        // The check button opens my applications.
        click(stateScreen, R.id.btn_check);
        assertNotNull(started(ApplyActivity.class));
    }

    @Test
    public void myApplicationsFromMineShowEachOrderAndTheRefusalNoticeAndResubmit() throws Exception {
        signIn("13800000001");
        // SQ1 is refused with two reasons, and SQ2 is under review.
        JsonObject refused = reviewedOrder("SQ1", "00060002", "资料待补充", "身份证照片不清晰", "请补充居住地址");
        reviewedOrder("SQ2", "00060009", "审核中");

        MainActivity main = launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        click(main, R.id.mine_pager_ll);
        click(main, R.id.ll_my_apply);
        ApplyActivity apply = launch(ApplyActivity.class, started(ApplyActivity.class));
        // Two orders give two tabs, and the first one shows SQ2's status.
        until(() -> "审核中".equals(text(apply, R.id.tv_pay_status)));
        assertEquals(2, apply.indicateTab.getTabCount());

        apply.indicateTab.getTabAt(1).select();
        assertEquals("资料待补充", text(apply, R.id.tv_pay_status));
        click(apply, R.id.show_refuse_info_btn);
        DialogFragment notice = (DialogFragment) apply.getSupportFragmentManager().findFragmentByTag("refuse_notice_fragment");
        // The reasons are numbered from 1 and joined with newlines.
        assertEquals("1. 身份证照片不清晰\n2. 请补充居住地址",
                ((TextView) notice.getView().findViewById(R.id.tv_content)).getText().toString());
        click(notice.getView().findViewById(R.id.tv_confirm));

        // Resubmitting, confirmed in a dialog, makes the backend drop rejectContent, and the tab
        // goes back to 审核中.
        click(apply, R.id.tv_right);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn_text));
        until(() -> !refused.has("rejectContent"));
        until(() -> "审核中".equals(text(apply, R.id.tv_pay_status)));
    }

    @Test
    public void recommendedVehiclesAndPackagesChosenAreResubmitted() throws Exception {
        signIn("13800000001");
        JsonObject order = reviewedOrder("SQ3", "00060002", "资料待补充", "原车型未通过，请选推荐方案");
        order.addProperty("match", 1);
        ApplyActivity apply = launch(ApplyActivity.class, new Intent(RuntimeEnvironment.getApplication(), ApplyActivity.class));
        until(() -> "资料待补充".equals(text(apply, R.id.tv_pay_status)));

        // As ApplyActivity.openAdviceVehicleList opens it for the order.
        VehicleBean ordered = new Gson().fromJson("{brandName: '大众', modelName: '2019款 1.5L 自动舒适版', modelId: 101,"
                + " sourceName: '广州天河门店', orderDate: '2019-10-01'}", VehicleBean.class);
        AdviceVehiclePackageListActivity packages = launch(AdviceVehiclePackageListActivity.class,
                new Intent(apply, AdviceVehiclePackageListActivity.class).putExtra("from_type", 1)
                        .putExtra("vehicle_bean", ordered).putExtra("show_recommend_vehicle", 1));
        // The package showing 3650元 is tapped in the first list, then the full vehicle list is
        // opened.
        until(() -> tap(packages.getWindow().getDecorView(), "3650元"));
        click(packages, R.id.more_vehicle_text);

        AdviceVehicleListActivity vehicles = launch(AdviceVehicleListActivity.class, started(AdviceVehicleListActivity.class));
        until(() -> tap(vehicles.getWindow().getDecorView(), "2019款 1.5L 手动风尚版"));
        AdviceVehiclePackageListActivity plans = launch(AdviceVehiclePackageListActivity.class,
                started(AdviceVehiclePackageListActivity.class));
        // The new model's package showing 1860元 is confirmed. Both lists close and the application
        // screen shows the new model.
        until(() -> tap(plans.getWindow().getDecorView(), "1860元"));
        click(plans, R.id.tv_right);
        assertTrue(plans.isFinishing());
        assertTrue(vehicles.isFinishing());

        assertEquals("2019款 1.5L 手动风尚版", text(apply, R.id.tv_type));
        click(apply, R.id.tv_right);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn_text));
        // After resubmitting, the order holds model 103 and package 508 and is under review again.
        until(() -> Store.num(order, "vehicleModelId", 0) == 103);
        assertEquals(508, Store.num(order, "proId", 0));
        assertEquals("审核中", Store.str(order, "bizStatusText"));
    }

    @Test
    public void stockOutAsksForTheRealNameCheckFirstThenGoesToHandOver() throws Exception {
        signIn("13800000001");
        reviewedOrder("SQ2", "00060005", "审批通过");
        ApplyActivity apply = launch(ApplyActivity.class, new Intent(RuntimeEnvironment.getApplication(), ApplyActivity.class));
        // Waits until the order's details load and the stock-out button carries its label.
        until(() -> apply.getString(R.string.auto_stock_out).equals(text(apply, R.id.btn_stock)));
        click(apply, R.id.btn_stock);
        // The first stock-out tap asks for the real-name check and starts it for this order.
        until(() -> dialogShows(apply.getString(R.string.cer_tip)));
        tapInDialog("确定");
        Intent certification = started(CertificationActivity.class);
        assertEquals("SQ2", certification.getStringExtra("applyNo"));

        CertificationActivity cert = launch(CertificationActivity.class, certification);
        // Waits for the loaded data to fill the card field.
        until(() -> "440101199001011233".equals(((EditText) cert.findViewById(R.id.et_card)).getText().toString()));
        click(cert, R.id.btn_ok);
        until(() -> dialogShows("恭喜您，认证成功！"));
        assertTrue(backend.store().user(1).profile.get("realName").getAsBoolean());
        tapInDialog("返回");

        // Once realName is set, stock-out shows a prompt that leads to the hand-over screen with
        // the order bean.
        click(apply, R.id.btn_stock);
        until(() -> dialogShows("提示"));
        tapInDialog("确定");
        Intent handOver = started(StockOutActivity.class);
        assertEquals("SQ2", ((OrderDetailsBean) handOver.getSerializableExtra("bean")).getApplyNo());
    }

    @Test
    public void confirmChecksSalesPersonDeclarationAndTimeAndTellsOfAStoreWithoutSalesPeople() throws Exception {
        signIn("13800000001");
        ConfirmOrderActivity confirm = confirmScreen();
        // With nothing picked, the first check to fail is the sales person.
        click(confirm, R.id.layout_confirm);
        assertEquals("请选择销售员", ShadowToast.getTextOfLatestToast());

        // This store has no sales people, so the picker shows a tip dialog instead of a list.
        pickStore(confirm, "广州番禺门店");
        click(confirm, R.id.sales_man_rl);
        assertTrue(dialogShows(confirm.getString(R.string.empty_sales_man_list_tip)));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn_text));

        pickStore(confirm, "广州天河门店");
        click(confirm, R.id.sales_man_rl);
        tapInDialog("王晓明");
        // The checks fail in order: declaration, then pickup time. The applyTables table stays
        // empty.
        click(confirm, R.id.layout_confirm);
        assertEquals("请同意声明", ShadowToast.getTextOfLatestToast());
        ((CheckBox) confirm.findViewById(R.id.cb_apply)).setChecked(true);
        click(confirm, R.id.layout_confirm);
        assertEquals("选择提车时间", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.store().table("applyTables").isEmpty());
    }

    @Test
    public void anApplicantWithoutPersonalDataIsSentToCompleteIt() throws Exception {
        // A new user with no personal data; the submit is sent to the person screen with no order
        // created.
        backend.store().newUser("13800000009", "123456");
        signIn("13800000009");
        ConfirmOrderActivity confirm = confirmScreen();
        fillIn(confirm);
        click(confirm, R.id.layout_confirm);
        until(() -> "请先完善个人资料".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(started(PersonActivity.class));
        assertTrue(backend.store().userByPhone("13800000009").list("orders").isEmpty());
    }

    @Test
    public void aFailedFaceCheckLeavesTheOrderUnsubmitted() throws Exception {
        signIn("13800000001");
        ConfirmOrderActivity confirm = confirmScreen();
        fillIn(confirm);
        Intent preview = submitUntilFormPreview(confirm);
        // No detect result is stubbed, so once the face check's token is stored, two more idles
        // pass with no order and no faceVerified.
        shadowOf(confirm).receiveResult(preview, Activity.RESULT_OK, null);
        until(() -> backend.store().user(1).profile.has("faceBizToken"));
        idle(2);
        assertNull(started(OrderStateActivity.class));
        assertTrue(orders().isEmpty());
        assertFalse(backend.store().user(1).profile.has("faceVerified"));
    }

    @Test
    public void certificationChecksTheInputAndShowsARefusal() throws Exception {
        signIn("13800000001");
        reviewedOrder("SQ2", "00060005", "审批通过");
        CertificationActivity cert = launch(CertificationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CertificationActivity.class).putExtra("applyNo", "SQ2"));
        EditText name = cert.findViewById(R.id.et_name);
        EditText card = cert.findViewById(R.id.et_card);
        until(() -> name.getText().length() > 0);

        // The two card numbers differ only in their last digit; the first is refused, the second
        // accepted.
        card.setText("440101199001011234");
        click(cert, R.id.btn_ok);
        assertEquals("身份证不合法", ShadowToast.getTextOfLatestToast());
        card.setText("440101199001011233");
        ((EditText) cert.findViewById(R.id.et_phone)).setText("1380000");
        click(cert, R.id.btn_ok);
        assertEquals("手机号不合法", ShadowToast.getTextOfLatestToast());
        ((EditText) cert.findViewById(R.id.et_phone)).setText("13800000001");
        name.setText("");
        click(cert, R.id.btn_ok);
        assertEquals("输入参数不能为空", ShadowToast.getTextOfLatestToast());

        // With 李四 the input checks pass but the backend refuses, and realName stays unset.
        name.setText("李四");
        click(cert, R.id.btn_ok);
        until(() -> dialogShows("抱歉，您的认证不通过！"));
        assertFalse(backend.store().user(1).profile.has("realName"));
    }

    @Test
    public void myApplicationsShowTheEmptyPageAndTheErrorPage() throws Exception {
        signIn("13800000001");
        ApplyActivity apply = launch(ApplyActivity.class, new Intent(RuntimeEnvironment.getApplication(), ApplyActivity.class));
        // With no orders the empty-page text appears.
        until(() -> find(apply.getWindow().getDecorView(), apply.getString(R.string.empty_txt_apply)) != null);

        // The backend is stopped so a new screen's load fails and shows the error page.
        backend.stop();
        ApplyActivity offline = launch(ApplyActivity.class, new Intent(RuntimeEnvironment.getApplication(), ApplyActivity.class));
        until(() -> find(offline.getWindow().getDecorView(), "加载失败，请重试") != null);

        assertTrue(tap(offline.getWindow().getDecorView(), "重新加载"));
        // Checked right after the tap, with no idle, so the loading text is seen before the
        // retry's failure is handled.
        assertNotNull(find(offline.getWindow().getDecorView(), "加载中…"));
    }
}

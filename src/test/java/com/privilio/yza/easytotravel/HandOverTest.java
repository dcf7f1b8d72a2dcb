/*
 * Runs the car hand-over flow under Robolectric against a local backend seeded with one approved
 * order: the checklist screen, the wizard for ID card, face check and contracts, VIN recognition,
 * and photo confirmation. `setUp` signs in, grants permissions and adds the order to user 1; tests
 * add hand-over records or profile fields before launching screens, then check both the widgets
 * and what the backend stored. Scanner, face detection, VIN recognition and location answers are
 * set on static hooks before the taps that use them and cleared in `tearDown`. Helpers `wizard`,
 * `faceStep` and `scan` take the wizard to a given step and wait for its asynchronous loads.
 */
package com.privilio.yza.easytotravel;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kernal.smartvision.ocr.CameraActivity;
import com.megvii.idcardlib.IDCardScanActivity;
import com.megvii.meglive_sdk.manager.MegLiveManager;
import com.privilio.yza.easytotravel.app.utils.SpHelper;
import com.privilio.yza.easytotravel.mvp.model.entity.H5Bean;
import com.privilio.yza.easytotravel.mvp.model.entity.OrderDetailsBean;
import com.privilio.yza.easytotravel.mvp.ui.activity.ApplyActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.ConfirmPhotoActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.PhotoPreviewActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.SmartStockOutActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.StockOutActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.StockResultActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.Store;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.zip.CRC32;

import javax.imageio.ImageIO;

import static com.privilio.yza.easytotravel.AppTestSupport.awaitStarted;
import static com.privilio.yza.easytotravel.AppTestSupport.field;
import static com.privilio.yza.easytotravel.AppTestSupport.idle;
import static com.privilio.yza.easytotravel.AppTestSupport.launch;
import static com.privilio.yza.easytotravel.AppTestSupport.nextStarted;
import static com.privilio.yza.easytotravel.AppTestSupport.text;
import static com.privilio.yza.easytotravel.AppTestSupport.untilTicking;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Handing over a car: the checklist, the ID-card / face / contract wizard, the VIN, the photos. */
@RunWith(RobolectricTestRunner.class)
public class HandOverTest {

    /**
     * The application number shared by the seeded order, the wizard intent and the seeded
     * hand-over record.
     */
    private static final String APPLY_NO = "SQ20191001001";
    /**
     * The address reported by `located`; the tests expect it back in faceAddr, vinAddr and addr.
     */
    private static final String ADDRESS = "广州市天河区体育西路1号";
    /**
     * The VIN the order is taken to match; a different one is refused.
     */
    private static final String VIN = "LSVNV2182E2100001";
    /**
     * The toast expected once the face check has failed five times, both in the wizard and later
     * on the checklist.
     */
    private static final String BLOCKED = "抱歉，您的认证不通过！请联系客服处理！";
    private BackendServer backend;
    private Store.User user;
    /**
     * The same object added to the user's orders, so a test can change it before `checklist` and
     * read fields the backend writes into it.
     */
    private JsonObject order;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.resetSingletons();
        backend = AppTestSupport.startBackend();
        SpHelper.getInstance().putBoolean("isFirst", false);
        AppTestSupport.signIn("13800000001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The store approved the customer's order and it waits for the car (staff's doing).
        user = backend.store().user(1);
        user.profile.addProperty("realName", true);
        // Lenient Gson parsing accepts the unquoted keys and single quotes; orgId 1 later reaches
        // the photo screen as the "org" extra "1".
        order = new JsonParser().parse("{applyNo: '" + APPLY_NO + "', bizNo: 'DD20191001001', bizStatus: '00060007',"
                + " brandName: '大众', vehicleModelId: 101, orgId: 1}").getAsJsonObject();
        user.list("orders").add(order);
    }

    @After
    public void tearDown() {
        IDCardScanActivity.setScanResult(0, null);
        IDCardScanActivity.setScanResult(1, null);
        // Each hook is static, so it is cleared here to keep one test's answer out of the next.
        MegLiveManager.setDetectResult(null);
        CameraActivity.setRecognitionResult(null);
        LocationClient.setLocation(null);
        backend.stop();
    }

    private static <T extends Activity> T next(Class<T> cls) throws InterruptedException {
        // Waits for the app to start an activity of this class, then launches it with the very
        // intent it was started with.
        return launch(cls, awaitStarted(cls));
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static void click(Activity a, int id) {
        // Lets one round of main-looper work run after the click, so its effects are visible to
        // the next check.
        a.findViewById(id).performClick();
        idle(1);
    }

    /** Taps the view with this text in the dialog that shows it. */
    private static void tapInDialog(String text) throws InterruptedException {
        ArrayList<View> found = new ArrayList<>();
        untilTicking(() -> {
            // Searches every dialog still showing and collects views with the text; it repeats
            // until a dialog has shown one.
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing()) {
                    d.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
                }
            }
            return !found.isEmpty();
        });
        // Unlike a row search, the matched view itself is clicked, since dialog buttons carry
        // their own listeners.
        found.get(0).performClick();
        idle(1);
    }

    /** Runs the stand-in screen the app started for a result and hands its answer back. */
    private static void answer(Activity caller, Intent request) throws Exception {
        // Creates the requested activity so its `onCreate` sets a result, then passes that result
        // to the caller.
        Class<? extends Activity> cls = Class.forName(request.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(cls, request).create().get();
        shadowOf(caller).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle(1);
    }

    /** Whether the card step holds this value (the upload token, or the key of an uploaded side); it shows neither. */
    private static boolean has(SmartStockOutActivity wizard, String name) {
        // Reads the named private field of the wizard's first fragment, the card step;
        // `TextUtils.isEmpty` treats both null and "" as unset.
        return !TextUtils.isEmpty((String) field(wizard.getSupportFragmentManager().getFragments().get(0), name));
    }

    private static SmartStockOutActivity wizard() throws InterruptedException {
        // Extras type "base" and isFinish false are what the launch gives this screen.
        SmartStockOutActivity wizard = launch(SmartStockOutActivity.class,
                new Intent().putExtra("applyNo", APPLY_NO).putExtra("type", "base").putExtra("isFinish", false));
        // Waits until the name is prefilled and the card step holds its "license" value, so scans
        // and submits do not race the screen's loading.
        untilTicking(() -> text(wizard, R.id.et_name).length() > 0 && has(wizard, "license"));
        return wizard;
    }

    private static int page(Activity wizard) {
        return ((ViewPager) wizard.findViewById(R.id.viewPager)).getCurrentItem();
    }

    /** The wizard at the face check, the ID card being on file already (uploaded before). */
    private SmartStockOutActivity faceStep() throws InterruptedException {
        // With both ID-card keys already on the profile, the card step opens with its front image
        // disabled and goes straight on.
        user.profile.addProperty("idcardFrontPic", "upload/f");
        user.profile.addProperty("idcardBackPic", "upload/b");
        SmartStockOutActivity wizard = wizard();
        assertFalse(wizard.findViewById(R.id.iv_front).isEnabled());
        click(wizard, R.id.btn_next);
        untilTicking(() -> page(wizard) == 1);
        return wizard;
    }

    /** Scans both sides of a card (the scanner returns these photos); waits for the upload and the OCR. */
    private static void scan(SmartStockOutActivity wizard, String name, String number) throws Exception {
        // Side 0 is the front; side 1, the back, reuses the same two keys, carrying the issuer as
        // its name and an empty number.
        IDCardScanActivity.setScanResult(0, card(name, number));
        IDCardScanActivity.setScanResult(1, card("广州市公安局", ""));
        click(wizard, R.id.iv_front);
        answer(wizard, awaitStarted(IDCardScanActivity.class));
        click(wizard, R.id.iv_back);
        answer(wizard, awaitStarted(IDCardScanActivity.class));
        // Waits until the back photo's key is stored and the name field shows the scanned name, so
        // both upload and recognition are done.
        untilTicking(() -> has(wizard, "backPicUrl") && text(wizard, R.id.et_name).equals(name));
    }

    private static String row(RecyclerView list, int i, int id) {
        return ((TextView) list.getChildAt(i).findViewById(id)).getText().toString();
    }

    private JsonObject handOver() {
        // Returns an empty object when nothing is stored yet, so `has` reads false instead of the
        // caller handling a missing record.
        return user.list("handOvers").isEmpty() ? new JsonObject() : user.list("handOvers").get(0);
    }

    /** The earlier steps done: face checked, contracts signed, VIN checked. */
    private void signedWithVin() {
        // Seeds a hand-over record that has passed the face check, both contracts signed and the
        // VIN matched, so the photo step is allowed.
        user.list("handOvers").add(new JsonParser().parse("{applyNo: '" + APPLY_NO + "', flowId: 'FL1', faceChecked: true,"
                + " signed: ['HT01', 'HT02'], vin: '" + VIN + "'}").getAsJsonObject());
    }

    /** Where the phone is (the location service reports it). */
    private static void located() {
        // The location hook hands this address to the app; face, VIN and photo steps each store it
        // with their record.
        BDLocation l = new BDLocation();
        l.setAddrStr(ADDRESS);
        LocationClient.setLocation(l);
    }

    private static String http(String method, String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod(method);
        // Returns the whole body as UTF-8; `getInputStream` throws on an HTTP error status, which
        // fails the test.
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    private StockOutActivity checklist() {
        // The order is converted into the bean at launch, so changes to `order` made before this
        // call are what the screen sees.
        return launch(StockOutActivity.class, new Intent().putExtra("bean", new Gson().fromJson(order, OrderDetailsBean.class)));
    }

    /** A card photo: a PNG whose text chunks carry what is printed on the card. */
    private static byte[] card(String name, String number) throws Exception {
        // Same PNG layout as a plain encoded image, with two text chunks fixed to the keys name
        // and idCardNumber placed after the 33-byte signature and IHDR.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(8, 5, BufferedImage.TYPE_INT_RGB), "png", png);
        byte[] plain = png.toByteArray();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(plain, 0, 33); // signature and IHDR
        for (String chunk : new String[]{"tEXtname\0" + name, "tEXtidCardNumber\0" + number}) {
            byte[] c = chunk.getBytes(StandardCharsets.UTF_8);
            CRC32 crc = new CRC32();
            crc.update(c);
            // Length field counts data only (c.length − 4); the CRC covers type and data; the
            // chunk takes c.length + 8 bytes.
            out.write(ByteBuffer.allocate(c.length + 8).putInt(c.length - 4).put(c).putInt((int) crc.getValue()).array());
        }
        out.write(plain, 33, plain.length - 33);
        return out.toByteArray();
    }

    // ---- the jobs

    @Test
    public void checklistOfAnOrderOpensEachStep() throws Exception {
        ApplyActivity apply = launch(ApplyActivity.class, new Intent());
        // The order list loads asynchronously, so the hand-over button is tapped only once it is
        // shown.
        untilTicking(() -> apply.findViewById(R.id.btn_stock).isShown());
        click(apply, R.id.btn_stock);
        tapInDialog("确定");
        StockOutActivity out = next(StockOutActivity.class);
        // The statuses come from the backend; the test waits for the contract status before
        // reading the others.
        untilTicking(() -> text(out, R.id.tv_contract_status).equals("去签署"));
        assertEquals("大众", text(out, R.id.tv_brand));
        assertEquals("去识别", text(out, R.id.tv_vin_status));
        assertEquals("待确认", text(out, R.id.tv_photo_status));

        click(out, R.id.tv_contract_status);
        Intent wizard = awaitStarted(SmartStockOutActivity.class);
        assertEquals(APPLY_NO, wizard.getStringExtra("applyNo"));
        // The default is true, so false here proves the intent set isFinish to false explicitly.
        assertFalse(wizard.getBooleanExtra("isFinish", true));
        click(out, R.id.tv_vin_status);
        awaitStarted(CameraActivity.class);
        click(out, R.id.tv_photo_status);
        // The photo screen gets the order's orgId 1 as the string "1".
        assertEquals("1", awaitStarted(ConfirmPhotoActivity.class).getStringExtra("org"));
    }

    @Test
    public void wizardScansBothSidesOfTheIdCardAndSubmitsIt() throws Exception {
        SmartStockOutActivity wizard = wizard();
        EditText name = wizard.findViewById(R.id.et_name);
        EditText number = wizard.findViewById(R.id.et_id);
        assertEquals("张三", name.getText().toString());
        // The name is prefilled from the account yet still editable before a scan.
        assertTrue(name.isEnabled());
        // Both fields are cleared so that the values read after the scan must come from the
        // scanned card.
        name.setText("");
        number.setText("");
        scan(wizard, "张三", "440101199001011233");
        assertEquals("440101199001011233", number.getText().toString());

        click(wizard, R.id.btn_next);
        untilTicking(() -> page(wizard) == 1);
        // The front side is uploaded first, so its key is the first row of the uploads table and
        // becomes the profile's front picture.
        assertEquals(backend.store().table("uploads").get(0).get("key").getAsString(),
                user.profile.get("idcardFrontPic").getAsString());
        // A flowId on the hand-over record shows the backend started the flow after the card step.
        assertTrue(handOver().has("flowId"));
    }

    @Test
    public void wizardChecksTheFaceThenSignsTheContracts() throws Exception {
        located();
        SmartStockOutActivity wizard = faceStep();
        // Gives the face check a result holding detection data, which this backend accepts as a
        // match.
        MegLiveManager.setDetectResult(new MegLiveManager.DetectResult(1000, "success", "meglive-data"));
        click(wizard, R.id.btn_detect);
        RecyclerView contracts = wizard.findViewById(R.id.rv_contract);
        // A passed face check moves to page 2 and loads the two contracts to sign.
        untilTicking(() -> page(wizard) == 2 && contracts.getChildCount() == 2);
        assertEquals("识别成功", toast());
        assertEquals(ADDRESS, handOver().get("faceAddr").getAsString());
        assertEquals("融资租赁合同", row(contracts, 0, R.id.tv_name));
        assertEquals("点击签署", row(contracts, 0, R.id.tv_status));

        contracts.getChildAt(0).performClick();
        Intent page = awaitStarted(WebViewActivity.class);
        String url = ((H5Bean) page.getSerializableExtra("bean")).getUrl();
        // The server's signing page: its button posts the signature, then calls Android.close().
        assertTrue(http("GET", url).contains("融资租赁合同"));
        // The POST stands in for the page's sign button; the app is then told the page closed
        // through its JavaScript bridge.
        http("POST", url);
        WebViewActivity web = launch(WebViewActivity.class, page);
        Object bridge = shadowOf((WebView) web.findViewById(R.id.webView)).getJavascriptInterface("Android");
        // The bridge object's class is only known at run time, so `close` is found and called by
        // reflection.
        bridge.getClass().getMethod("close").invoke(bridge);
        tapInDialog(wizard.getString(R.string.comfirm_tip));
        untilTicking(() -> row(contracts, 0, R.id.tv_status).equals("签署成功"));
        // Only the first contract was signed, so the record lists just "HT01".
        assertEquals("[\"HT01\"]", handOver().get("signed").toString());
        click(wizard, R.id.btn_done);
        assertTrue(wizard.isFinishing());
    }

    @Test
    public void vinIsRecognisedAndCheckedAgainstTheOrder() throws Exception {
        located();
        StockOutActivity out = checklist();
        untilTicking(() -> text(out, R.id.tv_vin_status).equals("去识别"));
        CameraActivity.setRecognitionResult(Collections.singletonList(VIN));
        click(out, R.id.tv_vin_status);
        answer(out, awaitStarted(CameraActivity.class));
        // After a matching scan the status shows the VIN and can no longer be tapped.
        untilTicking(() -> text(out, R.id.tv_vin_status).equals("车架号:" + VIN));
        assertFalse(out.findViewById(R.id.tv_vin_status).isClickable());
        assertEquals(ADDRESS, handOver().get("vinAddr").getAsString());
    }

    @Test
    public void handOverPhotosAreSeenAndConfirmed() throws Exception {
        signedWithVin();
        located();
        StockOutActivity out = checklist();
        untilTicking(() -> text(out, R.id.tv_photo_status).equals("待确认"));
        click(out, R.id.tv_photo_status);
        ConfirmPhotoActivity confirm = next(ConfirmPhotoActivity.class);
        RecyclerView photos = confirm.findViewById(R.id.rv_photo);
        untilTicking(() -> photos.getChildCount() == 2);
        assertEquals("人车合影", row(photos, 0, R.id.tv_name));
        // The first photo group holds 3 pictures, shown as the count on its row.
        assertEquals("3", row(photos, 0, R.id.tv_num));
        photos.getChildAt(0).performClick();
        PhotoPreviewActivity preview = next(PhotoPreviewActivity.class);
        assertEquals("1/3", text(preview, R.id.tv_num));
        ((ViewPager) preview.findViewById(R.id.viewPager)).setCurrentItem(2);
        assertEquals("3/3", text(preview, R.id.tv_num));

        click(confirm, R.id.btn_confirm);
        tapInDialog("确定");
        StockResultActivity result = next(StockResultActivity.class);
        assertTrue(confirm.isFinishing());
        // Confirming finishes both the photo screen and the checklist, and opens the result
        // screen.
        assertTrue(out.isFinishing());
        assertTrue(handOver().has("photosConfirmed"));
        assertEquals(ADDRESS, handOver().get("addr").getAsString());
        // The backend marks the same order object as collected, which is why `order` is read
        // directly here.
        assertEquals("已提车", order.get("getCarStr").getAsString());
        click(result, R.id.btn_confirm);
        assertTrue(result.isFinishing());
    }

    // ---- rules and error paths

    @Test
    public void checklistRefusesWhatTheOrderDoesNotAllow() throws Exception {
        // Changed before `checklist` so the screen gets this status through the bean.
        order.addProperty("bizStatus", "00060005");
        StockOutActivity out = checklist();
        untilTicking(() -> text(out, R.id.tv_vin_status).equals("去识别"));
        click(out, R.id.tv_photo_status);
        assertEquals("当前状态不可以操作", toast());
        // A VIN unlike the order's; the app must refuse it and store nothing.
        CameraActivity.setRecognitionResult(Collections.singletonList("LVGBE40K8KG000003"));
        click(out, R.id.tv_vin_status);
        answer(out, awaitStarted(CameraActivity.class));
        untilTicking(() -> "车架号与订单车辆不符".equals(toast()));
        assertEquals("去识别", text(out, R.id.tv_vin_status));
        assertFalse(handOver().has("vin"));
    }

    @Test
    public void idCardMustBeScannedAndBeTheApplicants() throws Exception {
        SmartStockOutActivity wizard = wizard();
        click(wizard, R.id.btn_next);
        assertEquals("请上传身份证正面照片", toast());
        scan(wizard, "李四", "440101199202022222");
        click(wizard, R.id.btn_next);
        // The scanned holder differs from the applicant, so the backend check fails and the wizard
        // stays on page 0.
        untilTicking(() -> "身份信息与申请人不一致".equals(toast()));
        assertEquals(0, page(wizard));
        assertFalse(user.profile.has("idcardFrontPic"));
    }

    @Test
    public void fiveFailedFaceChecksEndTheHandOver() throws Exception {
        SmartStockOutActivity wizard = faceStep();
        // An empty detection-data string makes each face comparison fail.
        MegLiveManager.setDetectResult(new MegLiveManager.DetectResult(1000, "success", ""));
        for (int i = 1; i <= 5; i++) {
            // Clearing toasts each round lets `toast() != null` wait for this round's message, not
            // the previous one.
            ShadowToast.reset();
            click(wizard, R.id.btn_detect);
            untilTicking(() -> toast() != null);
            // Rounds 1 to 4 ask for a retry; round 5 shows `BLOCKED` and closes the wizard.
            assertEquals(i < 5 ? "人脸比对未通过，请重新识别" : BLOCKED, toast());
        }
        assertTrue(wizard.isFinishing());
        // The backend counted five failed checks on the hand-over record.
        assertEquals(5, handOver().get("faceCheckNum").getAsInt());

        StockOutActivity out = checklist();
        untilTicking(() -> text(out, R.id.tv_contract_status).equals("去签署"));
        ShadowToast.reset();
        click(out, R.id.tv_contract_status);
        assertEquals(BLOCKED, toast());
        // The checklist refuses the contract step with the same toast, and no activity is started.
        assertNull(nextStarted());
    }
}

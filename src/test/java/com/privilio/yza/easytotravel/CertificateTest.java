/*
 * Drives the certificate and attachment screens end to end under Robolectric against a local
 * backend, then checks both the widgets and the records the backend keeps for the signed-in user.
 * Each test starts from `setUp`, which resets singletons, starts the backend, signs in and grants
 * permissions; `tearDown` clears the static scan results and stops the backend. The helpers chain
 * together: `certificates` opens the screen through the Person row, `tab` waits for a fragment's
 * view, and `photograph` or `answer` feed camera or scanner results back. Card photos come from
 * `card`, a PNG whose text chunks carry the values a recogniser reads.
 */
package com.privilio.yza.easytotravel;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.net.Uri;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.megvii.idcardlib.IDCardScanActivity;
import com.privilio.yza.easytotravel.app.utils.SpHelper;
import com.privilio.yza.easytotravel.mvp.ui.activity.PersonActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.UploadCertificateActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.BankActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.PhotoPreviewActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.UploadActivity;
import com.privilio.yza.easytotravel.mvp.ui.fragment.BankCardFragment;
import com.privilio.yza.easytotravel.mvp.ui.fragment.DriverFragment;
import com.privilio.yza.easytotravel.mvp.ui.fragment.IDCardFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.Store;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;

import javax.imageio.ImageIO;

import static com.privilio.yza.easytotravel.AppTestSupport.awaitStarted;
import static com.privilio.yza.easytotravel.AppTestSupport.idle;
import static com.privilio.yza.easytotravel.AppTestSupport.launch;
import static com.privilio.yza.easytotravel.AppTestSupport.nextStarted;
import static com.privilio.yza.easytotravel.AppTestSupport.untilTicking;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Certificate upload (ID card, driving licence, bank card), the bank picker, attachments. */
@RunWith(RobolectricTestRunner.class)
public class CertificateTest {

    /**
     * Started fresh in every `setUp` and stopped in `tearDown`, so no test sees another's uploads,
     * codes or profile changes.
     */
    private BackendServer backend;
    /**
     * The backend's record for user 1, read after a submit to check what was stored (profile
     * fields, attachment list).
     */
    private Store.User user;

    @Before
    public void setUp() throws Exception {
        // Reset before the backend starts so the app's singletons pick up this run's server, not a
        // previous test's.
        AppTestSupport.resetSingletons();
        backend = AppTestSupport.startBackend();
        // Stores `isFirst` as false before any screen launches, so the app treats this as a repeat
        // launch.
        SpHelper.getInstance().putBoolean("isFirst", false);
        AppTestSupport.signIn("13800000001");
        // User 1 is the account `signIn` used; later checks compare its phone "13800000001" with
        // the prefilled bank form.
        user = backend.store().user(1);
        // Granted up front so camera and storage calls go ahead without a runtime permission
        // prompt that would stall the flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        // The scan results are static on the scanner class, so both sides (0 and 1) are cleared to
        // keep them out of the next test.
        IDCardScanActivity.setScanResult(0, null);
        IDCardScanActivity.setScanResult(1, null);
        backend.stop();
    }

    // ---- helpers

    private static String text(Fragment f, int id) {
        // Reads the current text of a TextView inside a fragment; throws if the fragment has no
        // view yet, so callers get fragments through `tab`.
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    private static void click(Fragment f, int id) {
        f.getView().findViewById(id).performClick();
        // Lets one round of queued main-looper work run, so listeners the click posted have taken
        // effect before the caller checks.
        idle(1);
    }

    /** Runs the stand-in screen the app started for a result and hands its answer back. */
    private static void answer(Activity caller, Intent request) throws Exception {
        // Builds the activity class named in the request's component and only creates it; its
        // `onCreate` is expected to set its result, which `receiveResult` then passes to the
        // caller's `onActivityResult`.
        Class<? extends Activity> cls = Class.forName(request.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(cls, request).create().get();
        shadowOf(caller).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle(1);
    }

    /** A card photo: a PNG whose text chunks carry what is printed on it (key, value, ...). */
    private static byte[] card(String... printed) throws Exception {
        // Encodes a blank 8×5 RGB image, then rebuilds the bytes with one tEXt chunk per key/value
        // pair placed between IHDR and the image data.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(8, 5, BufferedImage.TYPE_INT_RGB), "png", png);
        byte[] plain = png.toByteArray();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The first 33 bytes are the 8-byte signature plus the IHDR chunk (4 length + 4 type + 13
        // data + 4 CRC), so the text chunks land right after IHDR.
        out.write(plain, 0, 33); // signature and IHDR
        // Arguments are read in pairs, so an odd count fails at `printed[i + 1]`; with no
        // arguments the loop does nothing and the plain PNG comes back unchanged.
        for (int i = 0; i < printed.length; i += 2) {
            // Type, keyword, NUL and text in UTF-8; Chinese characters take 3 bytes each, so
            // lengths are counted on these bytes, not on the string.
            byte[] c = ("tEXt" + printed[i] + "\0" + printed[i + 1]).getBytes(StandardCharsets.UTF_8);
            CRC32 crc = new CRC32();
            crc.update(c);
            // Length field = data size without the 4 type bytes; the CRC covers type plus data.
            // Example: "side"/"front" gives 14 bytes of c, a length field of 10, and a 22-byte
            // chunk.
            out.write(ByteBuffer.allocate(c.length + 8).putInt(c.length - 4).put(c).putInt((int) crc.getValue()).array());
        }
        out.write(plain, 33, plain.length - 33);
        return out.toByteArray();
    }

    /** The certificate screen as Person's "upload certificates" row opens it, its tabs built. */
    private static UploadCertificateActivity certificates() throws Exception {
        // Opens Person and taps its upload-certificates row, then launches the exact intent that
        // tap started, so extras match what the app sends.
        PersonActivity person = launch(PersonActivity.class, new Intent());
        person.findViewById(R.id.ll_upload_card).performClick();
        idle(1);
        UploadCertificateActivity screen = launch(UploadCertificateActivity.class, awaitStarted(UploadCertificateActivity.class));
        // Waits until the pager has an adapter, so the fragments exist before `tab` looks for one.
        untilTicking(() -> ((ViewPager) screen.findViewById(R.id.viewPager)).getAdapter() != null);
        return screen;
    }

    private static <T extends Fragment> T tab(UploadCertificateActivity screen, Class<T> cls) throws Exception {
        // A one-element array because the lambda cannot assign a local; it keeps the last matching
        // fragment that has a view.
        Object[] found = new Object[1];
        untilTicking(() -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                // A fragment without a view is skipped, since callers read and click views inside
                // it right away.
                if (cls.isInstance(f) && f.getView() != null) {
                    found[0] = f;
                }
            }
            return found[0] != null;
        });
        return cls.cast(found[0]);
    }

    /** A camera app on the device that answers ACTION_IMAGE_CAPTURE. */
    private static void cameraApp() throws Exception {
        // FileProvider keeps the roots of the first run's storage; each test has its own.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // Clears the static cache through reflection; without this, a second test would resolve
        // URIs against the first test's storage directory.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter filter = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        // Implicit `startActivity` intents only resolve to activities whose filter has
        // CATEGORY_DEFAULT, so the fake capture activity needs it to be found.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(camera, filter);
    }

    /** Taps the view, lets the camera write the photo where the app asked, and hands back OK. */
    private static void photograph(Activity screen, Fragment f, int id, byte[] photo) throws Exception {
        // The click is expected to start an ACTION_IMAGE_CAPTURE intent naming the output URI
        // through EXTRA_OUTPUT.
        click(f, id);
        Intent capture = nextStarted();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The app's provider maps "/external/..." onto external storage, so a path
        // "/external/a.jpg" becomes external storage + "a.jpg", where the app will read the photo.
        Uri out = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // the file behind the app's provider path "external/..."
        Files.write(new File(Environment.getExternalStorageDirectory(),
                out.getPath().substring("/external/".length())).toPath(), photo);
        // An empty intent with RESULT_OK stands in for what a camera returns when it has written
        // to EXTRA_OUTPUT.
        shadowOf(screen).receiveResult(capture, Activity.RESULT_OK, new Intent());
        idle(1);
    }

    private static void type(Fragment f, int id, String text) {
        ((EditText) f.getView().findViewById(id)).setText(text);
    }

    /** Taps the row that shows this text in a list on the screen or in a shown dialog. */
    private static void tapRow(View root, String text) throws InterruptedException {
        // Collects every view under root whose text matches; `untilTicking` repeats the search
        // until the list or dialog has bound its rows.
        ArrayList<View> found = new ArrayList<>();
        untilTicking(() -> {
            root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        });
        View v = found.get(0);
        // The matched view is often a TextView inside the row, so the loop climbs parents until it
        // reaches the view holding the click listener.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        idle(1);
    }

    /** Taps "send code" and waits for the answer (its message shows as a toast). */
    private static void requestSmsCode(Fragment bank) throws InterruptedException {
        // Counts toasts before the tap so waiting for a higher count works even when earlier
        // toasts were shown.
        int shown = ShadowToast.shownToastCount();
        click(bank, R.id.tv_identify);
        untilTicking(() -> ShadowToast.shownToastCount() > shown);
    }

    private static int page(Activity a) {
        return ((ViewPager) a.findViewById(R.id.viewPager)).getCurrentItem();
    }

    /** The colour the view draws at its middle. */
    private static int middle(View v) {
        // `Bitmap.createBitmap` rejects zero sizes, so a view not yet laid out is drawn into a 1×1
        // bitmap instead.
        Bitmap drawn = Bitmap.createBitmap(Math.max(v.getWidth(), 1), Math.max(v.getHeight(), 1), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(drawn));
        // Samples the centre pixel as ARGB, so the 0x3366CC image later reads back as the opaque
        // 0xFF3366CC.
        return drawn.getPixel(drawn.getWidth() / 2, drawn.getHeight() / 2);
    }

    // ---- the jobs

    @Test
    public void idCardIsScannedRecognisedAndSubmitted() throws Exception {
        UploadCertificateActivity screen = certificates();
        IDCardFragment id = tab(screen, IDCardFragment.class);
        // Side 0 is the front and side 1 the back, matching the taps on `iv_front` and `iv_back`
        // that follow.
        IDCardScanActivity.setScanResult(0, card("side", "front", "name", "张三", "gender", "男", "race", "汉",
                "age", "29", "idCardNumber", "440101199001011233", "address", "广州市天河区体育西路1号", "city", "广州"));
        IDCardScanActivity.setScanResult(1, card("side", "back", "issuedBy", "广州市公安局", "validDate", "2015.01.01-2035.01.01"));
        click(id, R.id.iv_front);
        answer(screen, awaitStarted(IDCardScanActivity.class));
        // Recognition runs asynchronously after the scan result, so the test waits for the name
        // field rather than checking right away.
        untilTicking(() -> text(id, R.id.et_name).equals("张三"));
        click(id, R.id.iv_back);
        answer(screen, awaitStarted(IDCardScanActivity.class));
        untilTicking(() -> text(id, R.id.et_sign).equals("广州市公安局"));
        assertEquals("440101199001011233", text(id, R.id.et_no));
        // A disabled number field shows the recognised values can no longer be edited.
        assertFalse("the recognised form is locked", id.getView().findViewById(R.id.et_no).isEnabled());

        click(id, R.id.btn_upload);
        // A successful submit moves the pager to the next tab (index 1); the stored profile is
        // read only after that.
        untilTicking(() -> page(screen) == 1);
        JsonObject kept = user.profile.getAsJsonObject("idCard");
        assertEquals("张三", Store.str(kept, "name"));
        assertEquals("2015.01.01-2035.01.01", Store.str(kept, "validDate"));
        // Photos are stored by their upload key, which starts with "upload/" on this backend.
        assertTrue(Store.str(kept, "front").startsWith("upload/"));
    }

    @Test
    public void drivingLicenceIsPhotographedRecognisedSubmittedAndPrefilled() throws Exception {
        cameraApp();
        UploadCertificateActivity screen = certificates();
        // Selects tab 1 first so the driver fragment is created and gets a view that `tab` can
        // return.
        screen.onIndexSelected(1);
        DriverFragment driver = tab(screen, DriverFragment.class);
        photograph(screen, driver, R.id.layout_front, card("name", "张三", "licenseNumber", "440101199001011233",
                "class", "C1", "validDate", "2016-01-01至2022-01-01"));
        // Waits for the last recognised front-side field; the back photo is taken only after this
        // so the two recognitions do not overlap.
        untilTicking(() -> text(driver, R.id.et_type).equals("C1"));
        photograph(screen, driver, R.id.layout_back, card("fileNumber", "440100123456"));
        untilTicking(() -> text(driver, R.id.et_num).equals("440100123456"));
        assertEquals("张三", text(driver, R.id.et_name));
        assertFalse("the recognised form is locked", driver.getView().findViewById(R.id.et_num).isEnabled());

        click(driver, R.id.btn_upload);
        // The driver tab's submit moves the pager on to index 2.
        untilTicking(() -> page(screen) == 2);
        JsonObject kept = user.profile.getAsJsonObject("driverLicense");
        assertEquals("440101199001011233", Store.str(kept, "driverLicenseNo"));
        assertTrue(Store.str(kept, "back").startsWith("upload/"));

        // Opens the screen a second time through Person; the fields must now come from the licence
        // the backend stored.
        UploadCertificateActivity again = certificates();
        DriverFragment prefilled = tab(again, DriverFragment.class);
        untilTicking(() -> text(prefilled, R.id.et_drive).equals("440101199001011233"));
        assertEquals("2016-01-01至2022-01-01", text(prefilled, R.id.et_date));
    }

    @Test
    public void bankCardIsPrefilledRecognisedVerifiedBySmsAndBound() throws Exception {
        cameraApp();
        UploadCertificateActivity screen = certificates();
        BankCardFragment bank = tab(screen, BankCardFragment.class);
        // Identity fields are filled from the account as the tab opens; the test waits before
        // reading name and phone.
        untilTicking(() -> text(bank, R.id.et_id_no).equals("440101199001011233"));
        assertEquals("张三", text(bank, R.id.et_name));
        assertEquals("13800000001", text(bank, R.id.et_phone));

        photograph(screen, bank, R.id.layout_front, card("bank", "中国工商银行", "number", "6222021234567890123", "bankCode", "ICBC"));
        untilTicking(() -> text(bank, R.id.tv_bank).equals("中国工商银行"));
        assertEquals("6222021234567890123", text(bank, R.id.et_banknum));
        // The back photo carries no text, so there is no field to wait on; the test waits instead
        // for the backend's upload table to hold two entries, front and back.
        photograph(screen, bank, R.id.layout_back, card());
        untilTicking(() -> backend.store().table("uploads").size() == 2);

        requestSmsCode(bank);
        // The expected code is read straight from the backend for this phone, so the typed code
        // matches the one just sent.
        type(bank, R.id.et_identify, backend.store().verificationCode("13800000001"));
        click(bank, R.id.btn_upload);
        // A successful bind finishes the whole certificate screen, not just the tab.
        untilTicking(screen::isFinishing);
        JsonObject bound = user.profile.getAsJsonObject("bindBankCard");
        assertEquals("ICBC", Store.str(bound, "bankCode"));
        assertEquals("6222021234567890123", Store.str(bound, "bankCardNo"));
        assertTrue(Store.str(bound, "front").startsWith("upload/"));
        assertTrue(Store.str(bound, "back").startsWith("upload/"));
    }

    @Test
    public void bankIsPickedFromTheIndexedList() throws Exception {
        UploadCertificateActivity screen = certificates();
        BankCardFragment bank = tab(screen, BankCardFragment.class);
        click(bank, R.id.layout_bank);
        Intent pick = awaitStarted(BankActivity.class);
        // `setup()` runs the full lifecycle (create, start, resume, layout) so the bank list is
        // built before a row is searched; `answer` only creates.
        BankActivity banks = Robolectric.buildActivity(BankActivity.class, pick).setup().get();
        tapRow(banks.getWindow().getDecorView(), "中国农业银行");
        assertTrue(banks.isFinishing());
        shadowOf(screen).receiveResult(pick, shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());
        idle(1);
        assertEquals("中国农业银行", text(bank, R.id.tv_bank));
        // The picked bank's code comes back as the "code" extra in the result intent, besides the
        // name shown on the form.
        assertEquals("ABC", shadowOf(banks).getResultIntent().getStringExtra("code"));
    }

    /**
     * Native graphics make `draw` paint real pixels, which the colour checks through `middle`
     * depend on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void attachmentIsAddedListedAndViewedFullSize() throws Exception {
        PersonActivity person = launch(PersonActivity.class, new Intent());
        person.findViewById(R.id.ll_accessory).performClick();
        UploadActivity upload = launch(UploadActivity.class, awaitStarted(UploadActivity.class));
        assertEquals(View.VISIBLE, upload.findViewById(R.id.ll_content_state).getVisibility());
        // Adding is tried only once the screen has read its upload token, which it keeps in the
        // field `uploadToken`.
        untilTicking(() -> AppTestSupport.field(upload, "uploadToken") != null);

        upload.findViewById(R.id.tv_right).performClick();
        idle(1);
        // The add button opens a bottom sheet of kinds; tapping one is expected to open a content
        // picker.
        tapRow(((BottomSheetDialog) ShadowDialog.getLatestDialog()).getWindow().getDecorView(), "信用卡");
        Intent picker = nextStarted();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        File picked = File.createTempFile("statement", ".png");
        BufferedImage statement = new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB);
        // 8×6 = 48 pixels all set to 0x3366CC, so any sampled pixel of the picture, scaled or not,
        // has that colour.
        int[] blue = new int[8 * 6];
        Arrays.fill(blue, 0x3366CC);
        statement.setRGB(0, 0, 8, 6, blue, 0, 8);
        ImageIO.write(statement, "png", picked);
        // Returns the temp file as a `file:` URI in the data, the form a content picker's result
        // uses.
        shadowOf(upload).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        RecyclerView list = upload.findViewById(R.id.upload_recycler);
        untilTicking(() -> list.getVisibility() == View.VISIBLE && list.getChildCount() == 1);
        assertEquals("信用卡", ((TextView) list.getChildAt(0).findViewById(R.id.pic_des)).getText().toString());
        // The attachment stored on the backend records the chosen kind as the number 11.
        assertEquals(11, Store.num(user.list("attachments").get(0), "type", 0));
        // the thumbnail is the uploaded picture, loaded back from the file host
        untilTicking(() -> middle(list.getChildAt(0).findViewById(R.id.iv_pic)) == 0xFF3366CC);

        // Tapping the row opens a full-size preview; "1/1" shows it holds one picture.
        list.getChildAt(0).performClick();
        PhotoPreviewActivity preview = launch(PhotoPreviewActivity.class, awaitStarted(PhotoPreviewActivity.class));
        assertEquals("1/1", AppTestSupport.text(preview, R.id.tv_num));
        // The full-size picture is checked by drawing the pager and sampling its centre.
        untilTicking(() -> middle(preview.findViewById(R.id.viewPager)) == 0xFF3366CC);
    }

    // ---- rules and error paths

    @Test
    public void certificatesAreNotSubmittedWithoutTheirPhotos() throws Exception {
        UploadCertificateActivity screen = certificates();
        // Submitting with no photo fails with a toast on each tab.
        click(tab(screen, IDCardFragment.class), R.id.btn_upload);
        assertEquals("请上传身份证正面照片", ShadowToast.getTextOfLatestToast());
        click(tab(screen, DriverFragment.class), R.id.btn_upload);
        assertEquals("请上传驾驶证正面图片", ShadowToast.getTextOfLatestToast());
        // Gives any late work two rounds to run before proving the pager stayed on tab 0 and
        // nothing reached the profile.
        idle(2);
        assertEquals(0, page(screen));
        assertTrue(!user.profile.has("idCard") && !user.profile.has("driverLicense"));
    }

    @Test
    public void boundCardIsPrefilledAndAWrongSmsCodeBindsNothing() throws Exception {
        JsonObject bound = new JsonObject();
        for (String[] kv : new String[][]{{"name", "张三"}, {"idNo", "440101199001011233"}, {"bankName", "中国农业银行"},
                {"bankCode", "ABC"}, {"bankCardNo", "6228481234567890"}, {"mobile", "13800000001"}}) {
            bound.addProperty(kv[0], kv[1]);
        }
        // A deep copy is stored so edits made through the profile cannot change `bound`, which
        // stays the expected value for the last check.
        user.profile.add("bindBankCard", bound.deepCopy());
        UploadCertificateActivity screen = certificates();
        BankCardFragment bank = tab(screen, BankCardFragment.class);
        untilTicking(() -> text(bank, R.id.et_banknum).equals("6228481234567890"));
        assertEquals("中国农业银行", text(bank, R.id.tv_bank));

        // The card number is changed and a code typed, so any bind that went through would change
        // the stored record.
        type(bank, R.id.et_banknum, "6228480000000001");
        type(bank, R.id.et_identify, "000000");
        click(bank, R.id.btn_upload);
        // Without a requested SMS code the submit is refused locally with this toast.
        assertEquals("sn码不能为空，请确认短信验证码发送成功", ShadowToast.getTextOfLatestToast());
        requestSmsCode(bank);
        String code = backend.store().verificationCode("13800000001");
        // Picks whichever of two codes differs from the real one: real "000000" gives "000001",
        // anything else gives "000000".
        type(bank, R.id.et_identify, code.equals("000000") ? "000001" : "000000");
        click(bank, R.id.btn_upload);
        untilTicking(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!screen.isFinishing());
        // The screen stays open and the stored card equals the seeded one, so the wrong code bound
        // nothing.
        assertEquals(bound, user.profile.getAsJsonObject("bindBankCard"));
    }
}

/*
 * Drives the Mine tab and the screens it opens under Robolectric, against a local backend started
 * for each test, and checks each step both in the views and in the backend's stored user record.
 * Most tests sign in the seeded phone number, open screens by clicking, and launch the activity
 * whose intent the click started. After each step, settle advances the main looper so the answers
 * and UI updates are in place before the asserts. The view-tree helpers find shown widgets by type
 * and text inside the topmost showing dialog, and pick rows from list pickers or cascading address
 * lists.
 */
package com.privilio.yza.easytotravel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.google.gson.JsonObject;
import com.privilio.yza.easytotravel.app.utils.SpHelper;
import com.privilio.yza.easytotravel.mvp.ui.activity.*;
import com.privilio.yza.easytotravel.mvp.ui.adapter.CommonProblemAdapter;

import backend.BackendServer;
import backend.Store;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import static com.privilio.yza.easytotravel.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab, personal data, credit authorisation, messages, feedback, FAQ and settings. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    /**
     * Phone number of a user the backend already holds; setUp looks its record up and most tests
     * sign in with it.
     */
    private static final String ME = "13800000001";
    private BackendServer backend;
    /**
     * The store record for ME. Tests change its profile and lists directly to set up a case, and
     * read them back to see what the app sent.
     */
    private Store.User user;

    @Before
    public void setUp() throws Exception {
        resetSingletons();
        // requests run when the main looper runs, so a test sees each answer before it goes on
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        backend = startBackend();
        user = backend.store().userByPhone(ME);
        // Written to SpHelper before any activity launches, so every screen the tests open reads
        // false for this key.
        SpHelper.getInstance().putBoolean("isFirst", false);
    }

    @After
    public void tearDown() {
        // Clears a location that a test set, so it does not carry into the next test.
        LocationClient.setLocation(null);
        // Undoes the io scheduler handler installed in setUp.
        RxJavaPlugins.reset();
        backend.stop();
    }

    /** Runs the main looper (the app's requests run on it, see setUp), giving other threads time. */
    private static void settle() {
        // Three rounds, each advancing the looper clock 200 ms and then parking 30 ms of real
        // time. That is 600 ms of looper time and about 90 ms of wall time per call.
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            java.util.concurrent.locks.LockSupport.parkNanos(30000000);
        }
    }

    /**
     * Launches the activity and then settles, so its first loads have answered before the caller
     * looks at it.
     */
    private static <T extends Activity> T show(Class<T> cls, Intent intent) {
        T activity = launch(cls, intent);
        settle();
        return activity;
    }

    /**
     * Each call launches a new MainActivity and switches it to the Mine tab. Tests that need the
     * same instance across a pause use an ActivityController instead.
     */
    private static MainActivity mineTab() {
        MainActivity main = show(MainActivity.class, new Intent());
        click(main, R.id.mine_pager_ll);
        return main;
    }

    /**
     * Consumes the next started intent and fails at once if it names another activity. Otherwise
     * it launches the class with that same intent, so any extras the app put in reach the new
     * screen.
     */
    private static <T extends Activity> T open(Activity from, int id, Class<T> cls) {
        click(from, id);
        Intent next = nextStarted();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return show(cls, next);
    }

    /**
     * Callers pass short names such as "CAMERA"; the "android.permission." prefix is added here.
     */
    private static void grant(String... permissions) {
        for (String p : permissions) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission." + p);
        }
    }

    /**
     * Sets the text directly, with no click and no settle.
     */
    private static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    /**
     * Settles after the click so the handler's requests and the screen updates they cause have
     * run.
     */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        settle();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Shown dialogs stay in this list after being dismissed, so the loop keeps the last one that
     * is still showing. If none is showing, shown stays null and the call throws
     * NullPointerException.
     */
    private static View dialogView() {
        Dialog shown = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            shown = d.isShowing() ? d : shown;
        }
        return shown.getWindow().getDecorView();
    }

    /** The shown view of the type (with the text; a list with rows) under root, or null. */
    private static <V extends View> V find(View root, Class<V> type, String text) {
        // A RecyclerView counts only when it has an adapter with at least one row, so a list whose
        // rows have not loaded is passed over and the search goes into its children. Any other
        // view always counts.
        RecyclerView.Adapter<?> rows = root instanceof RecyclerView ? ((RecyclerView) root).getAdapter() : null;
        boolean listed = !(root instanceof RecyclerView) || rows != null && rows.getItemCount() > 0;
        // A null text matches any shown view of the type. A non-null text casts the view to
        // TextView, so it only suits text views.
        if (type.isInstance(root) && listed && root.isShown()
                && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return type.cast(root);
        }
        // Depth-first, with a parent checked before its children; the first match in child order
        // wins.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            V found = find(((ViewGroup) root).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Throws NullPointerException if no shown text view in the top dialog has this label.
     */
    private static void tapInDialog(String label) {
        find(dialogView(), TextView.class, label).performClick();
        settle();
    }

    private static void choose(Activity a, int id, int row) {
        click(a, id);
        pickRow(row);
    }

    private static void pickRow(int position) {
        // Uses the first shown, non-empty RecyclerView in the top dialog. The view holder exists
        // only for rows that are laid out, so the position must be on screen.
        RecyclerView list = find(dialogView(), RecyclerView.class, null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        settle();
    }

    /**
     * Each name picks one level (for example province, then city, then district). The ListView is
     * looked up again for every name because each pick changes what the dialog shows.
     */
    private static void pickAddress(String... names) {
        for (String name : names) {
            ListView list = find(dialogView(), ListView.class, null);
            int i = 0;
            // The scan has no bound, so the name must be one of the list's entries.
            while (!name.equals(((TextView) list.getAdapter().getView(i, null, list)).getText().toString())) {
                i++;
            }
            // Passes the same index as both position and id, with no row view.
            list.performItemClick(null, i, i);
            settle();
        }
    }

    @Test
    public void mineHeaderShowsTheBaseInfoAndGatesShortcutsOnLogin() {
        // Before sign-in, tapping the person header starts the login screen.
        click(mineTab(), R.id.ll_person);
        started(LoginActivity.class);

        // The location holds "广州市" and "天河区", and the header reads "广州天河的你，开启有车生活", with the 市 and
        // 区 suffixes dropped.
        grant("READ_PHONE_STATE", "ACCESS_FINE_LOCATION", "ACCESS_COARSE_LOCATION", "READ_CONTACTS", "READ_CALL_LOG");
        BDLocation here = new BDLocation();
        here.setCity("广州市");
        here.setDistrict("天河区");
        LocationClient.setLocation(here);
        signIn(ME);
        MainActivity main = mineTab();
        assertEquals("13800000001", text(main, R.id.tv_phone));
        assertEquals("广州天河的你，开启有车生活", text(main, R.id.notice_title_text));
        // One message is seeded for this user, so the badge reads "1".
        assertEquals("1", text(main, R.id.tv_msg_num));
        // Once signed in, the appointment shortcut goes to its screen rather than to login.
        click(main, R.id.layout_appoint);
        started(AppointmentActivity.class);
    }

    @Test
    public void profileEditsAreSavedAndTheMineTabRefreshes() {
        signIn(ME);
        MainActivity main = mineTab();
        PersonActivity person = open(main, R.id.ll_person, PersonActivity.class);

        // The nickname screen is started for a result. The test launches it from the recorded
        // intent and later hands its result intent back to the person screen.
        click(person, R.id.ll_name);
        Intent forName = shadowOf(person).getNextStartedActivityForResult().intent;
        NicknameActivity nickname = show(NicknameActivity.class, forName);
        type(nickname, R.id.rename, "张小明");
        click(nickname, R.id.tv_right);
        // The nickname is in the backend as soon as the right-hand button is tapped, before the
        // result is returned.
        assertEquals("张小明", Store.str(user.profile, "nickName"));
        shadowOf(person).receiveResult(forName, Activity.RESULT_OK, shadowOf(nickname).getResultIntent());
        settle();
        assertEquals("张小明", text(person, R.id.tv_name));

        // a second message arrives; the sex change tells the Mine tab to reload
        user.list("messages").add(user.list("messages").get(0).deepCopy());
        // Row 1 of the sex picker shows 女 and is stored as 2. The nickname is checked again to
        // show that this update left it as it was.
        choose(person, R.id.ll_sex, 1);
        assertEquals("女", text(person, R.id.tv_sex));
        assertEquals(2, Store.num(user.profile, "sex", 0));
        assertEquals("张小明", Store.str(user.profile, "nickName"));
        assertEquals("2", text(main, R.id.tv_msg_num));

        grant("CAMERA", "READ_EXTERNAL_STORAGE", "WRITE_EXTERNAL_STORAGE");
        click(person, R.id.ll_avatar);
        // The avatar tap starts a picker for a result; the test answers it with a picture Uri.
        Intent picker = shadowOf(person).getNextStartedActivityForResult().intent;
        // a picture the app ships (a file Uri needs java.io opened to Robolectric on Java 17)
        Uri photo = Uri.parse("android.resource://" + person.getPackageName() + "/drawable/attach_holder_img");
        shadowOf(person).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(photo));
        // The upload runs off the looper in real time, so the loop settles up to 100 times until
        // the uploads table gets a row. One more settle then lets the profile update land.
        for (int i = 0; i < 100 && backend.store().table("uploads").isEmpty(); i++) {
            settle();
        }
        settle();
        // The profile's picture field must hold the key under which the file was uploaded.
        assertEquals(Store.str(backend.store().table("uploads").get(0), "key"), Store.str(user.profile, "cstmPic"));
    }

    @Test
    public void passwordChangeNeedsTheOldPassword() {
        signIn(ME);
        ModifyPasswordActivity modify = open(open(mineTab(), R.id.ll_person, PersonActivity.class),
                R.id.ll_set_password, ModifyPasswordActivity.class);
        // 111111 is not the old password, so the app shows an error dialog rather than a toast.
        // The retry with 123456 succeeds.
        type(modify, R.id.et_old, "111111");
        type(modify, R.id.et_new, "654321");
        type(modify, R.id.et_re_new, "654321");
        click(modify, R.id.btn_confirm);
        assertNotNull(find(dialogView(), TextView.class, "原密码错误"));

        type(modify, R.id.et_old, "123456");
        click(modify, R.id.btn_confirm);
        // Read straight from the store record, so this proves the backend took the new password.
        assertEquals("654321", user.password);
    }

    private static BaseInfoActivity baseInfo() {
        signIn(ME);
        return open(open(mineTab(), R.id.ll_person, PersonActivity.class), R.id.ll_base_info, BaseInfoActivity.class);
    }

    @Test
    public void baseInfoIsCheckedSavedAndReadBack() {
        BaseInfoActivity info = baseInfo();
        // Row 0 is taken in each picker except education, which takes row 1. Marriage row 0 is the
        // case that needs a spouse contact, as the next assert shows.
        choose(info, R.id.tv_choose, 0);
        choose(info, R.id.tv_marry_bt, 0);
        choose(info, R.id.ll_job, 0);
        choose(info, R.id.ll_education, 1);
        click(info, R.id.ll_address);
        pickAddress("广东省", "广州市", "天河区");
        type(info, R.id.et_del_address, "体育西路1号");
        choose(info, R.id.section_post_address, 0);
        type(info, R.id.et_wx_edit, "zhang_wx");
        type(info, R.id.et_email, "zhang@example.com");
        click(info, R.id.tv_right);
        assertNotNull("married without a spouse contact", find(dialogView(), TextView.class, "请到联系人中完善配偶信息"));
        // Switching marriage to row 1 clears the spouse requirement, so the save goes through and
        // closes the screen.
        choose(info, R.id.tv_marry_bt, 1);
        click(info, R.id.tv_right);
        assertEquals("保存成功", toast());
        assertTrue(info.isFinishing());
        // The detailed address joins province, city, district and street. The district picked as
        // 天河区 is stored as id 440106.
        assertEquals("广东省广州市天河区体育西路1号", Store.str(user.profile, "contractDetailedAddr"));
        assertEquals(440106, Store.num(user.profile, "liveDistrictId", 0));

        // A new instance reads back from the backend. Post-address row 0 shows as 居住地址.
        BaseInfoActivity again = show(BaseInfoActivity.class, new Intent());
        assertEquals("zhang@example.com", text(again, R.id.et_email));
        assertEquals("居住地址", text(again, R.id.post_address_edit));
    }

    @Test
    public void contactsAreCheckedAndSaved() {
        BaseInfoActivity info = baseInfo();
        click(info, R.id.section_contact);
        Intent forContacts = shadowOf(info).getNextStartedActivityForResult().intent;
        ContactActivity contacts = show(ContactActivity.class, forContacts);
        // Each row holds the relation picker, name field, phone field and address button of one
        // contact.
        int[][] people = {{R.id.tv_contact_relation, R.id.et_name1, R.id.et_phone1, R.id.tv_relation_choose},
                {R.id.tv_emer_contact_relation, R.id.et_name2, R.id.et_phone2, R.id.tv_emergency_address_choose},
                {R.id.tv_other_contact_relation, R.id.et_name3, R.id.et_phone3, R.id.tv_other_address_choose}};
        String[] names = {"张父", "李四", "王五"};
        for (int i = 0; i < 3; i++) {
            choose(contacts, people[i][0], 0);
            type(contacts, people[i][1], names[i]);
            // The phones are 13900000000, 13900000001 and 13900000002.
            type(contacts, people[i][2], "1390000000" + i);
            click(contacts, people[i][3]);
            pickAddress("北京市", "北京市", "朝阳区");
        }
        type(contacts, R.id.edit_emergency_address_detail, "建国路1号");
        // A Latin name for the first contact makes the save fail with a toast. Putting the Chinese
        // name back lets it through.
        type(contacts, R.id.et_name1, "Zhang");
        click(contacts, R.id.btn_save);
        assertEquals("亲属姓名只能为中文", toast());

        type(contacts, R.id.et_name1, "张父");
        click(contacts, R.id.btn_save);
        // The third contact's address is stored as province, city and district joined: 北京市北京市朝阳区.
        assertEquals("北京市北京市朝阳区", Store.str(user.profile.getAsJsonObject("contacts"), "otherContactLiveAddr"));
        // Handing back an OK result with no data makes the base-info screen mark contacts as
        // filled.
        shadowOf(info).receiveResult(forContacts, Activity.RESULT_OK, null);
        assertEquals("已填", text(info, R.id.tv_contact));
    }

    @Test
    public void workInfoAndGuarantorAreSaved() {
        BaseInfoActivity info = baseInfo();
        assertEquals(View.VISIBLE, info.findViewById(R.id.ll_guarantor).getVisibility());
        WorkInfoActivity work = open(info, R.id.ll_work_info, WorkInfoActivity.class);
        type(work, R.id.et_del_address, "天河路200号");
        // Saving with only a street address is refused until an area is picked.
        click(work, R.id.btn_save);
        assertEquals("请选择地区信息", toast());
        click(work, R.id.ll_position);
        // The position picker has three levels, and row 0 is taken at each.
        for (int level = 0; level < 3; level++) {
            pickRow(0);
        }
        // Income row 2 is stored as "受薪10万-20万/年".
        choose(work, R.id.ll_income, 2);
        click(work, R.id.ll_address);
        pickAddress("广东省", "广州市", "天河区");
        click(work, R.id.btn_save);
        JsonObject saved = user.profile.getAsJsonObject("work");
        assertEquals("受薪10万-20万/年", Store.str(saved, "yearIncome"));
        // compPost must equal whatever the position field shows after the three picks.
        assertEquals(text(work, R.id.et_position), Store.str(saved, "compPost"));
        assertEquals(440106, Store.num(saved, "compDistrictId", 0));

        GuarantorActivity guarantor = open(info, R.id.ll_guarantor, GuarantorActivity.class);
        type(guarantor, R.id.et_name, "张母");
        choose(guarantor, R.id.ll_relation, 1);
        click(guarantor, R.id.ll_address);
        pickAddress("上海市", "上海市", "浦东新区");
        type(guarantor, R.id.et_del_address, "世纪大道1号");
        type(guarantor, R.id.et_card, "6222021234567890123");
        type(guarantor, R.id.et_phone, "13700000003");
        click(guarantor, R.id.btn_save);
        assertEquals("上海市上海市浦东新区", Store.str(user.profile.getAsJsonObject("guarantor"), "guaranteeAddr"));

        // Only the phone changes on the reopened screen. The stored district 310115 for 浦东新区 shows
        // that the earlier address was reloaded and sent again.
        GuarantorActivity again = open(info, R.id.ll_guarantor, GuarantorActivity.class);
        type(again, R.id.et_phone, "13700000004");
        click(again, R.id.btn_save);
        assertEquals(310115, Store.num(user.profile.getAsJsonObject("guarantor"), "guaranteeLiveDistrictId", 0));
    }

    @Test
    public void creditAuthorisationStepsReportToTheBackend() {
        signIn(ME);
        AuthActivity auth = open(open(mineTab(), R.id.ll_person, PersonActivity.class), R.id.ll_auth_bqs, AuthActivity.class);
        // The four-element status turns from 未认证 to 已认证 after one tap.
        assertEquals("未认证", text(auth, R.id.tv_four_status));
        click(auth, R.id.ll_auth_four);
        assertEquals("已认证", text(auth, R.id.tv_four_status));

        // the app holds no partner code for the credit-data SDK, which refuses to start without one
        click(auth, R.id.ll_auth_zhima);
        tapInDialog("确定");
        assertEquals("合作方编码不能为空", toast());

        // Row 0 of the user-authorisation picker opens a web page.
        choose(auth, R.id.ll_auth_user, 0);
        started(WebViewActivity.class);
    }

    @Test
    public void fourElementCheckWithoutCertificatesOpensTheUpload() {
        // A new user with no certificates uploaded.
        backend.store().newUser("13700000009", "123456");
        signIn("13700000009");
        click(show(AuthActivity.class, new Intent()), R.id.ll_auth_four);
        assertEquals("请先上传身份证和银行卡", toast());
        started(UploadCertificateActivity.class);
    }

    @Test
    public void smsCodeIsConfirmedAfterAResend() {
        // With piccSendMsg at 1, the Mine tab offers code confirmation; a success sets it to 2.
        user.profile.addProperty("piccSendMsg", 1);
        String code = backend.store().issueCode(user.tel);
        signIn(ME);
        MainActivity main = mineTab();
        click(main, R.id.confirm_msg_code);
        // Types whichever of 000000 and 111111 differs from the issued code, so the first submit
        // must fail.
        find(dialogView(), EditText.class, null).setText(code.equals("000000") ? "111111" : "000000");
        tapInDialog("提交");
        assertNotNull(find(dialogView(), TextView.class, "验证失败"));
        // A resend issues a new code, which the store reports through verificationCode.
        tapInDialog("获取验证码");
        find(dialogView(), EditText.class, null).setText(backend.store().verificationCode(user.tel));
        tapInDialog("提交");
        assertNotNull(find(dialogView(), TextView.class, "验证成功"));
        assertEquals(2, Store.num(user.profile, "piccSendMsg", 0));
    }

    /**
     * Like pickRow, the row must be laid out for its view holder to exist.
     */
    private static void tapRow(Activity a, int recycler, int position) {
        ((RecyclerView) a.findViewById(recycler)).findViewHolderForAdapterPosition(position).itemView.performClick();
        settle();
    }

    @Test
    public void messagesAreListedAndReadBadgeClears() {
        signIn(ME);
        // The controller keeps this MainActivity so it can be paused and resumed below; mineTab
        // would make a new one.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get(), R.id.mine_pager_ll);
        assertEquals("1", text(main.get(), R.id.tv_msg_num));
        MessageActivity messages = open(main.get(), R.id.fl_msg, MessageActivity.class);
        View pages = messages.findViewById(R.id.viewPager);
        assertNotNull(find(pages, TextView.class, "预约成功"));
        tapRow(messages, R.id.rv_order, 0);
        // Tapping an order message marks it read in the store.
        assertTrue(user.list("messages").get(0).get("isRead").getAsBoolean());
        tapRow(messages, R.id.rv_notice, 0);
        started(WebViewActivity.class);
        // The pause and resume make the tab refresh. With the only message read, the badge is
        // gone.
        main.pause().resume();
        settle();
        assertEquals(View.GONE, main.get().findViewById(R.id.tv_msg_num).getVisibility());
    }

    @Test
    public void feedbackNeedsTextAndIsSentWithItsCategory() {
        signIn(ME);
        OpinionActivity opinion = open(mineTab(), R.id.ll_feedback, OpinionActivity.class);
        // An empty opinion is refused with a toast.
        click(opinion, R.id.btn_confirm);
        assertEquals("请输入你的意见", toast());
        // The fee category is sent as typeId 2, and the padded text arrives trimmed.
        click(opinion, R.id.rb_fee);
        type(opinion, R.id.et_opinion, " 希望提前提醒扣款 ");
        click(opinion, R.id.btn_confirm);
        JsonObject sent = user.list("suggestions").get(0);
        assertEquals("希望提前提醒扣款", Store.str(sent, "content"));
        assertEquals(2, Store.num(sent, "typeId", 0));
    }

    @Test
    public void faqOpensWithoutLoginAndExpandsAnAnswer() {
        // Opens without signing in.
        ProblemActivity faq = open(mineTab(), R.id.ll_problem, ProblemActivity.class);
        RecyclerView list = faq.findViewById(R.id.recycler_view);
        // Three question rows. Tapping the first inserts its answer as a content row at position
        // 1, so the count becomes 4.
        assertEquals(3, list.getAdapter().getItemCount());
        tapRow(faq, R.id.recycler_view, 0);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals(CommonProblemAdapter.TYPE_CONTENT, list.getAdapter().getItemViewType(1));
    }

    @Test
    public void settingsOfferANewerVersionAndTheOtherRows() {
        SettingsActivity settings = open(mineTab(), R.id.setting, SettingsActivity.class);
        assertEquals("4.2.26", text(settings, R.id.tv_version));
        click(settings, R.id.ll_cache);
        assertEquals("缓存已清理", toast());
        // The first stored version record is edited before the update tap, and the dialog shows
        // its content with a "later" button.
        JsonObject version = backend.store().table("versions").get(0);
        version.addProperty("versionNo", "265");
        version.addProperty("content", "新增芝麻信用授权");
        click(settings, R.id.ll_update);
        assertNotNull(find(dialogView(), TextView.class, "新增芝麻信用授权"));
        assertNotNull(find(dialogView(), TextView.class, "下次再说"));
        click(settings, R.id.ll_score);
        // The rating row starts a market link for the app's package.
        assertEquals("market://details?id=com.privilio.yza.easytotravel", nextStarted().getDataString());
        click(settings, R.id.ll_about);
        started(WebViewActivity.class);
    }
}

/*
 * Drives the app's monthly-bill, online-payment, coupon and bank-card screens under Robolectric
 * against an in-process backend, checking both what the screens show and what the backend store
 * records. Each test starts signed in as PHONE, opens a screen from the Mine tab or directly, and
 * moves on through helpers that tap views and then tick until the expected activity, list size or
 * text appears. Screen helpers build on each other: payOnline needs the bills screen from
 * monthPay, chooseCoupon lowers the amount from 2380.00 to 2280.00, and payWithBaoFu finishes on
 * the result screen. The backend and the SMS page kept by payWithBaoFu are the state shared
 * between helpers and assertions.
 */
package com.privilio.yza.easytotravel;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.privilio.yza.easytotravel.app.utils.SpHelper;
import com.privilio.yza.easytotravel.mvp.ui.activity.BankCarListActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.BaoFuPayPageActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.BindBankCardActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.CouponActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.MainActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.MonthPayActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.PayOnLineActivity;
import com.privilio.yza.easytotravel.mvp.ui.activity.PayStateActivity;
import com.privilio.yza.easytotravel.mvp.ui.fragment.MineFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import backend.BackendServer;
import backend.Store;
import io.reactivex.plugins.RxJavaPlugins;

import static com.privilio.yza.easytotravel.AppTestSupport.awaitStarted;
import static com.privilio.yza.easytotravel.AppTestSupport.idle;
import static com.privilio.yza.easytotravel.AppTestSupport.launch;
import static com.privilio.yza.easytotravel.AppTestSupport.nextStarted;
import static com.privilio.yza.easytotravel.AppTestSupport.text;
import static com.privilio.yza.easytotravel.AppTestSupport.touch;
import static com.privilio.yza.easytotravel.AppTestSupport.untilTicking;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Monthly bills, paying them online (coupon, BaoFu card with SMS, Alipay), coupons, bank cards. */
@RunWith(RobolectricTestRunner.class)
public class RepaymentTest {

    /**
     * Used to sign in, to fill the bind-card phone field and to read back the verification code
     * the backend stored.
     */
    private static final String PHONE = "13800000001";
    private BackendServer backend;
    /**
     * Set by payWithBaoFu just before the result screen is awaited, so tests can later check
     * whether the SMS page closed; null until then.
     */
    private BaoFuPayPageActivity smsPage;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.resetSingletons();
        backend = AppTestSupport.startBackend();
        SpHelper.getInstance().putBoolean("isFirst", false);
        AppTestSupport.signIn(PHONE);
    }

    @After
    public void tearDown() {
        // Undoes any RxJava error handler a test installed with setErrorHandler, so it cannot
        // catch errors in later tests.
        RxJavaPlugins.reset();
        backend.stop();
    }

    // ---- helpers

    private static <T extends Activity> T next(Class<T> cls) throws InterruptedException {
        // The caller must already have triggered the start; this waits for the intent for cls and
        // launches it as a real instance.
        return launch(cls, awaitStarted(cls));
    }

    /**
     * Depth-first search that stops at the first visible TextView whose text contains the given
     * text; hidden views never match because of isShown.
     */
    private static boolean shows(View v, String text) {
        boolean found = v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(text);
        for (int i = 0; !found && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            found = shows(((ViewGroup) v).getChildAt(i), text);
        }
        return found;
    }

    /**
     * Scrolls first so the row is bound: findViewHolderForAdapterPosition returns null for an
     * unbound position, and the itemView access would then throw.
     */
    private static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        idle(1);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a row of the unpaid list (it listens to touches, not clicks). */
    private static void tapRow(RecyclerView rv, int position) {
        // The RecyclerView is passed along with the row as the second argument to touch.
        touch(row(rv, position), rv);
    }

    /**
     * Writes straight into the row's edit field, so the text is lost if the form redraws the row
     * later (see fillCard).
     */
    private static void type(RecyclerView form, int position, String text) {
        ((EditText) row(form, position).findViewById(R.id.field_fill_edit)).setText(text);
    }

    /**
     * Only holds a code after a send-code tap has made the backend store one for PHONE.
     */
    private String code() {
        return backend.store().verificationCode(PHONE);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle(1);  // ButterKnife lets the next click through after a frame
    }

    /**
     * The toast shadow is reset first so a toast left by an earlier step is not returned; then it
     * ticks until some toast exists and returns the latest text.
     */
    private static String toastAfter(Runnable action) throws InterruptedException {
        ShadowToast.reset();
        action.run();
        untilTicking(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Linear scan of the coupons table; a row without cstmCouponId counts as 0, and null comes
     * back when no row matches.
     */
    private JsonObject coupon(int cstmCouponId) {
        for (JsonObject o : backend.store().table("coupons")) {
            if (Store.num(o, "cstmCouponId", 0) == cstmCouponId) {
                return o;
            }
        }
        return null;
    }

    /**
     * Searches every car's receipts array and returns the status of the first receipt with this
     * id, or null when none has it.
     */
    private String billStatus(int id) {
        for (JsonObject car : backend.store().table("repayments")) {
            for (com.google.gson.JsonElement b : car.getAsJsonArray("receipts")) {
                if (Store.num(b.getAsJsonObject(), "id", 0) == id) {
                    return Store.str(b.getAsJsonObject(), "status");
                }
            }
        }
        return null;
    }

    private static MineFragment mineTab() {
        // A fresh MainActivity is launched on each call.
        MainActivity main = launch(MainActivity.class, new Intent());
        main.findViewById(R.id.mine_pager_ll).performClick();
        idle(1);
        // Drains every start recorded so far, so the next nextStarted or awaitStarted sees only
        // the screen the test opens.
        while (nextStarted() != null) {
            // MainActivity's own permission request
        }
        // get() throws if no MineFragment is attached after the tab click.
        return (MineFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MineFragment).findFirst().get();
    }

    /** Mine tab, 我的银行卡: the card list screen once its two cards show. */
    private static BankCarListActivity myBankCards() throws InterruptedException {
        mineTab().getView().findViewById(R.id.ll_my_bank_card).performClick();
        BankCarListActivity cards = next(BankCarListActivity.class);
        RecyclerView rv = cards.findViewById(R.id.rv_bank_card);
        // Two children are awaited before returning, so callers can index rows 0 and 1 at once.
        untilTicking(() -> rv.getChildCount() == 2);
        return cards;
    }

    /** Removes the screen's card list fragment, as leaving the screen does. */
    private static void removeCardList(BankCarListActivity cards) {
        // commitNow removes the first fragment synchronously, so the following step runs with the
        // fragment already gone.
        cards.getSupportFragmentManager().beginTransaction().remove(cards.getSupportFragmentManager().getFragments().get(0)).commitNow();
    }

    /** Mine tab, 我的月供: the bills screen once the first car's unpaid list has loaded. */
    private static MonthPayActivity monthPay() throws InterruptedException {
        mineTab().getView().findViewById(R.id.ll_month_pay).performClick();
        MonthPayActivity month = next(MonthPayActivity.class);
        // The total ￥2380.00 is the sign that the first car's unpaid list has loaded; page can
        // still be null early, hence the null check.
        untilTicking(() -> page(month, "粤A12345") != null && text(page(month, "粤A12345"), R.id.tv_total_money).equals("￥2380.00"));
        return month;
    }

    /**
     * Only pager children that exist are searched, so an unbuilt page returns null rather than
     * failing.
     */
    private static View page(MonthPayActivity month, String plate) {
        ViewPager pager = month.findViewById(R.id.content_view_pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (text(pager.getChildAt(i), R.id.tv_plate_num).equals(plate)) {
                return pager.getChildAt(i);
            }
        }
        return null;
    }

    /** The unpaid (0) or paid (1) list of a car's page. */
    private static RecyclerView list(View page, int which) {
        // Index 0 is the unpaid list and 1 the paid list within the car page's inner pager.
        return ((ViewPager) page.findViewById(R.id.viewPager)).getChildAt(which).findViewById(R.id.rv);
    }

    /** 立即支付 on the first car: the online payment screen with the coupon count loaded. */
    private static PayOnLineActivity payOnline(MonthPayActivity month) throws InterruptedException {
        page(month, "粤A12345").findViewById(R.id.btn_pay).performClick();
        PayOnLineActivity pay = next(PayOnLineActivity.class);
        // This coupon prompt text appears once the coupon count has loaded.
        untilTicking(() -> text(pay, R.id.tv_coupon_info).equals("请选择优惠劵"));
        return pay;
    }

    /**
     * Picks the only coupon offered; the amount must drop from 2380.00 to 2280.00 and the coupon
     * screen must be closing.
     */
    private static void chooseCoupon(PayOnLineActivity pay) throws InterruptedException {
        click(pay, R.id.rlt_coupon);
        CouponActivity coupons = next(CouponActivity.class);
        RecyclerView rv = coupons.findViewById(R.id.recycler_view);
        untilTicking(() -> rv.getChildCount() == 1);
        rv.getChildAt(0).performClick();
        untilTicking(() -> text(pay, R.id.tv_pay_money).equals("2280.00"));
        assertTrue(coupons.isFinishing());
    }

    /** BaoFu: choose the saved card, get the SMS code, type it, confirm; returns the result screen. */
    private PayStateActivity payWithBaoFu(PayOnLineActivity pay) throws InterruptedException {
        // BaoFu is selected before the pay button is touched, so the touch opens the BaoFu page.
        click(pay, R.id.layout_bao_fu);
        touch(pay.findViewById(R.id.btn_pay), pay.getWindow().getDecorView());
        BaoFuPayPageActivity page = next(BaoFuPayPageActivity.class);
        RecyclerView form = page.findViewById(R.id.detail_item_rv);
        // Tapping row 0's chooser opens the card list, whose first card then fills row 0.
        row(form, 0).findViewById(R.id.field_data_choose_text).performClick();
        BankCarListActivity cards = next(BankCarListActivity.class);
        RecyclerView rv = cards.findViewById(R.id.rv_bank_card);
        untilTicking(() -> rv.getChildCount() == 2);
        rv.getChildAt(0).performClick();
        untilTicking(cards::isFinishing);
        assertEquals("中国工商银行", text(row(form, 0), R.id.field_data_choose_text));
        // Row 2's right button asks the backend to send the SMS code.
        row(form, 2).findViewById(R.id.right_btn_text).performClick();
        untilTicking(() -> AppTestSupport.field(page, "uniqueCode") != null);  // the prepay answer has reached the page
        // Read only after the prepay answer has arrived, by which time the backend holds the code
        // for PHONE.
        type(form, 2, code());
        click(page, R.id.confirm_btn);
        // Kept before waiting for the result screen so success and failure tests can check whether
        // this page finished.
        smsPage = page;
        return next(PayStateActivity.class);
    }

    /** Fills the bind-card form; the bank comes from the card-number lookup. Returns the form. */
    private RecyclerView fillCard(BindBankCardActivity bind, String cardNo, String bank) throws InterruptedException {
        // Rows: 0 name, 1 ID number, 2 bank (filled by lookup), 3 card number, 4 phone, 5 SMS
        // code.
        RecyclerView form = bind.findViewById(R.id.detail_item_rv);
        type(form, 0, "张三");
        type(form, 1, "440101199001011233");
        type(form, 3, cardNo);
        untilTicking(() -> text(row(form, 2), R.id.field_data_choose_text).equals(bank));
        // the lookup's answer redraws the form: type the other fields once it has come
        type(form, 0, "张三");
        type(form, 1, "440101199001011233");
        type(form, 4, PHONE);
        // Row 5's right button sends the code; the toast confirms the request succeeded before the
        // code is read.
        assertEquals("请注意查收验证码短信！", toastAfter(() -> row(form, 5).findViewById(R.id.right_btn_text).performClick()));
        return form;
    }

    // ---- one test per job

    @Test
    public void monthlyBillsShowOnePagePerCarWithUnpaidAndPaidLists() throws Exception {
        MonthPayActivity month = monthPay();
        // One tab per car; this data has two cars.
        assertEquals(2, month.indicateTab.getTabCount());
        View car = page(month, "粤A12345");
        assertEquals("剩余34期", text(car, R.id.tv_surplus));
        assertEquals("第3期", text(car, R.id.tv_term));
        assertEquals("（逾期5天）", text(car, R.id.tv_overdue));
        assertEquals("7760.00", text(car, R.id.tv_wait_pay));
        // Five unpaid receipts and two paid ones for the first car.
        assertEquals(5, list(car, 0).getAdapter().getItemCount());
        assertEquals(2, list(car, 1).getAdapter().getItemCount());
        assertTrue(shows(list(car, 1), "2019-09-15"));

        // Selecting the second tab must move the outer pager to item 1, the second car.
        month.indicateTab.getTabAt(1).select();
        idle(1);
        assertEquals(1, ((ViewPager) month.findViewById(R.id.content_view_pager)).getCurrentItem());
        assertEquals("第2期", text(page(month, "粤B66666"), R.id.tv_term));
    }

    @Test
    public void swipingToTheSecondCarMovesTheTabToIt() throws Exception {
        MonthPayActivity month = monthPay();
        ((ViewPager) month.findViewById(R.id.content_view_pager)).setCurrentItem(1);
        idle(1);
        assertEquals(1, month.indicateTab.getSelectedTabPosition());
    }

    @Test
    public void payingWithCouponAndBaoFuCardShowsSuccessAndRefreshesTheBills() throws Exception {
        backend.store().object("payChannel").addProperty("pays", true);  // the channel pays this time
        MonthPayActivity month = monthPay();
        PayOnLineActivity pay = payOnline(month);
        assertEquals("2380.00", text(pay, R.id.tv_money));
        // The payment screen lists the kinds of bill being paid.
        assertEquals("月供、滞纳金、滞纳金减免", text(pay, R.id.tv_overdue));
        chooseCoupon(pay);

        PayStateActivity state = payWithBaoFu(pay);
        assertEquals("支付成功", text(state, R.id.tv_state));
        assertEquals("2280.00", text(state, R.id.tv_pay));
        assertEquals("宝付支付", text(state, R.id.tv_pay_type));
        assertTrue(pay.isFinishing());
        assertTrue("the SMS page closes", smsPage.isFinishing());
        // Receipt 103 is now paid while 106 stays waiting, and coupon 9001 has status 3.
        assertEquals("paid", billStatus(103));
        assertEquals("wait", billStatus(106));
        assertEquals(3, Store.num(coupon(9001), "status", 0));
        // the result posts PayEvent: the bills screen reloads and shows the next term
        untilTicking(() -> page(month, "粤A12345") != null && text(page(month, "粤A12345"), R.id.tv_term).equals("第4期"));
    }

    @Test
    public void alipayThatDoesNotPayShowsTheFailureAndKeepsThePaymentScreen() throws Exception {
        // payChannel pays is not set here, unlike the success test, and this payment goes through
        // layout2.
        PayOnLineActivity pay = payOnline(monthPay());
        click(pay, R.id.layout2);
        touch(pay.findViewById(R.id.btn_pay), pay.getWindow().getDecorView());
        PayStateActivity failed = next(PayStateActivity.class);
        assertEquals("支付失败", text(failed, R.id.tv_state));
        assertEquals("银行交易处理异常，请选择其他支付方式", text(failed, R.id.tv_pay));
        // On failure the payment screen stays open for another try.
        assertFalse(pay.isFinishing());
        // The failed attempt still leaves one payment record for user 1.
        assertEquals(1, backend.store().user(1).list("payments").size());
    }

    @Test
    public void myCouponsListsEveryCouponWithoutTheChoiceButton() throws Exception {
        mineTab().getView().findViewById(R.id.ll_coupon).performClick();
        CouponActivity coupons = next(CouponActivity.class);
        RecyclerView rv = coupons.findViewById(R.id.recycler_view);
        // Three coupons are awaited by adapter count, since not every row need be laid out.
        untilTicking(() -> rv.getAdapter().getItemCount() == 3);
        assertEquals("优惠券", text(coupons, R.id.toolbar_title));
        // Opened from the Mine tab, the screen hides the not-use button that appears when
        // choosing.
        assertEquals(View.GONE, coupons.findViewById(R.id.btn_not_use).getVisibility());
        assertTrue(shows(row(rv, 2), "国庆特惠券"));
    }

    @Test
    public void myBankCardsListKuaiQianCardsAndBindingOneWithTheSmsCodeAddsIt() throws Exception {
        BankCarListActivity cards = myBankCards();
        RecyclerView rv = cards.findViewById(R.id.rv_bank_card);
        assertTrue(shows(rv.getChildAt(0), "中国农业银行"));
        assertTrue(shows(rv.getChildAt(0), "**** **** **** 7890"));

        ((ViewGroup) rv.getChildAt(1)).getChildAt(0).performClick();  // the footer: add a card
        BindBankCardActivity bind = next(BindBankCardActivity.class);
        RecyclerView form = fillCard(bind, "6217001234567890", "中国建设银行");
        // Typed after fillCard has made the backend send and store the code.
        type(form, 5, code());
        click(bind, R.id.aty_activity_bind_bank_card_confirm_bt);
        untilTicking(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        android.app.Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(shows(done.getWindow().getDecorView(), "绑卡成功！"));
        done.findViewById(R.id.confirm_btn_text).performClick();
        assertTrue(bind.isFinishing());
        untilTicking(() -> rv.getChildCount() == 3);  // the list reloads on RefreshEvent
        assertTrue(shows(rv.getChildAt(1), "中国建设银行"));
        // Binding adds a third card to the backend's table.
        assertEquals(3, backend.store().table("bankCards").size());
    }

    @Test
    public void leavingTheCardListRightAfterATapOrBeforeItsAnswerFinishesNothing() throws Exception {
        BankCarListActivity cards = myBankCards();
        RecyclerView rv = cards.findViewById(R.id.rv_bank_card);
        // A card is tapped and its fragment removed at once; the screen must not finish as a
        // result.
        rv.getChildAt(0).performClick();
        removeCardList(cards);
        idle(1);
        assertFalse(cards.isFinishing());

        List<Throwable> crashes = new ArrayList<>();
        // Errors RxJava cannot deliver go into this list instead of the default handler.
        RxJavaPlugins.setErrorHandler(crashes::add);
        CountDownLatch held = new CountDownLatch(1);
        // Holds the card-list answer until the latch opens, so the fragment is gone before the
        // answer arrives.
        backend.get("/api/mtcapp/kuaiqian/getBankCars", r -> {
            try {
                held.await();
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            return new JsonArray();
        });
        mineTab().getView().findViewById(R.id.ll_my_bank_card).performClick();
        BankCarListActivity later = next(BankCarListActivity.class);
        removeCardList(later);
        held.countDown();
        // Gives the released answer time to reach the app on its own thread before the main looper
        // is idled.
        Thread.sleep(500);
        idle(1);
        // An empty list means the late answer raised no error.
        assertEquals(new ArrayList<>(), crashes);
    }

    // ---- rules and error paths

    @Test
    public void unpaidListRefusesOfflineBillsAndALateFeeWithoutItsRelief() throws Exception {
        MonthPayActivity month = monthPay();
        View car = page(month, "粤A12345");
        // Row 4 is a bill the app refuses to pay online and only toasts about.
        assertEquals("保证金暂不支持app支付，请前往线下支付", toastAfter(() -> tapRow(list(car, 0), 4)));
        tapRow(list(car, 0), 2);  // uncheck 滞纳金减免
        // With the relief row unchecked the total rises from ￥2380.00 to ￥2415.70.
        assertEquals("￥2415.70", text(car, R.id.tv_total_money));
        assertEquals("滞纳金和滞纳金减免不能单独支付", toastAfter(() -> car.findViewById(R.id.btn_pay).performClick()));
        // No screen started: the refused pay tap opened nothing.
        assertNull(nextStarted());
    }

    @Test
    public void refusedBankChargeShowsTheFailureAndGivesTheCouponBack() throws Exception {
        // Without payChannel pays set as in the success test, the bank charge is refused.
        PayOnLineActivity pay = payOnline(monthPay());
        chooseCoupon(pay);
        PayStateActivity state = payWithBaoFu(pay);
        assertEquals("支付失败", text(state, R.id.tv_state));
        assertEquals("银行扣款未成功，请稍后重试或选择其他支付方式", text(state, R.id.tv_pay));
        assertEquals("重新支付", text(state, R.id.tv_confirm));
        // On failure the SMS page stays open, unlike on success.
        assertFalse(smsPage.isFinishing());
        assertEquals("wait", billStatus(103));
        JsonObject coupon = coupon(9001);
        untilTicking(() -> Store.num(coupon, "status", 0) == 1);  // updateCouponStatus released it
    }

    @Test
    public void wrongSmsCodeDoesNotBindTheCard() throws Exception {
        // Opened directly with a payType extra rather than through the Mine tab.
        BankCarListActivity cards = launch(BankCarListActivity.class, new Intent().putExtra("payType", "01040007"));
        RecyclerView rv = cards.findViewById(R.id.rv_bank_card);
        untilTicking(() -> rv.getChildCount() == 2);
        ((ViewGroup) rv.getChildAt(1)).getChildAt(0).performClick();
        BindBankCardActivity bind = next(BindBankCardActivity.class);
        RecyclerView form = fillCard(bind, "6225881234567890", "招商银行");
        // Picks a code that cannot match the stored one: if the stored code is 000000, 111111 is
        // typed, otherwise 000000.
        type(form, 5, "000000".equals(code()) ? "111111" : "000000");
        assertEquals("验证码错误", toastAfter(() -> click(bind, R.id.aty_activity_bind_bank_card_confirm_bt)));
        assertFalse(bind.isFinishing());
        // The card table keeps its two cards after the refused code.
        assertEquals(2, backend.store().table("bankCards").size());
    }
}

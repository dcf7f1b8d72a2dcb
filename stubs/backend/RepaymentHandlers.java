// Stand-in for the app's server, which can't be had: monthly repayments (bills per financed car,
// paying them), coupons, and bank cards of the payment channels (BaoFu 01040007, KuaiQian
// 01040008, UmPay UM_PAY: banks, card-bin lookup, binding with SMS codes, payment SMS). The
// channels themselves are billing services that are not rebuilt: a charge ends "not paid" unless
// the seed object payChannel says {"pays": true} (a test sets it through store().object).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import backend.BackendServer.Fail;
import backend.Store.User;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

final class RepaymentHandlers {

    static final String MONTHLY = "00050001";
    static final String BAOFU = "01040007";
    static final String KUAIQIAN = "01040008";
    static final String UMPAY = "UM_PAY";
    static final String ALIPAY = "01040003";
    static final String DEDUCTION = "01040001";
    /** Bill types that are paid at a store only. */
    static final String[] OFFLINE_ONLY = {"00050002", "00050003", "00050004", "00050010"};

    private RepaymentHandlers() {
    }

    static void register(BackendServer server, final Store store) {
        // ---- bills: MonthlyPayBean per financed car, WaitPaidBean / PaidBean per bill

        server.get("/api/mtcapp/customer/getReceiptList", r -> {
            User user = store.signedIn(r);
            JsonArray out = new JsonArray();
            for (JsonObject car : cars(store, user)) {
                out.add(monthlyPay(car));
            }
            return out;
        });

        server.get("/api/mtcapp/customer/listWaitReceipt", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject bill : bills(car(store, store.signedIn(r), r.text("bizId")), "wait")) {
                JsonObject o = new JsonObject();
                o.addProperty("objectId", Store.num(bill, "id", 0));
                o.add("receiptType", bill.get("receiptType"));
                o.add("receiptTypeText", bill.get("receiptTypeText"));
                o.add("receiptAmount", bill.get("receiptAmount"));
                o.add("receiptDate", bill.get("receiptDate"));
                o.addProperty("term", Store.num(bill, "term", 0));
                out.add(o);
            }
            return out;
        });

        server.get("/api/mtcapp/customer/listPaidReceipt", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject bill : bills(car(store, store.signedIn(r), r.text("bizId")), "paid")) {
                out.add(receiptVO(bill));
            }
            return out;
        });

        // JSON SubmitOrderInfo: bizId, receiptWay, actReceiptAmount, uniqueCode, msgVerifyCode,
        // receiptInfoDetlVOs [objectId, receiptAmount, ...], couponVOS [cstmCouponId, couponMoney, ...]
        server.post("/api/mtcapp/customer/submitReceiptInfo", r -> submit(store, store.signedIn(r), r.body()));

        // ---- coupons (CouponBean; status 1 usable, 2 expired, 3 used)

        server.get("/api/mtcapp/coupon/getCouponList", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : coupons(store, store.signedIn(r))) {
                out.add(Store.without(c, "cstmId", "heldBy"));
            }
            return out;
        });

        server.get("/api/mtcapp/coupon/getCustomerCouponNumber", r -> {
            int count = 0;
            for (JsonObject c : coupons(store, store.signedIn(r))) {
                if (Store.num(c, "status", 0) == 1) {
                    count++;
                }
            }
            return count;
        });

        // couponVOS = the cstmCouponId of a coupon held by a payment that did not go through: usable again
        server.get("/api/mtcapp/coupon/updateCouponStatus", r -> {
            JsonObject coupon = coupon(store, store.signedIn(r), r.integer("couponVOS", 0));
            if (!coupon.has("heldBy")) {
                throw new Fail("优惠券未被占用");
            }
            coupon.remove("heldBy");
            coupon.addProperty("status", 1);
            return null;
        });

        // ---- banks and saved cards per channel

        server.get("/api/mtcapp/customer/listBankCard", r -> banks(store, BAOFU));
        server.get("/api/mtcapp/baofoo/getBanks", r -> banks(store, BAOFU));
        server.get("/api/mtcapp/kuaiqian/getBanks", r -> banks(store, KUAIQIAN));
        server.get("/api/mtcapp/umpay/getBanks", r -> banks(store, UMPAY));

        server.get("/api/mtcapp/baofoo/getBankCars", r -> cardList(store, store.signedIn(r), BAOFU));
        server.get("/api/mtcapp/umpay/getBankCars", r -> cardList(store, store.signedIn(r), UMPAY));
        server.get("/api/mtcapp/kuaiqian/getBankCars", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject card : cards(store, store.signedIn(r), KUAIQIAN)) {
                JsonObject o = new JsonObject();
                o.add("payToken", card.get("payToken"));
                o.add("bankName", card.get("bankName"));
                o.add("accountName", card.get("name"));
                o.add("idCardNo", card.get("idNo"));
                o.add("reservedTel", card.get("reservedTel"));
                o.addProperty("bankCardNo", masked(Store.str(card, "bankCardNo")));
                out.add(o);
            }
            return out;
        });

        // BankCardInfo of a card number: bankId, issuer
        server.get("/api/mtcapp/kuaiqian/queryCardInfo", r -> {
            JsonObject bank = bankOfCard(store, r.required("cardNO", "请输入银行卡号"));
            JsonObject o = new JsonObject();
            o.add("bankId", bank.get("bankCode"));
            o.add("issuer", bank.get("bankName"));
            return o;
        });

        // JSON: protocolNo
        server.post("/api/mtcapp/baofoo/abolishCard", r -> {
            User user = store.signedIn(r);
            String protocolNo = r.required("protocolNo", "请选择要解绑的银行卡");
            for (Iterator<JsonObject> it = store.table("bankCards").iterator(); it.hasNext(); ) {
                JsonObject card = it.next();
                if (Store.num(card, "cstmId", 0) == user.cstmId && protocolNo.equals(Store.str(card, "protocolNo"))) {
                    it.remove();
                    return null;
                }
            }
            throw new Fail("未找到该银行卡");
        });

        // ---- binding a card: an SMS code to the reserved phone, then the code confirms it

        // JSON BaoFooPreBindCardReqVO: bankCardNo, bankCode, bankName, idNo, mobile, name -> PreBindCardResult
        server.post("/api/mtcapp/baofoo/preBindCard", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("uniqueCode", startBinding(store, store.signedIn(r), BAOFU, r.text("name"), r.text("idNo"),
                    r.text("bankCardNo"), r.text("mobile"), r.text("bankCode"), r.text("bankName")));
            return o;
        });
        // JSON BaoFooConfirmBindCardReqVO: ..., msgVerifyCode, uniqueCode -> StatusResponse
        server.post("/api/mtcapp/baofoo/confirmBindCard", r -> {
            finishBinding(store, store.signedIn(r), BAOFU, r.text("uniqueCode"), r.text("msgVerifyCode"));
            return null;
        });
        // JSON KuaiqianSendMsgReqVO: cardHolderName, cardHolderId, pan, phoneNO -> the token
        server.post("/api/mtcapp/kuaiqian/sendMsg", r -> startBinding(store, store.signedIn(r), KUAIQIAN,
                r.text("cardHolderName"), r.text("cardHolderId"), r.text("pan"), r.text("phoneNO"), null, null));
        // JSON KuaiqianVerifySmsCodeReqVO: token, validCode, ..., bankCode, bankName
        server.post("/api/mtcapp/kuaiqian/verifySmsCode", r -> {
            JsonObject card = finishBinding(store, store.signedIn(r), KUAIQIAN, r.text("token"), r.text("validCode"));
            setBank(card, r.text("bankCode"), r.text("bankName"));
            return null;
        });
        // JSON UmapySendMsgReqVO: cardHolder, identityCode, cardId, mediaId -> CommercialSignRespVO
        server.post("/api/mtcapp/umpay/sendMsg", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("bindId", startBinding(store, store.signedIn(r), UMPAY, r.text("cardHolder"),
                    r.text("identityCode"), r.text("cardId"), r.text("mediaId"), null, null));
            return o;
        });
        // JSON UmpayVerifySmsCodeReqVO: bindId, verifyCode, ..., bankCode, bankName
        server.post("/api/mtcapp/umpay/verifySmsCode", r -> {
            JsonObject card = finishBinding(store, store.signedIn(r), UMPAY, r.text("bindId"), r.text("verifyCode"));
            setBank(card, r.text("bankCode"), r.text("bankName"));
            return null;
        });

        // ---- paying with a BaoFu card: an SMS code for this amount -> PrePayResult
        // JSON BaoFooReadyPayReqVO: amount, protocolNo
        server.post("/api/mtcapp/baofoo/readyPay", r -> {
            User user = store.signedIn(r);
            String protocolNo = r.required("protocolNo", "请选择支付卡");
            JsonObject card = null;
            for (JsonObject c : cards(store, user, BAOFU)) {
                if (protocolNo.equals(Store.str(c, "protocolNo"))) {
                    card = c;
                }
            }
            if (card == null) {
                throw new Fail("未找到该银行卡");
            }
            BigDecimal amount = new BigDecimal(r.required("amount", "支付金额不能为空"));
            if (amount.signum() <= 0) {
                throw new Fail("支付金额不正确");
            }
            JsonObject pre = new JsonObject();
            pre.addProperty("uniqueCode", newId("BP"));
            pre.addProperty("protocolNo", protocolNo);
            pre.addProperty("amount", amount);
            pre.addProperty("tel", Store.str(card, "reservedTel"));
            user.list("prePays").add(pre);
            store.issueCode(Store.str(card, "reservedTel"));
            JsonObject o = new JsonObject();
            o.add("uniqueCode", pre.get("uniqueCode"));
            return o;
        });
    }

    // ---- bills

    private static List<JsonObject> cars(Store store, User user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject car : store.table("repayments")) {
            if (Store.num(car, "cstmId", 0) == user.cstmId) {
                out.add(car);
            }
        }
        return out;
    }

    private static JsonObject car(Store store, User user, String bizId) {
        if (bizId == null) {
            throw new Fail("订单号不能为空");
        }
        for (JsonObject car : cars(store, user)) {
            if (bizId.equals(Store.str(car, "bizId"))) {
                return car;
            }
        }
        throw new Fail("未找到该订单");
    }

    private static List<JsonObject> bills(JsonObject car, String status) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : car.getAsJsonArray("receipts")) {
            if (status.equals(Store.str(e.getAsJsonObject(), "status"))) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** MonthlyPayBean: the car, what is still due, and the current bill (first unpaid monthly one). */
    private static JsonObject monthlyPay(JsonObject car) {
        JsonObject o = Store.without(car, "cstmId", "receipts", "totalTerm");
        BigDecimal waitTotal = BigDecimal.ZERO;
        JsonObject current = null;
        for (JsonObject bill : bills(car, "wait")) {
            waitTotal = waitTotal.add(bill.get("receiptAmount").getAsBigDecimal());
            if (MONTHLY.equals(Store.str(bill, "receiptType"))
                    && (current == null || Store.num(bill, "term", 0) < Store.num(current, "term", 0))) {
                current = bill;
            }
        }
        int paidTerms = 0;
        for (JsonObject bill : bills(car, "paid")) {
            if (MONTHLY.equals(Store.str(bill, "receiptType"))) {
                paidTerms++;
            }
            if (current == null || Store.num(bill, "term", 0) > Store.num(current, "term", 0)) {
                current = bill;
            }
        }
        o.addProperty("waitTotalAmount", waitTotal);
        o.addProperty("countTerm", Store.num(car, "totalTerm", 0) - paidTerms);
        o.add("receiptVO", current == null ? new JsonObject() : receiptVO(current));
        return o;
    }

    private static JsonObject receiptVO(JsonObject bill) {
        JsonObject o = Store.without(bill, "status");
        o.addProperty("status", Store.str(bill, "status"));
        o.addProperty("statusText", "paid".equals(Store.str(bill, "status")) ? "已支付" : "待支付");
        if (!o.has("overdueDay")) {
            o.addProperty("overdueDay", 0);
        }
        return o;
    }

    private static Object submit(Store store, User user, JsonObject body) {
        JsonObject car = car(store, user, Store.str(body, "bizId"));
        JsonArray items = body.has("receiptInfoDetlVOs") ? body.getAsJsonArray("receiptInfoDetlVOs") : new JsonArray();
        if (items.size() == 0) {
            throw new Fail("请选择要支付的账单");
        }
        List<JsonObject> chosen = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal monthly = BigDecimal.ZERO;
        for (JsonElement e : items) {
            int id = Store.num(e.getAsJsonObject(), "objectId", 0);
            JsonObject bill = null;
            for (JsonObject b : bills(car, "wait")) {
                if (Store.num(b, "id", 0) == id) {
                    bill = b;
                }
            }
            if (bill == null) {
                throw new Fail("账单已支付或不存在");
            }
            for (String type : OFFLINE_ONLY) {
                if (type.equals(Store.str(bill, "receiptType"))) {
                    throw new Fail(Store.str(bill, "receiptTypeText") + "暂不支持app支付，请前往线下支付");
                }
            }
            chosen.add(bill);
            total = total.add(bill.get("receiptAmount").getAsBigDecimal());
            if (MONTHLY.equals(Store.str(bill, "receiptType"))) {
                monthly = monthly.add(bill.get("receiptAmount").getAsBigDecimal());
            }
        }
        JsonObject coupon = null;
        BigDecimal due = total;
        JsonArray couponVOS = body.has("couponVOS") ? body.getAsJsonArray("couponVOS") : new JsonArray();
        if (couponVOS.size() > 0) {
            coupon = coupon(store, user, Store.num(couponVOS.get(0).getAsJsonObject(), "cstmCouponId", 0));
            if (Store.num(coupon, "status", 0) != 1) {
                throw new Fail("优惠券不可用");
            }
            // the coupon takes off at most the monthly bills it is paid with
            due = total.subtract(coupon.get("couponMoney").getAsBigDecimal().min(monthly));
        }
        BigDecimal sent = new BigDecimal(Store.str(body, "actReceiptAmount"));
        if (sent.subtract(due).abs().compareTo(new BigDecimal("0.01")) >= 0) {
            throw new Fail("支付金额不正确");
        }
        String way = String.valueOf(Store.str(body, "receiptWay"));
        if (!way.equals(ALIPAY) && !way.equals(DEDUCTION) && !way.equals(BAOFU) && !way.equals(KUAIQIAN)) {
            throw new Fail("不支持的支付方式");
        }
        if (way.equals(BAOFU)) {
            JsonObject pre = take(user.list("prePays"), "uniqueCode", Store.str(body, "uniqueCode"));
            if (pre == null) {
                throw new Fail("请先获取验证码");
            }
            if (pre.get("amount").getAsBigDecimal().compareTo(sent) != 0) {
                throw new Fail("支付金额与验证码不符，请重新获取验证码");
            }
            store.useCode(Store.str(pre, "tel"), Store.str(body, "msgVerifyCode"));
        } else if (way.equals(KUAIQIAN)) {
            boolean known = false;
            for (JsonObject c : cards(store, user, KUAIQIAN)) {
                known |= String.valueOf(Store.str(c, "payToken")).equals(Store.str(body, "uniqueCode"));
            }
            if (!known) {
                throw new Fail("请选择支付卡");
            }
        }

        JsonObject payment = new JsonObject();
        payment.addProperty("orderNo", newId("RP"));
        payment.addProperty("bizId", Store.str(car, "bizId"));
        payment.addProperty("receiptWay", way);
        payment.addProperty("amount", sent);
        JsonArray ids = new JsonArray();
        for (JsonObject bill : chosen) {
            ids.add(bill.get("id"));
        }
        payment.add("receiptIds", ids);
        user.list("payments").add(payment);
        if (coupon != null) {
            // held until the payment is through; a payment that fails gives it back (updateCouponStatus)
            coupon.addProperty("status", 3);
            coupon.add("heldBy", payment.get("orderNo"));
        }
        if (sent.signum() == 0) {
            return paid(payment, chosen, coupon);
        }
        if (way.equals(ALIPAY)) {
            // the app hands this order string to the Alipay channel, which reports back itself
            payment.addProperty("status", "paying");
            // This order string carries out_trade_no, total_amount and subject as top-level
            // parameters, with no biz_content, charset, timestamp, version, sign_type or sign. A
            // real Alipay app-pay order string puts those business fields in biz_content and must
            // be signed, so the Alipay SDK would reject this one.
            return "app_id=ecar&method=alipay.trade.app.pay&out_trade_no=" + Store.str(payment, "orderNo")
                    + "&total_amount=" + sent.setScale(2, BigDecimal.ROUND_HALF_UP) + "&subject=月供";
        }
        if (!store.object("payChannel").has("pays") || !store.object("payChannel").get("pays").getAsBoolean()) {
            payment.addProperty("status", "failed");
            throw new Fail("银行扣款未成功，请稍后重试或选择其他支付方式");
        }
        return paid(payment, chosen, coupon);
    }

    private static JsonObject paid(JsonObject payment, List<JsonObject> bills, JsonObject coupon) {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        for (JsonObject bill : bills) {
            bill.addProperty("status", "paid");
            bill.add("actReceiptAmount", bill.get("receiptAmount"));
            bill.addProperty("actReceiptDate", today);
            bill.remove("overdueDay");
        }
        if (coupon != null) {
            coupon.remove("heldBy");
        }
        payment.addProperty("status", "paid");
        return null;
    }

    // ---- coupons

    private static List<JsonObject> coupons(Store store, User user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : store.table("coupons")) {
            if (Store.num(c, "cstmId", 0) == user.cstmId) {
                out.add(c);
            }
        }
        return out;
    }

    private static JsonObject coupon(Store store, User user, int cstmCouponId) {
        for (JsonObject c : coupons(store, user)) {
            if (Store.num(c, "cstmCouponId", 0) == cstmCouponId) {
                return c;
            }
        }
        throw new Fail("未找到该优惠券");
    }

    // ---- banks and cards

    /** AllBankBean list: the banks a channel supports. */
    private static JsonArray banks(Store store, String channel) {
        JsonArray out = new JsonArray();
        for (JsonObject bank : store.table("payBanks")) {
            if (supports(bank, channel)) {
                out.add(Store.without(bank, "cardPrefix", "channels"));
            }
        }
        return out;
    }

    private static boolean supports(JsonObject bank, String channel) {
        for (JsonElement c : bank.getAsJsonArray("channels")) {
            if (c.getAsString().equals(channel)) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject bankOfCard(Store store, String cardNo) {
        for (JsonObject bank : store.table("payBanks")) {
            if (cardNo.startsWith(Store.str(bank, "cardPrefix"))) {
                return bank;
            }
        }
        throw new Fail("未能识别该卡所属银行");
    }

    private static List<JsonObject> cards(Store store, User user, String channel) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject card : store.table("bankCards")) {
            if (Store.num(card, "cstmId", 0) == user.cstmId && channel.equals(Store.str(card, "channel"))) {
                out.add(card);
            }
        }
        return out;
    }

    /** BankCardBean list (number masked). */
    private static JsonArray cardList(Store store, User user, String channel) {
        JsonArray out = new JsonArray();
        for (JsonObject card : cards(store, user, channel)) {
            JsonObject o = Store.without(card, "cstmId", "channel");
            o.addProperty("bankCardNo", masked(Store.str(card, "bankCardNo")));
            out.add(o);
        }
        return out;
    }

    private static String masked(String cardNo) {
        return cardNo == null || cardNo.length() < 4 ? cardNo : "**** **** **** " + cardNo.substring(cardNo.length() - 4);
    }

    /** Checks the holder's details, sends a code to the reserved phone, and returns the binding's id. */
    private static String startBinding(Store store, User user, String channel, String name, String idNo,
                                       String cardNo, String tel, String bankCode, String bankName) {
        if (name == null || idNo == null || cardNo == null || tel == null) {
            throw new Fail("请填写完整的持卡人信息");
        }
        if (!tel.matches("1\\d{10}")) {
            throw new Fail("手机号码不正确");
        }
        if (!idNo.matches("\\d{17}[\\dXx]")) {
            throw new Fail("身份证号码不正确");
        }
        JsonObject bank = bankOfCard(store, cardNo);
        if (!supports(bank, channel)) {
            throw new Fail(Store.str(bank, "bankName") + "暂不支持该支付渠道");
        }
        for (JsonObject card : cards(store, user, channel)) {
            if (cardNo.equals(Store.str(card, "bankCardNo"))) {
                throw new Fail("该银行卡已绑定");
            }
        }
        JsonObject pending = new JsonObject();
        pending.addProperty("uniqueCode", newId(channel.equals(BAOFU) ? "BF" : channel.equals(KUAIQIAN) ? "KQ" : "UM"));
        pending.addProperty("cstmId", user.cstmId);
        pending.addProperty("channel", channel);
        pending.addProperty("bankCardNo", cardNo);
        pending.addProperty("name", name);
        pending.addProperty("idNo", idNo);
        pending.addProperty("reservedTel", tel);
        pending.addProperty("cardType", "101");
        setBank(pending, bankCode, bankName);
        if (!pending.has("bankCode")) {
            setBank(pending, Store.str(bank, "bankCode"), Store.str(bank, "bankName"));
        }
        user.list("pendingCards").add(pending);
        store.issueCode(tel);
        return Store.str(pending, "uniqueCode");
    }

    /** Checks the code sent for the binding and saves the card; returns it. */
    private static JsonObject finishBinding(Store store, User user, String channel, String uniqueCode, String code) {
        JsonObject pending = null;
        for (JsonObject p : user.list("pendingCards")) {
            if (channel.equals(Store.str(p, "channel")) && String.valueOf(uniqueCode).equals(Store.str(p, "uniqueCode"))) {
                pending = p;
            }
        }
        if (pending == null) {
            throw new Fail("请先获取验证码");
        }
        store.useCode(Store.str(pending, "reservedTel"), code);
        user.list("pendingCards").remove(pending);
        String id = pending.remove("uniqueCode").getAsString();
        pending.addProperty(channel.equals(KUAIQIAN) ? "payToken" : "protocolNo", id);
        store.table("bankCards").add(pending);
        return pending;
    }

    private static void setBank(JsonObject card, String bankCode, String bankName) {
        if (bankCode != null && bankName != null) {
            card.addProperty("bankCode", bankCode);
            card.addProperty("bankName", bankName);
        }
    }

    private static JsonObject take(List<JsonObject> list, String key, String value) {
        for (Iterator<JsonObject> it = list.iterator(); it.hasNext(); ) {
            JsonObject o = it.next();
            if (value != null && value.equals(Store.str(o, key))) {
                it.remove();
                return o;
            }
        }
        return null;
    }

    private static String newId(String prefix) {
        return prefix + UUID.randomUUID().toString().replace("-", "").substring(0, 12).toUpperCase();
    }
}

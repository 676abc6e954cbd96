// Stand-in for the app's own server: the wallet area.
package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Wallet, payments, bank cards, cargo insurance and the identity-card check: balances, bills, pay
 * passwords, bank cards, withdrawals, payment orders, rates and policies (state in {@link Wallet}).
 * pay/check_password is OrderApi's: a check there allows one balance payment or card withdrawal
 * within 5 minutes.
 *
 * <p>Alipay, WeChat Pay and UnionPay only get a payment order here; it is paid when the provider
 * confirms it: Alipay's notice to the notify_url of its order string (pay/alipay_notify, sent by the
 * Alipay stand-in), UnionPay's signed result that the app sends to pay/unionpay_validate. WeChat
 * Pay's confirmation never comes (its stand-in answers the app only).
 */
final class WalletApi implements StandInServer.Area {
    static final int PAGE_SIZE = 10;

    @Override
    public void register(Map<String, StandInServer.Handler> r) {
        r.put("pay/alipay", c -> providerOrder(c, Wallet.ALIPAY));
        r.put("pay/wxpay", c -> providerOrder(c, Wallet.WXPAY));
        r.put("pay/unionpay", c -> providerOrder(c, Wallet.UNIONPAY));
        r.put("pay/alipay_notify", this::alipayNotify);
        r.put("pay/unionpay_validate", this::unionpayValidate);
        r.put("pay/balance", this::balancePay);
        r.put("pay/set_password", this::setPayPassword);
        r.put("pay/withdraw", this::withdraw);
        r.put("pay/bill", this::bills);
        r.put("juhe/bankcard", this::cardLookup);
        r.put("bankcard/add", this::addCard);
        r.put("bankcard/delete", this::deleteCard);
        r.put("insurance/rate", this::rates);
        r.put("insurance/add", this::addPolicy);
        r.put("insurance/detail", this::policyDetail);
        r.put("insurance/list", this::policies);
        r.put("tool/idcard_check", this::idCardCheck);
    }

    // ---- paying ----

    /**
     * A payment order with a provider for pay_item "type" (1 deposit, 2 freight, 3 top-up of
     * "amount", 8 premium) of order_id; the amount of an order or policy is the one due. Answers
     * what the provider's SDK needs: Alipay {pay_str}, WeChat Pay the signed PayReq fields, UnionPay {tn}.
     */
    private Object providerOrder(Call c, int channel) {
        Account me = c.user();
        Wallet w = c.store.wallet;
        int item = c.integer("type", 0);
        long orderId = c.number("order_id", 0);
        BigDecimal amount = w.due(me, item, orderId, c.str("amount"));
        Wallet.Payment p = w.newPayment(me, channel, item, orderId, amount);
        String subject = item == Wallet.RECHARGE ? "余额充值" : item == Wallet.PREMIUM ? "货运险保费"
                : item == Market.DEPOSIT ? "订单定金" : "订单运费";
        JsonObject o = new JsonObject();
        if (channel == Wallet.ALIPAY) {
            String order = "out_trade_no=\"" + p.outTradeNo + "\"&subject=\"" + subject + "\"&total_fee=\""
                    + amount.toPlainString() + "\"&notify_url=\"" + c.url("pay/alipay_notify") + "\"";
            o.addProperty("pay_str", order + "&sign=\"" + Wallet.sign(order) + "\"&sign_type=\"SHA256\"");
        } else if (channel == Wallet.WXPAY) {
            long timestamp = c.store.now() / 1000;
            String nonce = Long.toHexString(Double.doubleToLongBits(Math.random()));
            // The appid and partnerid are fixed values here, whereas WeChat Pay needs the app's
            // registered app ID and merchant ID. The prepayid is also the local trade number,
            // where WeChat Pay issues one from its own unified order.
            o.addProperty("appid", "standin");
            o.addProperty("partnerid", "standin");
            o.addProperty("prepayid", p.outTradeNo);
            o.addProperty("noncestr", nonce);
            o.addProperty("timestamp", timestamp);
            o.addProperty("package_str", "Sign=WXPay");
            o.addProperty("sign", Wallet.sign(p.outTradeNo + nonce + timestamp));
        } else {
            // The tn is the local trade number here, whereas UnionPay's real tn is issued by
            // UnionPay's own server for each order.
            o.addProperty("tn", p.outTradeNo);
        }
        return o;
    }

    /** Alipay's notice that a payment order was paid: out_trade_no, total_fee, trade_status, sign. */
    private Object alipayNotify(Call c) {
        String tradeNo = c.need("out_trade_no", "缺少订单号");
        String fee = c.need("total_fee", "缺少金额");
        String status = c.need("trade_status", "缺少交易状态");
        // Only out_trade_no, total_fee and trade_status are signed, in this fixed order, whereas
        // Alipay's notice signs all of its parameters except sign and sign_type.
        if (!Wallet.sign("out_trade_no=" + tradeNo + "&total_fee=" + fee + "&trade_status=" + status).equals(c.str("sign"))) {
            throw ApiError.bad("签名错误");
        }
        Wallet.Payment p = c.store.wallet.payments.get(tradeNo);
        if (p == null || p.channel != Wallet.ALIPAY || p.amount.compareTo(new BigDecimal(fee)) != 0) {
            throw ApiError.notFound("支付订单不存在");
        }
        if (!status.equals("TRADE_SUCCESS")) {
            throw ApiError.bad("交易未完成");
        }
        c.store.wallet.confirm(p);
        return null;
    }

    /** The app hands on UnionPay's signed result: validate_str {"data","pay_result","sign"}. */
    private Object unionpayValidate(Call c) {
        Account me = c.user();
        JsonObject v;
        try {
            v = JsonParser.parseString(c.need("validate_str", "缺少支付结果")).getAsJsonObject();
        } catch (JsonParseException | IllegalStateException e) {
            throw ApiError.bad("支付结果格式错误");
        }
        String data = v.has("data") ? v.get("data").getAsString() : "";
        if (!v.has("sign") || !Wallet.sign(data).equals(v.get("sign").getAsString())) {
            throw ApiError.bad("支付结果验签失败");
        }
        String tn = null;
        boolean success = false;
        for (String part : data.split("&")) {
            if (part.startsWith("tn=")) {
                tn = part.substring(3);
            } else if (part.equals("pay_result=success")) {
                success = true;
            }
        }
        Wallet.Payment p = tn == null ? null : c.store.wallet.payments.get(tn);
        if (p == null || p.channel != Wallet.UNIONPAY || p.userId != me.user_id) {
            throw ApiError.notFound("支付订单不存在");
        }
        if (!success) {
            throw ApiError.bad("支付未成功");
        }
        c.store.wallet.confirm(p);
        return null;
    }

    /** Pays the deposit, freight or premium from the balance after the pay password was checked. */
    private Object balancePay(Call c) {
        Account me = c.user();
        int item = c.integer("type", 0);
        if (item == Wallet.RECHARGE) {
            throw ApiError.bad("账户余额不能用于充值");
        }
        BigDecimal amount = c.store.wallet.due(me, item, c.number("order_id", 0), null);
        passwordChecked(c, me);
        if (new BigDecimal(me.money).compareTo(amount) < 0) {
            throw ApiError.bad("账户余额不足，请先充值");
        }
        me.payPasswordCheckedAt = 0;
        me.addMoney(amount.negate());
        c.store.wallet.settle(me, item, c.number("order_id", 0), amount, 0, null);
        return null;
    }

    private static void passwordChecked(Call c, Account me) {
        if (me.payPasswordCheckedAt == 0 || c.store.now() - me.payPasswordCheckedAt > OrderApi.PAY_PASSWORD_MILLIS) {
            throw ApiError.bad("请先验证支付密码");
        }
    }

    /** Sets or replaces the pay password: six digits. */
    private Object setPayPassword(Call c) {
        Account me = c.user();
        String password = c.need("pay_password", "请输入支付密码");
        if (!password.matches("\\d{6}")) {
            throw ApiError.bad("支付密码须为6位数字");
        }
        me.setPayPassword(password);
        me.payPasswordCheckedAt = 0;
        return null;
    }

    /**
     * Withdraws money (at most the balance) to Alipay (type 1: number, truename), WeChat (2: the
     * bound WeChat, truename) or a bound card (3: card_id, truename; after the pay password check).
     * The balance drops at once; the bill shows the withdrawal as in process.
     */
    private Object withdraw(Call c) {
        Account me = c.user();
        int type = c.integer("type", 0);
        BigDecimal money = Market.amount(c.need("money", "请输入提现金额"));
        if (money == null || money.signum() == 0) {
            throw ApiError.bad("请输入正确的提现金额");
        }
        money = money.setScale(2, java.math.RoundingMode.HALF_UP);
        String truename = c.need("truename", "请输入姓名");
        Wallet.Withdrawal wd = new Wallet.Withdrawal();
        String to;
        if (type == 1) {
            wd.number = c.need("number", "请输入支付宝账号");
            to = "支付宝 " + wd.number;
        } else if (type == 2) {
            if (me.wxopenid == null || me.wxopenid.isEmpty()) {
                throw ApiError.bad("请先绑定微信");
            }
            to = "微信";
        } else if (type == 3) {
            long cardId = c.number("card_id", 0);
            Account.BankCard card = me.bank_card.stream().filter(k -> k.id == cardId).findFirst()
                    .orElseThrow(() -> ApiError.notFound("银行卡不存在"));
            passwordChecked(c, me);
            me.payPasswordCheckedAt = 0;
            wd.number = card.card_number;
            to = card.bank + "(" + card.card_number.substring(card.card_number.length() - 4) + ")";
        } else {
            throw ApiError.bad("请选择提现方式");
        }
        if (new BigDecimal(me.money).compareTo(money) < 0) {
            throw ApiError.bad("提现金额不能大于账户余额");
        }
        if (type == 1) {
            me.alipay_num = wd.number;
            me.alipay_name = truename;
        }
        me.addMoney(money.negate());
        Wallet w = c.store.wallet;
        wd.id = w.newId();
        wd.userId = me.user_id;
        wd.type = type;
        wd.money = money;
        wd.truename = truename;
        wd.add_time = c.store.now() / 1000;
        w.withdrawals.add(wd);
        w.bill(me.user_id, money.negate(), Wallet.BILL_WITHDRAW, 0, Wallet.PROCESSING, to, null, null);
        return null;
    }

    /** The user's bill, newest first, 10 a page. */
    private Object bills(Call c) {
        List<Wallet.Bill> all = c.store.wallet.bills(c.user().user_id);
        Collections.reverse(all);
        return Wallet.array(Market.page(all, Math.max(1, c.integer("page", 1))));
    }

    // ---- bank cards ----

    /** The bank and card type of card_number (the BankCard model; no id until it is bound). */
    private Object cardLookup(Call c) {
        c.user();
        String number = c.need("card_number", "请输入卡号").replace(" ", "");
        Wallet.Bin bin = c.store.wallet.bin(number);
        JsonObject o = new JsonObject();
        o.addProperty("bank", bin.bank());
        o.addProperty("type", bin.type());
        o.addProperty("card_number", number);
        return o;
    }

    /** Binds card_number to the user, with the SMS code (type 6) sent to the user's mobile; name is the holder. */
    private Object addCard(Call c) {
        Account me = c.user();
        String number = c.need("card_number", "请输入卡号").replace(" ", "");
        Wallet.Bin bin = c.store.wallet.bin(number);
        if (c.str("name") == null) {
            throw ApiError.bad("请先完成实名认证");
        }
        c.store.checkSms(me.mobile, c.str("code"), true, AccountApi.SMS_BANK_CARD);
        for (Account.BankCard k : me.bank_card) {
            if (k.card_number.equals(number)) {
                throw new ApiError("409", "该银行卡已绑定");
            }
        }
        Account.BankCard card = new Account.BankCard();
        card.id = c.store.wallet.newId();
        card.bank = bin.bank();
        card.type = bin.type();
        card.card_number = number;
        me.bank_card.add(card);
        return null;
    }

    private Object deleteCard(Call c) {
        Account me = c.user();
        long id = c.number("id", 0);
        if (!me.bank_card.removeIf(k -> k.id == id)) {
            throw ApiError.notFound("银行卡不存在");
        }
        return null;
    }

    // ---- cargo insurance ----

    /** RateBean: rateArr1, the rate of rate_id n at index n-1. */
    private Object rates(Call c) {
        c.user();
        List<String> list = new ArrayList<>();
        for (Wallet.Rate r : c.store.wallet.rates) {
            list.add(r.rate());
        }
        JsonObject o = new JsonObject();
        o.add("rateArr1", StandInServer.GSON.toJsonTree(list));
        return o;
    }

    /**
     * Insures the goods of one of the user's orders (one policy an order); the premium is the
     * packaging's rate per 100000 of insurance_money. The premium is still to pay (insurance_check 0).
     */
    private Object addPolicy(Call c) {
        Account me = c.user();
        Market.Order o = c.store.market.partyOrder(c.number("order_id", 0), me);
        Wallet w = c.store.wallet;
        if (w.policies.containsKey(o.id)) {
            throw new ApiError("409", "该订单已投保");
        }
        Wallet.Policy p = new Wallet.Policy();
        p.policy_holder = c.need("policy_holder", "投保人不能为空");
        p.the_insured = c.need("the_insured", "被保险人不能为空");
        p.user_mobile = c.need("user_mobile", "联系人不能为空");
        p.goods_name = c.need("goods_name", "货物名称不能为空");
        Wallet.Rate rate = w.rate(c.integer("rate_id", 0));
        p.rate_id = rate.rateId();
        p.goods_number = c.need("goods_number", "货物件数不能为空");
        p.plate_number = c.need("plate_number", "车牌号码不能为空");
        Regions.Region start = c.store.market.region(c, "goods_start", "起运地不能为空");
        Regions.Region end = c.store.market.region(c, "goods_end", "目的地不能为空");
        p.goods_start = p.goods_start_name = p.goods_start_detail = Market.place(start);
        p.goods_end = p.goods_end_name = p.goods_end_detail = Market.place(end);
        BigDecimal value = Market.amount(c.need("insurance_money", "货物价值不能为空"));
        if (value == null || value.signum() == 0 || value.stripTrailingZeros().scale() > 0) {
            throw ApiError.bad("请输入正确的货物价值");
        }
        p.insurance_money = value.longValueExact();
        BigDecimal premium = Wallet.premium(rate, p.insurance_money);
        p.rate_money = premium.doubleValue();
        p.order_id = o.id;
        p.order_number = String.valueOf(o.order_number);
        p.add_time = c.store.now() / 1000;
        p.userId = me.user_id;
        w.policies.put(o.id, p);
        o.is_insurance = "1";
        o.insurance_check = "0";
        o.rate_money = premium.toPlainString();
        JsonObject r = new JsonObject();
        r.addProperty("rateArr", rate.rate());
        return r;
    }

    /** The policy of order_id in the app's PolicyBean names. */
    private Object policyDetail(Call c) {
        Account me = c.user();
        Market.Order o = c.store.market.partyOrder(c.number("order_id", 0), me);
        Wallet.Policy p = c.store.wallet.policies.get(o.id);
        if (p == null) {
            throw ApiError.notFound("该订单没有保单");
        }
        JsonObject b = new JsonObject();
        b.addProperty("name", p.policy_holder);
        b.addProperty("named", p.the_insured);
        b.addProperty("contact", p.user_mobile);
        b.addProperty("goodsName", p.goods_name);
        b.addProperty("bagUp", c.store.wallet.rate(p.rate_id).name());
        b.addProperty("bagUpPosition", p.rate_id == 1 ? 6 : p.rate_id - 2);
        b.addProperty("goodsNum", p.goods_number);
        b.addProperty("carNum", p.plate_number);
        b.addProperty("startA", p.goods_start_name);
        b.addProperty("endB", p.goods_end_name);
        b.addProperty("money", String.valueOf(p.insurance_money));
        b.addProperty("rateMoney", p.rate_money);
        b.addProperty("add_time", String.valueOf(p.add_time));
        b.addProperty("order_id", p.order_id);
        b.addProperty("insurance_check", p.insurance_check);
        b.addProperty("insurance_time", p.insurance_time);
        return b;
    }

    /** The policies the user bought, newest first. */
    private Object policies(Call c) {
        Account me = c.user();
        List<Wallet.Policy> mine = new ArrayList<>();
        for (Wallet.Policy p : c.store.wallet.policies.values()) {
            if (p.userId == me.user_id) {
                mine.add(0, p);
            }
        }
        return Wallet.array(mine);
    }

    // ---- identity-card check ----

    /**
     * Checks realname against the record of idcard at the check service, for 2 yuan from the
     * balance (taken only when the record answers): address, sex, birthday and photo (IdCardCheck).
     */
    private Object idCardCheck(Call c) {
        Account me = c.user();
        String name = c.need("realname", "请输入姓名");
        String number = c.need("idcard", "请输入身份证信息！").toUpperCase();
        if (new BigDecimal(me.money).compareTo(Wallet.ID_CHECK_PRICE) < 0) {
            throw ApiError.bad("账户余额不足，请先充值！");
        }
        JsonObject record = c.store.wallet.idCards.get(number);
        if (record == null) {
            throw ApiError.notFound("查无此身份证号");
        }
        if (!record.get("name").getAsString().equals(name)) {
            throw ApiError.bad("姓名与身份证号不一致");
        }
        me.addMoney(Wallet.ID_CHECK_PRICE.negate());
        c.store.wallet.bill(me.user_id, Wallet.ID_CHECK_PRICE.negate(), Wallet.BILL_SERVICE, 0, Wallet.SUCCESS,
                "身份证查询", null, null);
        JsonObject o = new JsonObject();
        for (String key : new String[] {"address", "sex", "birthday", "photo"}) {
            o.add(key, record.get(key));
        }
        return o;
    }
}

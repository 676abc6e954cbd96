// Stand-in for the app's own server: an account in its store.
package standin;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.List;

/**
 * An account in the stand-in's store. The public fields carry the app's User model names
 * (snake_case) and are what the app receives; transient fields stay on the server.
 */
public class Account {
    public static final int DRIVER = 1;
    public static final int SHIPPER = 2;
    /** auth_status: 0 not submitted, 1 waiting for review, 2 verified, 3 rejected. */
    public static final int AUTH_NONE = 0, AUTH_PENDING = 1, AUTH_VERIFIED = 2, AUTH_REJECTED = 3;

    public long user_id;
    public String mobile;
    public int user_type;
    public String name = "";
    public int auth_status = AUTH_NONE;
    /** "" until a head picture is uploaded, as for other unset text. */
    public String head_pic = "";
    public String message_num = "0";
    public String plate_number = "";
    public String length = "";
    public String weight = "";
    public int style;
    public String year = "";
    public String money = "0";
    public DriverLicence driver_licence;
    public List<BankCard> bank_card = new ArrayList<>();
    public IdCard id_card;
    public String campany = "";
    public String address = "";
    public String address_detail = "";
    public String map_j = "";
    public String map_w = "";
    public String fix_phone = "";
    public String[] business_card;
    public String order_num = "0";
    public String goods_num = "0";
    public String wxopenid = "";
    public String service_num = "0";
    public String good_comments = "0";
    public String medium_comments = "0";
    public String bad_comments = "0";
    public int pay_password_set = 0;
    public int push_status = 1;
    public String alipay_num = "";
    public String alipay_name = "";

    // server side only
    transient String passwordHash;
    transient String payPasswordHash;
    /** push client id and platform of the device last registered for this account */
    public transient String device;
    public transient String platform;
    public transient String carLicenceNum;
    public transient String driverLicenceImg;
    public transient String carLicenceImg;
    /** when a submitted identity review completes (stand-in for the reviewers), in ms */
    transient long authReviewDue;
    /** when the current mobile was last confirmed by CHECK_MOBILE_CODE, in ms; 0 = not confirmed */
    transient long mobileCheckedAt;
    /** when the pay password was last confirmed by CHECK_PAY_PASSWORD_URL, in ms; 0 = not since used */
    public transient long payPasswordCheckedAt;

    public static class DriverLicence {
        public String driver_licence_num;
        public String name;
    }

    public static class IdCard {
        public String name;
        public String id_card_num;
    }

    public static class BankCard {
        public long id;
        public String bank;
        public String type;
        public String logo;
        public String card_number;
    }

    public boolean hasPassword() {
        return passwordHash != null;
    }

    public void setPassword(String password) {
        passwordHash = password == null ? null : hash(password);
    }

    public boolean checkPassword(String password) {
        return passwordHash != null && password != null && passwordHash.equals(hash(password));
    }

    public void setPayPassword(String password) {
        payPasswordHash = password == null ? null : hash(password);
        pay_password_set = password == null ? 0 : 1;
    }

    public boolean checkPayPassword(String password) {
        return payPasswordHash != null && password != null && payPasswordHash.equals(hash(password));
    }

    /** Adds to (or, negative, takes from) the balance, kept as text with two decimals. */
    public void addMoney(java.math.BigDecimal amount) {
        money = new java.math.BigDecimal(money).add(amount).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    /** The User object the app receives for its own account; token is added when given. */
    public JsonObject view(String token) {
        JsonObject o = StandInServer.GSON.toJsonTree(this).getAsJsonObject();
        if (token != null) {
            o.addProperty("token", token);
        }
        return o;
    }

    /** The User object shown to other users: no balance, cards, payment or binding details. */
    public JsonObject publicView() {
        JsonObject o = view(null);
        for (String key : new String[] {"money", "bank_card", "pay_password_set", "push_status",
                "alipay_num", "alipay_name", "wxopenid"}) {
            o.remove(key);
        }
        if (id_card != null && id_card.id_card_num != null && id_card.id_card_num.length() > 7) {
            String n = id_card.id_card_num;
            o.getAsJsonObject("id_card").addProperty("id_card_num",
                    n.substring(0, 3) + "*".repeat(n.length() - 7) + n.substring(n.length() - 4));
        }
        return o;
    }

    static String hash(String s) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            return HexFormat.of().formatHex(md.digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

// Stand-in for the app's own server: the accounts area.
package standin;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

/**
 * Accounts: image captcha and SMS codes, login by code / password / third-party account,
 * registration, passwords, change of mobile, profile, identity verification, uploads, push
 * device ids and QR login to the PC site.
 */
final class AccountApi implements StandInServer.Area {
    /** SMS code types the app sends */
    static final int SMS_REGISTER = 1, SMS_FORGOT_PASSWORD = 2, SMS_NEW_MOBILE = 4, SMS_LOGIN = 5,
            SMS_BANK_CARD = 6, SMS_CHANGE_MOBILE = 7;
    /** third-party account types (login_item) */
    static final int QQ = 1, WEIBO = 2, WECHAT = 3;
    private static final long MOBILE_CHECK_VALID_MILLIS = 10 * 60 * 1000L;
    private static final long PC_LOGIN_VALID_MILLIS = 5 * 60 * 1000L;

    @Override
    public void register(Map<String, StandInServer.Handler> r) {
        r.put("user/captcha", this::captcha);
        r.put("user/send_code", this::sendCode);
        r.put("user/send_other_code", this::sendCode);
        r.put("user/check_mobile_code", this::checkMobileCode);
        r.put("user/sms_login", this::smsLogin);
        r.put("user/login", this::login);
        r.put("user/logout", this::logout);
        r.put("user/register", this::registerAccount);
        r.put("user/reset_pwd", this::resetPassword);
        r.put("user/update_pwd", this::updatePassword);
        r.put("user/check_password", this::checkPassword);
        r.put("user/update_mobile", this::updateMobile);
        r.put("user/info", c -> c.user().view(c.token()));
        r.put("user/other_info", this::otherInfo);
        r.put("user/update_info", this::updateInfo);
        r.put("user/update_head_pic", this::updateHeadPic);
        r.put("user/identity_auth", this::identityAuth);
        r.put("file/upload_pic", this::uploadPic);
        r.put("user/bind_login", this::bindLogin);
        r.put("user/bind", this::bind);
        r.put("user/wx_bind_detail", this::wxBindDetail);
        r.put("user/cancel_wx_bind", this::cancelWxBind);
        r.put("push/device", this::pushDevice);
        r.put("push/destroy", this::pushDestroy);
        r.put("push/set_status", this::pushStatus);
        r.put("pc/login_record", this::pcLoginRecord);
        r.put("pc/get_uname", this::pcConfirm);
    }

    // ---- codes ----

    /** The image captcha the device shows for this mobile; login codes (type 5) must quote it. */
    private Object captcha(Call c) {
        String mobile = c.mobile();
        c.store.captchas.put(mobile, c.need("code", "请输入图形验证码"));
        return null;
    }

    private Object sendCode(Call c) {
        String mobile = c.mobile();
        int type = c.integer("type", 0);
        Account a = c.store.byMobile(mobile);
        switch (type) {
            case SMS_REGISTER:
            case SMS_NEW_MOBILE:
                if (a != null) {
                    throw new ApiError("409", "该手机号已注册");
                }
                break;
            case SMS_FORGOT_PASSWORD:
            case SMS_CHANGE_MOBILE:
                if (a == null) {
                    throw ApiError.notFound("该手机号未注册");
                }
                break;
            case SMS_LOGIN:
                // an unregistered mobile may log in by code: it is then asked to choose a role (2066)
                String shown = c.store.captchas.get(mobile);
                if (shown == null) {
                    throw ApiError.bad("请先获取图形验证码");
                }
                if (!shown.equals(c.str("code"))) {
                    throw ApiError.bad("图形验证码错误");
                }
                break;
            case SMS_BANK_CARD:
                break;
            default:
                throw ApiError.bad("验证码类型错误");
        }
        c.store.sendSms(mobile, type);
        return null;
    }

    // ---- login and registration ----

    private Object smsLogin(Call c) {
        String mobile = c.mobile();
        String code = c.need("sms_code", "请输入验证码");
        Account a = c.store.byMobile(mobile);
        // the code stays valid for an unknown mobile: registration quotes it as check_code
        c.store.checkSms(mobile, code, a != null, SMS_LOGIN);
        if (a == null) {
            throw new ApiError("2066", "该手机号尚未注册，请选择角色");
        }
        return a.view(c.store.newToken(a));
    }

    private Object login(Call c) {
        String mobile = c.mobile();
        String password = c.need("password", "请输入密码");
        Account a = c.store.byMobile(mobile);
        if (a == null) {
            throw ApiError.notFound("该手机号未注册");
        }
        if (!a.hasPassword()) {
            throw ApiError.bad("该账号未设置登录密码，请使用验证码登录");
        }
        if (!a.checkPassword(password)) {
            throw ApiError.bad("手机号或密码错误");
        }
        return a.view(c.store.newToken(a));
    }

    private Object logout(Call c) {
        if (c.token() != null) {
            c.store.dropToken(c.token());
        }
        return null;
    }

    /** From the register screen (code type 1) or after a code login of a new mobile (type 5). */
    private Object registerAccount(Call c) {
        String mobile = c.mobile();
        int userType = c.integer("user_type", 0);
        if (userType != Account.DRIVER && userType != Account.SHIPPER) {
            throw ApiError.bad("请选择角色");
        }
        String password = c.str("password");
        if (password != null && password.length() < 6) {
            throw ApiError.bad("密码长度至少为6位");
        }
        if (c.store.byMobile(mobile) != null) {
            throw new ApiError("409", "该手机号已注册");
        }
        c.store.checkSms(mobile, c.need("check_code", "请输入验证码"), true, SMS_REGISTER, SMS_LOGIN);
        Account a = c.store.register(mobile, userType, password);
        return a.view(c.store.newToken(a));
    }

    // ---- passwords and mobile ----

    private Object resetPassword(Call c) {
        String mobile = c.mobile();
        String password = newPassword(c, "new_password");
        Account a = c.store.byMobile(mobile);
        if (a == null) {
            throw ApiError.notFound("该手机号未注册");
        }
        c.store.checkSms(mobile, c.need("sms_code", "请输入验证码"), true, SMS_FORGOT_PASSWORD);
        a.setPassword(password);
        c.store.dropTokens(a);
        return null;
    }

    /** Answers {token}: the other sessions end with the old password. */
    private Object updatePassword(Call c) {
        Account a = c.user();
        if (!a.checkPassword(c.need("password", "请输入原密码"))) {
            throw ApiError.bad("原密码错误");
        }
        a.setPassword(newPassword(c, "n_password"));
        c.store.dropTokens(a);
        JsonObject result = new JsonObject();
        result.addProperty("token", c.store.newToken(a));
        return result;
    }

    private static String newPassword(Call c, String key) {
        String password = c.need(key, "请输入新密码");
        if (password.length() < 6) {
            throw ApiError.bad("密码长度至少为6位");
        }
        return password;
    }

    private Object checkPassword(Call c) {
        Account a = c.user();
        if (!a.checkPassword(c.need("password", "请输入密码"))) {
            throw ApiError.bad("密码错误");
        }
        return null;
    }

    /** First step of a change of mobile: the current mobile, confirmed by a type 7 code. */
    private Object checkMobileCode(Call c) {
        Account a = c.user();
        String mobile = c.mobile();
        if (!mobile.equals(a.mobile)) {
            throw ApiError.bad("请输入当前绑定的手机号");
        }
        c.store.checkSms(mobile, c.need("sms_code", "请输入验证码"), true, SMS_CHANGE_MOBILE);
        a.mobileCheckedAt = c.store.now();
        return null;
    }

    /** Second step: the new mobile with a type 4 code; every session ends (log in again). */
    private Object updateMobile(Call c) {
        Account a = c.user();
        String mobile = c.mobile();
        if (a.mobileCheckedAt == 0 || c.store.now() - a.mobileCheckedAt > MOBILE_CHECK_VALID_MILLIS) {
            throw ApiError.bad("请先验证原手机号");
        }
        if (mobile.equals(a.mobile)) {
            throw ApiError.bad("新手机号不能与原手机号相同");
        }
        if (c.store.byMobile(mobile) != null) {
            throw new ApiError("409", "该手机号已注册");
        }
        c.store.checkSms(mobile, c.need("sms_code", "请输入验证码"), true, SMS_NEW_MOBILE);
        a.mobile = mobile;
        a.mobileCheckedAt = 0;
        c.store.dropTokens(a);
        return null;
    }

    // ---- profile ----

    private Object otherInfo(Call c) {
        Account a = c.store.byId(c.number("user_id", 0));
        if (a == null) {
            throw ApiError.notFound("用户不存在");
        }
        return c.store.market.withCounts(a, a.publicView());
    }

    /**
     * Driver: plate_number, length, weight, style, year; shipper: campany, address_detail,
     * fix_phone, business_card. A field sent empty is cleared (the app sends year and fix_phone
     * empty when not given); the one company address fills address too, as the app's listeners
     * do. An empty business_card list (no picture uploaded on the screen) keeps the cards.
     */
    private Object updateInfo(Call c) {
        Account a = c.user();
        if (c.params.has("plate_number")) a.plate_number = text(c, "plate_number");
        if (c.params.has("length")) a.length = text(c, "length");
        if (c.params.has("weight")) a.weight = text(c, "weight");
        if (c.str("style") != null) a.style = c.integer("style", a.style);
        if (c.params.has("year")) a.year = text(c, "year");
        if (c.params.has("campany")) a.campany = text(c, "campany");
        if (c.params.has("address_detail")) a.address = a.address_detail = text(c, "address_detail");
        if (c.params.has("fix_phone")) a.fix_phone = text(c, "fix_phone");
        List<String> cards = c.strings("business_card");
        if (cards != null && !cards.isEmpty()) {
            a.business_card = cards.toArray(new String[0]);
        }
        return a.view(c.token());
    }

    private static String text(Call c, String key) {
        String s = c.str(key);
        return s == null ? "" : s;
    }

    private Object updateHeadPic(Call c) {
        Account a = c.user();
        a.head_pic = c.upload("head_pic_stream", "head_pic_type");
        JsonObject result = new JsonObject();
        result.addProperty("head_pic", a.head_pic);
        return result;
    }

    private Object uploadPic(Call c) {
        c.user();
        JsonObject result = new JsonObject();
        result.addProperty("pic", c.upload("pic_stream", "pic_type"));
        return result;
    }

    /**
     * Driver: name, driver_licence_num (+ car_licence_num and licence pictures); shipper: name,
     * id_card, business_card. The account then waits for review (auth_status 1), which the
     * stand-in completes after Store.authReviewMillis.
     */
    private Object identityAuth(Call c) {
        Account a = c.user();
        String name = c.need("name", "请输入真实姓名");
        if (a.head_pic.isEmpty()) {
            throw ApiError.bad("请先上传头像");
        }
        if (a.user_type == Account.DRIVER) {
            Account.DriverLicence licence = new Account.DriverLicence();
            licence.name = name;
            licence.driver_licence_num = c.need("driver_licence_num", "请输入驾驶证号");
            a.driver_licence = licence;
            a.carLicenceNum = c.str("car_licence_num");
            a.driverLicenceImg = c.str("driver_licence_img");
            a.carLicenceImg = c.str("car_licence_img");
        } else {
            Account.IdCard card = new Account.IdCard();
            card.name = name;
            card.id_card_num = c.need("id_card", "请输入证件号码");
            a.id_card = card;
            List<String> cards = c.strings("business_card");
            if (cards != null) {
                a.business_card = cards.toArray(new String[0]);
            }
        }
        a.name = name;
        a.auth_status = Account.AUTH_PENDING;
        a.authReviewDue = c.store.now() + c.store.authReviewMillis;
        return null;
    }

    // ---- third-party accounts ----

    /** Login with a third-party account: "2016" while it is not bound to an account. */
    private Object bindLogin(Call c) {
        Store.ThirdPartyBind b = c.store.bind(c.need("openId", "授权信息缺失"));
        Account a = b == null ? null : c.store.byId(b.userId);
        if (a == null) {
            throw new ApiError("2016", "该账号尚未绑定手机号，请先绑定");
        }
        if (c.str("token") != null) {
            b.accessToken = c.str("token");
        }
        return a.view(c.store.newToken(a));
    }

    /** Binds a third-party account (type 1 QQ, 2 Weibo, 3 WeChat) to the account of mobile + password. */
    private Object bind(Call c) {
        String mobile = c.mobile();
        String password = c.need("password", "请输入密码");
        String openId = c.need("openId", "授权信息缺失");
        int type = c.integer("type", 0);
        if (type != QQ && type != WEIBO && type != WECHAT) {
            throw ApiError.bad("第三方账号类型错误");
        }
        Account a = c.store.byMobile(mobile);
        if (a == null) {
            throw ApiError.notFound("该手机号未注册");
        }
        if (!a.checkPassword(password)) {
            throw ApiError.bad("手机号或密码错误");
        }
        Store.ThirdPartyBind other = c.store.bind(openId);
        if (other != null && other.userId != a.user_id) {
            throw new ApiError("409", "该第三方账号已绑定其他手机号");
        }
        c.store.addBind(a, openId, type, c.str("token"));
        if (type == WECHAT) {
            a.wxopenid = openId;
        }
        return a.view(c.store.newToken(a));
    }

    /** {status 0} or {status 1, time (seconds), nickname}; the stand-in never learns the WeChat nickname. */
    private Object wxBindDetail(Call c) {
        Store.ThirdPartyBind b = c.store.bindOf(c.user(), WECHAT);
        JsonObject result = new JsonObject();
        result.addProperty("status", b == null ? 0 : 1);
        if (b != null) {
            result.addProperty("time", b.time);
            result.addProperty("nickname", "");
        }
        return result;
    }

    private Object cancelWxBind(Call c) {
        Account a = c.user();
        Store.ThirdPartyBind b = c.store.bindOf(a, WECHAT);
        if (b == null) {
            throw ApiError.bad("尚未绑定微信");
        }
        c.store.unbind(b);
        a.wxopenid = "";
        return null;
    }

    // ---- push ----

    /** The push client id of the logged-in device; a device belongs to one account at a time. */
    private Object pushDevice(Call c) {
        Account a = c.user();
        String device = c.need("device", "设备号不能为空");
        c.store.releaseDevice(device);
        a.device = device;
        a.platform = c.str("platform");
        return null;
    }

    /** Forgets a push client id, whoever had it (sent before the device registers again). */
    private Object pushDestroy(Call c) {
        c.store.releaseDevice(c.need("device", "设备号不能为空"));
        return null;
    }

    private Object pushStatus(Call c) {
        Account a = c.user();
        int status = c.integer("status", -1);
        if (status != 0 && status != 1) {
            throw ApiError.bad("推送状态错误");
        }
        a.push_status = status;
        return null;
    }

    // ---- QR login to the PC site ----

    /** The app scanned the PC site's code ("sph" + 8 characters). */
    private Object pcLoginRecord(Call c) {
        Account a = c.user();
        String randnum = pcCode(c);
        Store.PcLogin p = c.store.pcLogin(randnum);
        if (p != null && p.uname != null) {
            throw ApiError.bad("该二维码已使用");
        }
        p = new Store.PcLogin();
        p.randnum = randnum;
        p.userId = a.user_id;
        p.scannedAt = c.store.now();
        c.store.putPcLogin(p);
        return null;
    }

    /** The user confirmed: the PC session of this code logs in as uname (the user's mobile). */
    private Object pcConfirm(Call c) {
        Account a = c.user();
        Store.PcLogin p = c.store.pcLogin(pcCode(c));
        if (p == null || p.userId != a.user_id) {
            throw ApiError.bad("请重新扫描二维码");
        }
        if (p.uname != null) {
            throw ApiError.bad("该二维码已使用");
        }
        if (c.store.now() - p.scannedAt > PC_LOGIN_VALID_MILLIS) {
            throw ApiError.bad("二维码已过期，请刷新后重新扫描");
        }
        if (!a.mobile.equals(c.str("uname"))) {
            throw ApiError.bad("登录账号不一致");
        }
        p.uname = a.mobile;
        p.confirmedAt = c.store.now();
        return null;
    }

    private static String pcCode(Call c) {
        String randnum = c.need("randnum", "二维码无效");
        if (randnum.length() != 11 || !randnum.startsWith("sph")) {
            throw ApiError.bad("二维码无效");
        }
        return randnum;
    }
}

// Stand-in for the app's own server: all its state.
package standin;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * All state of the stand-in server, in memory. Handlers run one at a time while holding this
 * object's lock; tests seeding or reading state go through the synchronized methods here.
 */
public final class Store {
    /** A text message the server "sent": it is only logged and kept in the outbox. */
    public record Sms(String mobile, int type, String code, long time) {
    }

    /** Feedback sent from the app (setting/feedback); time in seconds. */
    public record Feedback(long userId, String content, long time) {
    }

    /** A stored file (uploaded picture, update package), served at files/<name>. */
    public record StoredFile(String name, String contentType, byte[] bytes) {
    }

    /** A third-party account (type 1 QQ, 2 Weibo, 3 WeChat) linked to an account. */
    public static final class ThirdPartyBind {
        public String openId;
        public int type;
        public long userId;
        public String accessToken;
        /** seconds */
        public long time;
    }

    /** A QR login to the PC site: scanned by a user (login_record), then confirmed (get_uname). */
    public static final class PcLogin {
        public String randnum;
        public long userId;
        public long scannedAt;
        public String uname;
        public long confirmedAt;
    }

    /** A sighting of a shipment: its QR tag scanned at a place (flow/add); QrLocationBean fields. */
    public static final class Flow {
        public String campany;
        public String product_name;
        public String flow_volume;
        public String flow_weight;
        public String flow_number;
        /** seconds */
        public long flow_time;
        public String user_name;
        public String user_mobile;
        public String address;
        public double map_j;
        public double map_w;
    }


    /**
     * A system message to one user (the app's Message): order events add them (Market.tell), the
     * message list shows them. my_create is 1 when the user created the linked order.
     */
    public static final class SysMessage {
        public String id;
        public String title;
        public String content;
        public String head_pic;
        /** seconds */
        public long add_time;
        /** 0 when no order is linked */
        public long order_id;
        public int my_create;
    }

    /**
     * A line of the app's socket chat (ChatRelay keeps every relayed message): style 1 text, 2 a
     * location (content then holds the location JSON); time in seconds; read once the receiver
     * opened the chat (chat/set_read).
     */
    public static final class ChatLine {
        public long id;
        public long from;
        public long to;
        public int style;
        public String content;
        public long time;
        public boolean read;
    }

    /** goods, car sources, routes, contacts, comments and orders */
    public final Market market = new Market(this);
    /** bills, payment orders, withdrawals, policies and the wallet's lookup data */
    public final Wallet wallet = new Wallet(this);
    public final Regions regions = Regions.load();
    /** How long an SMS code stays valid. */
    public long smsValidMillis = 5 * 60 * 1000L;
    /** How long an identity review takes (stand-in for the reviewers); setting standin.auth.reviewSeconds. */
    public long authReviewMillis = Long.getLong("standin.auth.reviewSeconds", 0L) * 1000L;
    /** Added to the wall clock, so tests can let codes and reviews run out. */
    public long clockOffset;

    final Map<Long, Account> accounts = new LinkedHashMap<>();
    final Map<String, Long> tokens = new HashMap<>();
    final Map<String, Sms> codes = new HashMap<>();
    final List<Sms> outbox = new ArrayList<>();
    /** image captcha last shown on the device, per mobile */
    final Map<String, String> captchas = new HashMap<>();
    final Map<String, StoredFile> files = new HashMap<>();
    final Map<String, ThirdPartyBind> binds = new HashMap<>();
    final Map<String, PcLogin> pcLogins = new HashMap<>();
    final List<Feedback> feedback = new ArrayList<>();
    final List<Flow> flows = new ArrayList<>();
    /** user id -> system messages, oldest first */
    final Map<Long, List<SysMessage>> messages = new HashMap<>();
    final List<ChatLine> chatLines = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private long nextUserId = 1001;
    private long nextFileId = 1;
    private long nextMessageId = 1;
    private long nextChatLineId = 1;

    public synchronized long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    public synchronized void advance(long millis) {
        clockOffset += millis;
    }

    // ---- accounts and tokens ----

    /** Creates an account; the mobile must be free. */
    public synchronized Account register(String mobile, int userType, String password) {
        if (byMobile(mobile) != null) {
            throw new ApiError("409", "该手机号已注册");
        }
        Account a = new Account();
        a.user_id = nextUserId++;
        a.mobile = mobile;
        a.user_type = userType;
        a.setPassword(password);
        accounts.put(a.user_id, a);
        return a;
    }

    public synchronized Account byId(long userId) {
        return review(accounts.get(userId));
    }

    public synchronized Account byMobile(String mobile) {
        for (Account a : accounts.values()) {
            if (a.mobile.equals(mobile)) {
                return review(a);
            }
        }
        return null;
    }

    public synchronized Account byToken(String token) {
        Long id = tokens.get(token);
        return id == null ? null : byId(id);
    }

    public synchronized List<Account> accounts() {
        return new ArrayList<>(accounts.values());
    }

    /** A fresh login token for the account (older ones stay valid until logout). */
    public synchronized String newToken(Account a) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        String token = java.util.HexFormat.of().formatHex(b);
        tokens.put(token, a.user_id);
        return token;
    }

    public synchronized void dropToken(String token) {
        tokens.remove(token);
    }

    /** Ends every session of the account (password or mobile changed). */
    public synchronized void dropTokens(Account a) {
        tokens.values().removeIf(id -> id == a.user_id);
    }

    /** A submitted identity is verified once its review time has passed. */
    private Account review(Account a) {
        if (a != null && a.auth_status == Account.AUTH_PENDING && now() >= a.authReviewDue) {
            a.auth_status = Account.AUTH_VERIFIED;
        }
        return a;
    }

    // ---- SMS codes ----

    /** Makes a random 6-digit code for mobile and type, logs it and keeps it in the outbox. */
    public synchronized Sms sendSms(String mobile, int type) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        Sms sms = new Sms(mobile, type, code, now());
        codes.put(mobile + "#" + type, sms);
        outbox.add(sms);
        System.out.println("[stand-in server] SMS to " + mobile + " (type " + type + "): 验证码 " + code);
        return sms;
    }

    /**
     * Checks a code sent to mobile under one of the given types; refuses when it is wrong or has
     * expired. A used code is removed when consume is true. Answers the type it matched.
     */
    public synchronized int checkSms(String mobile, String code, boolean consume, int... types) {
        if (code == null) {
            throw ApiError.bad("请输入验证码");
        }
        boolean expired = false;
        for (int type : types) {
            Sms sms = codes.get(mobile + "#" + type);
            if (sms != null && sms.code().equals(code)) {
                if (now() - sms.time() > smsValidMillis) {
                    expired = true;
                    continue;
                }
                if (consume) {
                    codes.remove(mobile + "#" + type);
                }
                return type;
            }
        }
        throw ApiError.bad(expired ? "验证码已过期，请重新获取" : "验证码错误");
    }

    public synchronized List<Sms> outbox() {
        return new ArrayList<>(outbox);
    }

    // ---- files ----

    /** Decodes a base64 picture and keeps it; answers its file name. */
    public synchronized String saveUpload(String base64, String type) {
        if (base64 == null) {
            throw ApiError.bad("请选择要上传的图片");
        }
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(base64);
        } catch (IllegalArgumentException e) {
            throw ApiError.bad("图片数据无效");
        }
        if (bytes.length == 0) {
            throw ApiError.bad("图片数据无效");
        }
        String t = type == null ? "jpeg" : type.toLowerCase();
        String ext;
        switch (t) {
            case "jpeg": case "jpg": ext = "jpg"; t = "jpeg"; break;
            case "png": ext = "png"; break;
            case "gif": ext = "gif"; break;
            default: throw ApiError.bad("不支持的图片格式");
        }
        return putFile((nextFileId++) + "." + ext, "image/" + t, bytes).name();
    }

    public synchronized StoredFile putFile(String name, String contentType, byte[] bytes) {
        StoredFile f = new StoredFile(name, contentType, bytes);
        files.put(name, f);
        return f;
    }

    public synchronized StoredFile file(String name) {
        return files.get(name);
    }

    // ---- bindings, device ids, PC logins ----

    public synchronized ThirdPartyBind bind(String openId) {
        return binds.get(openId);
    }

    /** The account's binding of the given type, or null. */
    public synchronized ThirdPartyBind bindOf(Account a, int type) {
        for (ThirdPartyBind b : binds.values()) {
            if (b.userId == a.user_id && b.type == type) {
                return b;
            }
        }
        return null;
    }

    public synchronized void unbind(ThirdPartyBind b) {
        binds.remove(b.openId);
    }

    public synchronized ThirdPartyBind addBind(Account a, String openId, int type, String accessToken) {
        ThirdPartyBind old = bindOf(a, type);
        if (old != null) {
            binds.remove(old.openId);
        }
        ThirdPartyBind b = new ThirdPartyBind();
        b.openId = openId;
        b.type = type;
        b.userId = a.user_id;
        b.accessToken = accessToken;
        b.time = now() / 1000;
        binds.put(openId, b);
        return b;
    }

    /** Detaches a push device id from every account. */
    public synchronized void releaseDevice(String device) {
        for (Account a : accounts.values()) {
            if (device.equals(a.device)) {
                a.device = null;
                a.platform = null;
            }
        }
    }

    public synchronized PcLogin pcLogin(String randnum) {
        return pcLogins.get(randnum);
    }

    synchronized void putPcLogin(PcLogin p) {
        pcLogins.put(p.randnum, p);
    }

    // ---- feedback ----

    public synchronized void addFeedback(Account a, String content) {
        feedback.add(new Feedback(a.user_id, content, now() / 1000));
    }

    public synchronized List<Feedback> feedback() {
        return new ArrayList<>(feedback);
    }

    // ---- shipment sightings ----

    public synchronized void addFlow(Flow f) {
        flows.add(f);
    }

    /** The sightings of one shipment, oldest first. */
    public synchronized List<Flow> flows(String flowNumber) {
        List<Flow> out = new ArrayList<>();
        for (Flow f : flows) {
            if (f.flow_number.equals(flowNumber)) {
                out.add(f);
            }
        }
        return out;
    }

    // ---- system messages ----

    public synchronized SysMessage addMessage(long userId, String title, String content, String headPic,
                                              long orderId, int myCreate) {
        SysMessage m = new SysMessage();
        m.id = String.valueOf(nextMessageId++);
        m.title = title;
        m.content = content;
        m.head_pic = headPic;
        m.add_time = now() / 1000;
        m.order_id = orderId;
        m.my_create = myCreate;
        messages.computeIfAbsent(userId, k -> new ArrayList<>()).add(m);
        return m;
    }

    /** The user's system messages, oldest first; the list itself, so a delete may remove from it. */
    public synchronized List<SysMessage> messages(long userId) {
        return messages.computeIfAbsent(userId, k -> new ArrayList<>());
    }

    // ---- socket chat ----

    public synchronized ChatLine addChatLine(long from, long to, int style, String content) {
        ChatLine l = new ChatLine();
        l.id = nextChatLineId++;
        l.from = from;
        l.to = to;
        l.style = style;
        l.content = content;
        l.time = now() / 1000;
        chatLines.add(l);
        return l;
    }

    /** The lines between two users, in either direction, oldest first. */
    public synchronized List<ChatLine> chatLines(long user, long other) {
        List<ChatLine> out = new ArrayList<>();
        for (ChatLine l : chatLines) {
            if ((l.from == user && l.to == other) || (l.from == other && l.to == user)) {
                out.add(l);
            }
        }
        return out;
    }
}

// Stand-in for the app's own server: one API call as a handler sees it.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * One API call as a handler sees it: the parameters (query string, JSON body and form body merged),
 * the x-token header, the store and the server's base URL.
 */
public final class Call {
    static final String MOBILE_PATTERN = "1\\d{10}";

    public final Store store;
    public final JsonObject params;
    private final String token;
    private final String baseUrl;

    Call(Store store, JsonObject params, String token, String baseUrl) {
        this.store = store;
        this.params = params;
        this.token = token == null || token.isEmpty() ? null : token;
        this.baseUrl = baseUrl;
    }

    /** The x-token header, or null. */
    public String token() {
        return token;
    }

    /** The logged-in account; refuses with 401 when the token is missing or unknown. */
    public Account user() {
        Account a = token == null ? null : store.byToken(token);
        if (a == null) {
            throw new ApiError("401", "登录已失效，请重新登录");
        }
        return a;
    }

    /** A parameter as text (trimmed), or null when absent or empty. */
    public String str(String key) {
        JsonElement e = params.get(key);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        String s = e.isJsonPrimitive() ? e.getAsString() : e.toString();
        s = s.trim();
        return s.isEmpty() ? null : s;
    }

    /** A parameter that must be present; refuses with 400 and the given reason otherwise. */
    public String need(String key, String reason) {
        String s = str(key);
        if (s == null) {
            throw ApiError.bad(reason);
        }
        return s;
    }

    /** The "mobile" parameter, checked to be an 11-digit mainland mobile number. */
    public String mobile() {
        String m = need("mobile", "请输入手机号");
        if (!m.matches(MOBILE_PATTERN)) {
            throw ApiError.bad("手机号格式不正确");
        }
        return m;
    }

    public int integer(String key, int fallback) {
        return (int) number(key, fallback);
    }

    public long number(String key, long fallback) {
        String s = str(key);
        if (s == null) {
            return fallback;
        }
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            try {
                double d = Double.parseDouble(s);
                if (d == Math.rint(d)) {
                    return (long) d;
                }
            } catch (NumberFormatException ignored) {
                // refused below
            }
            throw ApiError.bad("参数" + key + "格式错误");
        }
    }

    /** A list parameter: a JSON array, a JSON array in text, or comma-separated text; null when absent. */
    public List<String> strings(String key) {
        JsonElement e = params.get(key);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        if (e.isJsonPrimitive() && e.getAsString().trim().startsWith("[")) {
            e = JsonParser.parseString(e.getAsString());
        }
        List<String> out = new ArrayList<>();
        if (e.isJsonArray()) {
            for (JsonElement item : (JsonArray) e) {
                if (!item.isJsonNull() && !item.getAsString().trim().isEmpty()) {
                    out.add(item.getAsString().trim());
                }
            }
        } else {
            for (String part : e.getAsString().split(",")) {
                if (!part.trim().isEmpty()) {
                    out.add(part.trim());
                }
            }
        }
        return out;
    }

    /**
     * Stores a picture sent base64-encoded in the parameter streamKey (its type, e.g. "jpeg", in
     * typeKey) and answers the URL it is served back at.
     */
    public String upload(String streamKey, String typeKey) {
        String name = store.saveUpload(str(streamKey), str(typeKey));
        return url("files/" + name);
    }

    /** An absolute URL on this server. */
    public String url(String path) {
        return baseUrl + path;
    }
}

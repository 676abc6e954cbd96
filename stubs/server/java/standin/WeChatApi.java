// Stand-in for WeChat's token service, which exchanges a sign-in code for openid and access_token.
package standin;

import com.google.gson.JsonObject;

import java.util.Map;

/**
 * sns/oauth2/access_token with appid, secret, code and grant_type=authorization_code answers in
 * WeChat's own shape, outside the app server's envelope: {access_token, expires_in, openid} for the
 * identity the code was made for (the WeChat SDK stand-in makes "wx-code-" + suso56.signin.uid);
 * the access token is the setting suso56.signin.token (default "wx-token-" + openid). A refused
 * request answers {errcode, errmsg}.
 */
final class WeChatApi implements StandInServer.Area {
    private static final String CODE_PREFIX = "wx-code-";
    private static final long EXPIRES_IN_SECONDS = 7200;

    @Override
    public void register(Map<String, StandInServer.Handler> r) {
        r.put("sns/oauth2/access_token", this::accessToken);
    }

    private Object accessToken(Call c) {
        String code = c.str("code");
        JsonObject o = new JsonObject();
        // Only the presence of appid and secret is checked here, unlike WeChat, which rejects
        // unknown ones. A code here also works any number of times, while WeChat's codes are
        // single-use.
        if (c.str("appid") == null || c.str("secret") == null || !"authorization_code".equals(c.str("grant_type"))) {
            o.addProperty("errcode", 41002);
            o.addProperty("errmsg", "appid, secret or grant_type missing");
        } else if (code == null || !code.startsWith(CODE_PREFIX) || code.length() == CODE_PREFIX.length()) {
            o.addProperty("errcode", 40029);
            o.addProperty("errmsg", "invalid code");
        } else {
            String openId = code.substring(CODE_PREFIX.length());
            o.addProperty("access_token", System.getProperty("suso56.signin.token", "wx-token-" + openId));
            o.addProperty("expires_in", EXPIRES_IN_SECONDS);
            o.addProperty("openid", openId);
        }
        return new StandInServer.Bare(o);
    }
}

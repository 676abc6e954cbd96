// Stand-in for the Weibo user model of the Weibo SDK demo: the fields of a users/show answer.
package weibo;

import org.json.JSONException;
import org.json.JSONObject;

public class WeiboUserInfo {
    private String nickname;
    private String headUrl;

    /** Null when the text is not a JSON object. */
    public static WeiboUserInfo parse(String json) {
        try {
            JSONObject object = new JSONObject(json);
            WeiboUserInfo info = new WeiboUserInfo();
            info.nickname = object.optString("screen_name", "");
            // The large avatar when there is one, else the small one.
            info.headUrl = object.optString("avatar_large", "");
            if (info.headUrl.length() == 0) {
                info.headUrl = object.optString("profile_image_url", "");
            }
            return info;
        } catch (JSONException e) {
            return null;
        }
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadUrl() {
        return headUrl;
    }
}

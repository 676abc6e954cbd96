/*
 * Parses the Weibo user-info reply of a WeiboAuth login into a WeiboUserInfo and passes it, or a
 * failure, to the owner's current callback.
 */
package share;

import android.text.TextUtils;

import weibo.WeiboUserInfo;

import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

class UserInfoRequestListener implements RequestListener {
    final WeiboAuth owner;

    UserInfoRequestListener(WeiboAuth owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete(final String json) {
        // A null or empty body calls neither onResult nor onFailure, so the callback never hears
        // back.
        if (!TextUtils.isEmpty(json)) {
            final WeiboUserInfo userInfo = WeiboUserInfo.parse(json);
            if (owner.callback != null) {
                owner.callback.onResult(userInfo);
            }
        }
    }

    @Override
    public void onWeiboException(WeiboException e) {
        if (owner.callback != null) {
            owner.callback.onFailure();
        }
    }

}

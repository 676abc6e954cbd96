/*
 * Receives Weibo authorization outcomes on behalf of a WeiboShare and shows each one to the user
 * as a short toast. On success the parsed access token is saved through TokenStore before the
 * toast appears.
 */
package share;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.alvotia.suso56.R;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

class ShareAuthListener implements WeiboAuthListener {
    final WeiboShare owner;
    final Context context;

    ShareAuthListener(WeiboShare owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onWeiboException(WeiboException e) {
        // Every SDK exception produces only the generic share-failed text, and the exception
        // detail is not shown.
        Toast.makeText(context,
                context.getString(R.string.share_failed), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete(Bundle bundle) {
        Oauth2AccessToken accessToken = Oauth2AccessToken.parseAccessToken(bundle);
        TokenStore.save(context, accessToken);
        Toast.makeText(context,
                context.getString(R.string.share_success), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancel() {
        Toast.makeText(context,
                context.getString(R.string.share_cancel), Toast.LENGTH_SHORT).show();
    }

}

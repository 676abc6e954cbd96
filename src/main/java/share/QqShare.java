/*
 * Shares fixed app text and a link to QQ through the Tencent SDK, then hands the result of that
 * share back to the SDK. One lazily created instance is shared. Each shareToQq call creates a new
 * Tencent object, fills a Bundle from string resources and passes it to the SDK with a new
 * listener. The hosting activity must forward onActivityResult to handleActivityResult so the SDK
 * can deliver the share outcome.
 */
package share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alvotia.suso56.R;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public class QqShare {
    private Tencent tencent;
    private static QqShare instance;

    public static QqShare getInstance() {
        if (instance == null) {
            instance = new QqShare();
        }
        return instance;
    }

    public void shareToQq(Activity activity) {
        String strAppId = "YOUR_QQ_APP_ID";
        // The field is reassigned on every call, so it always holds the object created by the
        // latest share.
        tencent = Tencent.createInstance(strAppId, activity.getApplicationContext());
        Bundle params = new Bundle();
        params.putString("targetUrl", activity.getString(R.string.qq_share_url));
        params.putString("title", activity.getString(R.string.share_title));
        params.putString("imageUrl", "http://www.share-app.example/logo.png");
        params.putString("summary", activity.getString(R.string.share_detail));
        params.putString("appName", activity.getString(R.string.app_name) + strAppId);
        tencent.shareToQQ(activity, params, new QqShareListener());
    }

    private class QqShareListener implements IUiListener {

        @Override
        public void onComplete(Object response) {
            // The cast assumes the SDK passes a JSONObject; any other response type throws
            // ClassCastException here.
            JSONObject obj = (JSONObject) response;
            onJsonResult(obj);
        }

        protected void onJsonResult(JSONObject response) {

        }

        @Override
        public void onError(UiError error) {

        }

        @Override
        public void onCancel() {

        }

    }

    public void handleActivityResult(int requestCode, int resultCode, Intent intent) {
        // 10103: QQ share request, 10104: QZone share request
        if (requestCode == 10103 || requestCode == 10104) {
            // -1 is Activity.RESULT_OK, so canceled or failed results are never passed to the SDK.
            if (resultCode == -1) {
                Tencent.handleResultData(intent, new QqShareListener());
            }
        }
    }
}

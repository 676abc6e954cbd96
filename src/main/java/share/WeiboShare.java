/*
 * Sends text to Sina Weibo through the Weibo share SDK and maps the client's reply onto a
 * RefreshListener. share checks that the client is installed and registers the app. dispatchShare
 * then chooses a multi-message or single-message request from the client's API level, and both
 * requests carry the same TextObject built from the stored ShareContent. Replies reach onResponse
 * only when the activity passes the returned intent to handleResponse. getInstance keeps the first
 * instance it creates, together with that call's activity.
 */
package share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.ShareContent;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMessage;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;

import app.callback.RefreshListener;

/**
 * 分享到新浪微博
 */
public class WeiboShare implements IWeiboHandler.Response {
    Context context;
    /**
     * The api is created only while it is null, both in initApi and in share(), so one API object
     * serves every share of an instance.
     */
    private IWeiboShareAPI api = null;
    private static WeiboShare instance;
    private Activity activity;
    private RefreshListener shareListener;
    private ShareContent shareContent;

    public WeiboShare(Activity activity) {
        initApi(activity);
    }

    public static WeiboShare getInstance(Activity activity) {
        if (instance == null) {
            instance = new WeiboShare(activity);
        }
        return instance;
    }

    private void initApi(Activity activity) {
        this.activity = activity;
        if (api == null) {
            api = WeiboShareSDK.createWeiboAPI(activity, "YOUR_WEIBO_APP_KEY");
        }
    }

    /**
     * ----------------------------------------------分享到新浪微博----------------------------------------------------
     */
    public static final int SHARE_TYPE = 1;

    /**
     * 分享结果 (onResponse) 交给 listener
     */
    public void setShareListener(RefreshListener shareListener) {
        this.shareListener = shareListener;
    }

    /**
     * 分享 content 到新浪微博; the message carries the content as text (title, text and link), so
     * every shareType sends the same message.
     */
    public void share(ShareContent content, int shareType) {
        // The content is kept in a field because createTextObject reads it later, and it stays in
        // place for later calls to the no-argument share().
        shareContent = content;
        share();
    }

    /**
     * 第三方向新浪微博发送消息
     */
    public void share() {
        if (api == null) {
            api = WeiboShareSDK.createWeiboAPI(activity, "YOUR_WEIBO_APP_KEY");
        }
        // 判断微博客户端是否存在。
        if (!api.isWeiboAppInstalled()) {
            // Without an installed client the method stops here, so no request is sent and the
            // share listener gets no callback.
            AppBaseActivity.showToast("您尚未安装新浪微博客户端");
            return;
        }
        // 注册第三方程序到微博。
        api.registerApp();
        dispatchShare(activity);
    }

    @Override
    public void onResponse(BaseResponse response) {
        // Both a null response and a missing listener end the method with no effect.
        if (response != null) {
            if (shareListener == null) {
                return;
            }
            // 0: 分享成功, 1: 取消分享, 2: 分享失败
            switch (response.errCode) {
                case 0:
                    shareListener.onSuccess();
                    break;
                case 1:
                    shareListener.onRetry();
                    break;
                // Any code other than 0 and 1 counts as a failure, whether it is 2 or an
                // unexpected value, while a cancel (1) is reported as onRetry.
                default:
                    shareListener.onFailure();
                    break;
            }
        }
    }

    /**
     * 根据微博客户端支持的 API 版本选择分享方式
     */
    private void dispatchShare(Activity activity) {
        int wbSdkVersionCode = api.getWeiboAppSupportAPI();
        // If the client reports no API support, neither request is sent. Otherwise a level of
        // 10351 or higher uses the multi-message request, and a level such as 10350 uses the
        // single-message one.
        if (api.isWeiboAppSupportAPI()) {
            if (wbSdkVersionCode >= 10351) {
                sendMultiMessage(activity);
            } else {
                sendSingleMessage(activity);
            }
        }
    }

    private TextObject createTextObject() {
        TextObject mediaObject = new TextObject();
        // Without a ShareContent (share()) the shared text is fixed, the same for every share.
        String text = shareContent == null ? "微博分享分享分享"
                : shareContent.getTitle() + " " + shareContent.getContent() + " " + shareContent.getURL();
        // For example, title "A", content "B" and URL "C" give the text "A B C", and a null part
        // appears as "null" through string concatenation.
        mediaObject.text = text;
        return mediaObject;
    }

    /**
     * 以多消息方式向新浪微博发送文本
     */
    private void sendMultiMessage(Activity activity) {
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        TextObject textObject = createTextObject();
        weiboMessage.textObject = textObject;

        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        // The current time in milliseconds gives each request its own transaction id, unless two
        // requests are built within the same millisecond.
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = weiboMessage;
        api.sendRequest(activity, request);
    }

    /**
     * 以单消息方式向新浪微博发送文本
     */
    private void sendSingleMessage(Activity activity) {
        WeiboMessage weiboMessage = new WeiboMessage();
        TextObject textObject = createTextObject();
        weiboMessage.mediaObject = textObject;
        SendMessageToWeiboRequest request = new SendMessageToWeiboRequest();
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.message = weiboMessage;
        api.sendRequest(activity, request);
    }

    public void handleResponse(Intent intent) {
        // The SDK reads the returned intent and reports the result to this object through
        // onResponse.
        api.handleWeiboResponse(intent, this);
    }
}

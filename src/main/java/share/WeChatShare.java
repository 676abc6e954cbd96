/*
 * Builds a WeChat webpage message from a fixed URL, the app's title and description strings and
 * the launcher icon, then sends it through the WeChat SDK to either a chat or the timeline. One
 * lazily created instance is shared, and each call creates a new IWXAPI that overwrites the api
 * field.
 */
package share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.alvotia.suso56.R;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WeChatShare {
    private IWXAPI api;
    private static WeChatShare instance;

    public static WeChatShare getInstance() {
        if (instance == null) {
            instance = new WeChatShare();
        }
        return instance;
    }

    public void shareToWeChat(Context context, boolean isCircle) {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");

        // 初始化一个WXWebpageObject对象，填写分享的网页地址
        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = "http://www.share-app.example";
        // 用WXWebpageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(webPage);
        msg.title = context.getString(R.string.share_title);
        // The launcher icon is decoded to a Bitmap so it can serve as the message thumbnail.
        Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
        msg.setThumbImage(thumb);
        msg.description = context.getString(R.string.share_detail);

        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction is a fixed string, so every request carries the same identifier.
        req.transaction = "share";
        req.message = msg;
        // When isCircle is true the message goes to the timeline scene; when it is false it goes
        // to a single chat session.
        req.scene = isCircle ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;

        // 调用api接口发送数据到微信
        api.sendReq(req);
    }

}

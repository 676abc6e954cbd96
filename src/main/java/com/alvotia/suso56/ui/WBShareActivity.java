/*
 * Runs one of two Weibo flows chosen by the "sina_item" extra, which defaults to 1: sharing the
 * app's share text and icon, or logging in. Each flow's helper receives the callbacks Android
 * delivers here, new intents for sharing and activity results for login. loginWithToken posts the
 * openId and token to the bind-login endpoint, and loadShareInfo requests user info. Both requests
 * build their own response type and listeners, each holding this activity.
 */
package com.alvotia.suso56.ui;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.ShareContent;
import app.common.ApiUrls;
import app.net.RequestHelper;
import share.WeiboShare;
import share.WeiboAuth;
import weibo.WeiboUserInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * sina's share activity
 */
public class WBShareActivity extends AppBaseActivity {

    /** 分享API */
    private WeiboShare sinaShare;

    /**
     * Set only when the item is 2; otherwise it stays null and onActivityResult forwards nothing.
     */
    private WeiboAuth shareHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weibo_share);
        // Values other than 1 or 2 start neither flow and leave both helpers null.
        int item = getIntent().getIntExtra("sina_item", 1);
        if (item == 1) {
            // 分享到新浪微博
            sinaShare = new WeiboShare(this);
            sinaShare.setShareListener(new WeiboShareCallback(this));
            shareToSina();
        } else if (item == 2) {
            shareHelper = new WeiboAuth(this);
            startLogin();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the share flow uses new intents; in the login flow sinaShare stays null, so new
        // intents are dropped.
        if (sinaShare != null) {
            sinaShare.handleResponse(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (shareHelper != null) {
            shareHelper.handleActivityResult(requestCode, resultCode, data);
        }
    }

    /** 分享到新浪微博 */
    public void shareToSina() {
        ShareContent share = new ShareContent();
        // The title, text and link come from string resources, and the launcher icon is decoded
        // into a bitmap each time sharing starts.
        share.setContent(context.getString(R.string.share_detail));
        share.setTitle(context.getString(R.string.share_title));
        share.setURL(context.getString(R.string.qq_share_url));
        share.setImageUrl("http://ww3.sinaimg.cn/large/7a8aed7bjw1ezbriom623j20hs0qoadv.jpg");
        share.setShareImageBitmap(BitmapFactory.decodeResource(
                getResources(), R.mipmap.ic_launcher));
        sinaShare.share(share, 3);
    }

    public void startLogin() {
        shareHelper.login(new WeiboAuthCallback(this));
    }


    /**
     * 微博授权回调函数,完成登录
     */

    final void loginWithToken(WeiboUserInfo userInfo, String openId, String token) {
        // The openId and token are sent as request parameters. userInfo, openId and token also go
        // to the success listener, and failures go to a Weibo-specific error listener.
        Map<String, String> params = new HashMap<String, String>();
        params.put("openId", openId);
        params.put("token", token);
        WeiboUserResponseType responseType = new WeiboUserResponseType(this);
        RequestHelper.sendAuthRequest(ApiUrls.BIND_LOGIN_URL, params, responseType,
                new ThirdPartyLoginListener(this,userInfo,openId,token), new WeiboErrorListener(this));
    }

    /**
     * 获取用户信息
     *
     */
    final void loadShareInfo() {
        // The request carries no parameters of its own. Results go to UserLoginListener and
        // failures to WeiboLoginErrorListener.
        Map<String, String> params = new HashMap<String, String>();
        WeiboUserTypeToken responseType = new WeiboUserTypeToken(this);
        RequestHelper.sendRequest(ApiUrls.GET_INFO_URL, params, responseType,
                new UserLoginListener(this), new WeiboLoginErrorListener(this));
    }

}

package com.alvotia.suso56.ui;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

import app.callback.DataListener;
import share.TokenStore;
import weibo.WeiboUserInfo;

class WeiboAuthCallback implements DataListener {
   final WBShareActivity activity;

   WeiboAuthCallback(WBShareActivity var1) {
      this.activity = var1;
   }

   @Override
   public void onFailure() {
      this.activity.finishWithoutResult();
   }

   @Override
   public void onResult(WeiboUserInfo var1) {
      // Requires a token already in TokenStore; uid and token come from it, not from the user
      // info.
      Oauth2AccessToken var2 = TokenStore.readAccessToken(this.activity.context);
      String var3 = var2.getToken();
      String var4 = var2.getUid();
      // Argument order is user info, uid, then token.
      this.activity.loginWithToken(var1, var4, var3);
   }

   @Override
   public void onCancel() {
      this.activity.finishWithoutResult();
   }
}

/*
 * Connects Weibo authorization to the app login. A failure or a cancel closes the share screen
 * without a result. A result reads the stored OAuth2 access token and passes its token and uid,
 * with the user info, to loginWithToken.
 */
package com.alvotia.suso56.ui;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

import app.callback.DataListener;
import share.TokenStore;
import weibo.WeiboUserInfo;

class WeiboAuthCallback implements DataListener {
   final WBShareActivity activity;

   WeiboAuthCallback(WBShareActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onFailure() {
      this.activity.finishWithoutResult();
   }

   @Override
   public void onResult(WeiboUserInfo userInfo) {
      Oauth2AccessToken accessToken = TokenStore.readAccessToken(this.activity.context);
      String token = accessToken.getToken();
      String uid = accessToken.getUid();
      this.activity.loginWithToken(userInfo, uid, token);
   }

   @Override
   public void onCancel() {
      this.activity.finishWithoutResult();
   }
}

/*
 * Handles the server's answer to a Weibo-based login on the share screen. Success caches the
 * returned user and goes on to loadShareInfo. A result code of "2016" passes the Weibo nickname,
 * head image, open id and token to ThirdPartyInfoActivity with login_item 2, then closes this
 * screen. Any other outcome closes the screen and shows the server's reason in a toast.
 */
package com.alvotia.suso56.ui;

import android.content.Intent;
import android.text.TextUtils;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.User;

import app.cache.UserCache;
import weibo.WeiboUserInfo;

class ThirdPartyLoginListener implements Response.Listener {
   final WBShareActivity activity;
   final String openId;
   final String token;
   final WeiboUserInfo userInfo;

   ThirdPartyLoginListener(WBShareActivity activity, WeiboUserInfo userInfo, String openId, String token) {
      this.activity = activity;
      this.userInfo = userInfo;
      this.openId = openId;
      this.token = token;
   }

   @Override
   public void onResponse(Object response) {
      this.handleLoginResponse((BaseServerResponse)response);
   }

   public void handleLoginResponse(BaseServerResponse<User> response) {
      if(response != null && response.isSuccess()) {
         User user = response.result;
         UserCache.loadItems().saveUser(user);
         this.activity.loadShareInfo();
      } else if(response != null && TextUtils.equals(response.resultcode, "2016")) {
         Intent intent = new Intent(this.activity, ThirdPartyInfoActivity.class);
         intent.putExtra("login_item", 2);
         intent.putExtra("thirdparty_nickname", this.userInfo.getNickname());
         intent.putExtra("third_party_header", this.userInfo.getHeadUrl());
         intent.putExtra("thirdparty_openid", this.openId);
         intent.putExtra("third_party_token", this.token);
         this.activity.startActivity(intent);
         this.activity.finishWithoutResult();
      } else {
         this.activity.finishWithoutResult();
         String message;
         // A null response has no reason field, so a fixed failure text is shown instead.
         if(response != null) {
            message = response.reason;
         } else {
            message = "请求失败";
         }

         AppBaseActivity.showToast(message);
      }
   }
}

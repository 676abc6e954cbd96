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
   final WeiboUserInfo tokenInfo;

   ThirdPartyLoginListener(WBShareActivity var1, WeiboUserInfo var2, String var3, String var4) {
      this.activity = var1;
      this.tokenInfo = var2;
      this.openId = var3;
      this.token = var4;
   }

   @Override
   public void onResponse(Object var1) {
      this.handleLoginResponse((BaseServerResponse)var1);
   }

   public void handleLoginResponse(BaseServerResponse<User> var1) {
      // Success caches the user and proceeds to loadShareInfo without closing.
      if(var1 != null && var1.isSuccess()) {
         User var5 = (User)var1.result;
         UserCache.loadItems().saveUser(var5);
         this.activity.loadShareInfo();
      } else if(var1 != null && TextUtils.equals(var1.resultcode, "2016")) {
         Intent var4 = new Intent(this.activity, ThirdPartyInfoActivity.class);
         // Extra keys mix "thirdparty_" and "third_party_" prefixes; the receiver must use these
         // exact names.
         var4.putExtra("login_item", 2);
         var4.putExtra("thirdparty_nickname", this.tokenInfo.getNickname());
         var4.putExtra("third_party_header", this.tokenInfo.getHeadUrl());
         var4.putExtra("thirdparty_openid", this.openId);
         var4.putExtra("third_party_token", this.token);
         this.activity.startActivity(var4);
         this.activity.finishWithoutResult();
      } else {
         // Other failures close first, then toast the reason, or a fixed text when null.
         this.activity.finishWithoutResult();
         String var3;
         if(var1 != null) {
            var3 = var1.reason;
         } else {
            var3 = "请求失败";
         }

         AppBaseActivity.showToast(var3);
      }
   }
}

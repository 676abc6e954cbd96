package com.alvotia.suso56.ui;

import android.content.Intent;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.User;

import app.cache.UserCache;
import app.common.ApiUrls;

class UserLoginListener implements Response.Listener {
   final WBShareActivity activity;

   UserLoginListener(WBShareActivity var1) {
      this.activity = var1;
   }

   @Override
   public void onResponse(Object var1) {
      this.handleUserResponse((BaseServerResponse)var1);
   }

   /**
    * Success normalizes, caches and opens MainActivity; every path ends by closing this activity.
    */
   public void handleUserResponse(BaseServerResponse<User> var1) {
      if(var1 != null && var1.isSuccess()) {
         User var2 = (User)var1.result;
         // ensureHttpUrl adjusts the avatar link before the user is cached.
         var2.setHead_pic(ApiUrls.ensureHttpUrl(var2.getHead_pic()));
         if(var2.getBusiness_card() != null) {
            var2.setBusiness_card(var2.getBusiness_card());
         }

         UserCache.loadItems().saveUser(var2);
         Intent var3 = new Intent(this.activity, MainActivity.class);
         this.activity.startActivity(var3);
         this.activity.finishWithoutResult();
      } else {
         // On failure the activity closes before the toast; a null reply uses a fixed message.
         this.activity.finishWithoutResult();
         String var5;
         if(var1 != null) {
            var5 = var1.reason;
         } else {
            var5 = "请求失败";
         }

         AppBaseActivity.showToast(var5);
      }
   }
}

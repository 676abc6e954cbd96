/*
 * Handles the login response on the share screen. On success, the returned user is cached and
 * MainActivity is started before this screen closes. Otherwise, the screen closes and a toast
 * shows the server's reason, or a fixed request-failed text for a null response.
 */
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

   UserLoginListener(WBShareActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onResponse(Object response) {
      this.handleUserResponse((BaseServerResponse)response);
   }

   public void handleUserResponse(BaseServerResponse<User> response) {
      if(response != null && response.isSuccess()) {
         User user = response.result;
         // The head picture URL is passed through ApiUrls.ensureHttpUrl before caching, so the
         // cache holds the processed URL.
         user.setHead_pic(ApiUrls.ensureHttpUrl(user.getHead_pic()));
         if(user.getBusiness_card() != null) {
            user.setBusiness_card(user.getBusiness_card());
         }

         UserCache.loadItems().saveUser(user);
         Intent intent = new Intent(this.activity, MainActivity.class);
         this.activity.startActivity(intent);
         this.activity.finishWithoutResult();
      } else {
         this.activity.finishWithoutResult();
         AppBaseActivity.showToast(response != null ? response.reason : "请求失败");
      }
   }
}

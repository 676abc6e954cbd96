/*
 * Subclass fixing ResponseCallback's type parameter to BaseServerResponse<User>, the shape the
 * share screen's login listeners cast responses to.
 */
package com.alvotia.suso56.ui;

import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.User;

import app.parse.ResponseCallback;

class WeiboUserResponseType extends ResponseCallback<BaseServerResponse<User>> {
   final WBShareActivity activity;

   WeiboUserResponseType(WBShareActivity activity) {
      this.activity = activity;
   }
}

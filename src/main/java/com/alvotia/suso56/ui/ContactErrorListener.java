/*
 * Volley error callback for the contact request: it hides the contact activity's loading
 * indicator, then shows the shared network-error message.
 */
package com.alvotia.suso56.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class ContactErrorListener implements Response.ErrorListener {
   final ContactActicity activity;

   ContactErrorListener(ContactActicity activity) {
      this.activity = activity;
   }

   @Override
   public void onErrorResponse(VolleyError error) {
      this.activity.hideLoading();
      AppBaseActivity.showNetworkError(error);
   }
}

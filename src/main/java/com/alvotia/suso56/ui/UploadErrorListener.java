/*
 * Volley error callback for the picture upload on the test screen: it hides the loading indicator,
 * then shows the shared network-error message.
 */
package com.alvotia.suso56.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class UploadErrorListener implements Response.ErrorListener {
   final TestActivity activity;

   UploadErrorListener(TestActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onErrorResponse(VolleyError error) {
      this.activity.hideLoading();
      AppBaseActivity.showNetworkError(error);
   }
}

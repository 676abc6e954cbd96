/*
 * Handles a failed payment-callback request from PayMethodFragment. It hides the loading indicator
 * first, then shows the Volley error through AppBaseActivity.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class PayCallbackErrorListener implements Response.ErrorListener {
                final PayMethodFragment fragment;

                PayCallbackErrorListener(PayMethodFragment fragment) {
                    this.fragment = fragment;
                }

                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    // Hiding first keeps the spinner from staying visible under the error.
                    fragment.hideLoading();
                    AppBaseActivity.showNetworkError(volleyError);
                }
            }

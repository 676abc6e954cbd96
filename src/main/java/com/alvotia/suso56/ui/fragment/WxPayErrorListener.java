/*
 * Handles a failed WeChat Pay order request from PayMethodFragment. It clears the loading
 * indicator and then shows the Volley error through AppBaseActivity.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class WxPayErrorListener implements Response.ErrorListener {
                final PayMethodFragment fragment;

                WxPayErrorListener(PayMethodFragment fragment) {
                    this.fragment = fragment;
                }

                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    // The order matters: the indicator goes away before the error appears.
                    fragment.hideLoading();
                    AppBaseActivity.showNetworkError(volleyError);
                }
            }

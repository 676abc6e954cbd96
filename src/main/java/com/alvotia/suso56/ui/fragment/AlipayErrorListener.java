/*
 * Handles a failed Alipay order request made by PayMethodFragment. It hides the fragment's loading
 * indicator and then shows the Volley error through AppBaseActivity.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class AlipayErrorListener implements Response.ErrorListener {
                final PayMethodFragment fragment;

                AlipayErrorListener(PayMethodFragment fragment) {
                    this.fragment = fragment;
                }

                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    // Hiding first means the spinner does not stay up behind the error message.
                    fragment.hideLoading();
                    AppBaseActivity.showNetworkError(volleyError);
                }
            }

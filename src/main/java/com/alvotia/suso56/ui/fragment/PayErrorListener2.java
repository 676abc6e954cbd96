/*
 * Reacts to a failed PayMethodFragment request by hiding the fragment's loading indicator and then
 * reporting the Volley error through AppBaseActivity.showNetworkError.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class PayErrorListener2 implements Response.ErrorListener {
                final PayMethodFragment fragment;

                PayErrorListener2(PayMethodFragment fragment) {
                    this.fragment = fragment;
                }

                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    // The order matters: the indicator goes away before the error is shown.
                    fragment.hideLoading();
                    AppBaseActivity.showNetworkError(volleyError);
                }
            }

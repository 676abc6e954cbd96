/*
 * Handles a failed UnionPay request from PayMethodFragment. It hides the fragment's loading
 * indicator and shows the Volley error through AppBaseActivity.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class UnionPayErrorListener implements Response.ErrorListener {
                final PayMethodFragment fragment;
                UnionPayErrorListener(PayMethodFragment fragment) {
                    this.fragment = fragment;
                }

                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    // Hiding comes first so the spinner does not remain under the error.
                    fragment.hideLoading();
                    AppBaseActivity.showNetworkError(volleyError);
                }
            }

/*
 * Handles a failed pay-password request from PayMethodFragment. It takes down the loading
 * indicator and shows the network error.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class PayPasswordErrorListener implements Response.ErrorListener {
                final PayMethodFragment fragment;

                PayPasswordErrorListener(PayMethodFragment fragment) {
                    this.fragment = fragment;
                }

                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    // This step runs before the error display so no spinner stays on screen.
                    fragment.hideLoading();
                    AppBaseActivity.showNetworkError(volleyError);
                }
            }

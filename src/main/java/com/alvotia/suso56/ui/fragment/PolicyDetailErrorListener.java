/*
 * Handles a failed policy-detail request for PolicyDetailFragment. It hides the loading indicator
 * and shows the Volley network error through AppBaseActivity.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class PolicyDetailErrorListener implements Response.ErrorListener {
            final PolicyDetailFragment fragment;

            PolicyDetailErrorListener(PolicyDetailFragment fragment) {
                this.fragment = fragment;
            }

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // The indicator is cleared before the error is reported.
                fragment.hideLoading();
                AppBaseActivity.showNetworkError(volleyError);
            }
        }

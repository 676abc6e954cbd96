/*
 * Handles a failed user-profile request for ProfileFragment. It hides the loading indicator and
 * then shows the Volley error through AppBaseActivity.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class ProfileUserErrorListener implements Response.ErrorListener {
                final ProfileFragment fragment;

                ProfileUserErrorListener(ProfileFragment fragment) {

                    this.fragment = fragment;
                }

                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    // Clearing the indicator first keeps it from remaining under the message.
                    fragment.hideLoading();
                    AppBaseActivity.showNetworkError(volleyError);
                }
            }

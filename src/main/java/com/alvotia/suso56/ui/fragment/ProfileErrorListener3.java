/*
 * Reports a failed ProfileFragment request by showing the Volley network error.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvotia.base.AppBaseActivity;

class ProfileErrorListener3 implements Response.ErrorListener {
                final ProfileFragment fragment;

                ProfileErrorListener3(ProfileFragment fragment) {
                    this.fragment = fragment;
                }

                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    // It does not call hideLoading, so any loading indicator stays as it was.
                    AppBaseActivity.showNetworkError(volleyError);
                }
            }

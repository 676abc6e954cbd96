/*
 * Handles the server's reply to a payment request from PayMethodFragment. On success it shows a
 * success toast and closes the screen through finishWithResult with an empty Intent. Otherwise it
 * shows the server's reason.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;

class PayResultCallbackListener implements Response.Listener<BaseServerResponse<Object>> {
                final PayMethodFragment fragment;
                PayResultCallbackListener(PayMethodFragment fragment) {
                    this.fragment = fragment;
                }

                @Override
                public void onResponse(BaseServerResponse baseServerResponse) {
                    handleResponse(baseServerResponse);
                }

                public void handleResponse(BaseServerResponse<Object> baseServerResponse) {
                    fragment.hideLoading();
                    // A null reply falls to the else branch and shows the generic failure text
                    // instead of a reason.
                    if (baseServerResponse != null && baseServerResponse.isSuccess()) {
                        AppBaseActivity.showToast("支付成功");
                        // The Intent passed back carries no extras.
                        fragment.finishWithResult(new Intent());
                    } else {
                        AppBaseActivity.showToast(baseServerResponse != null ? baseServerResponse.reason : "请求失败");
                    }
                }
            }

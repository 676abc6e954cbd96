/*
 * Processes PayMethodFragment's payment reply. A successful reply gives a success toast and
 * finishWithResult with an Intent that has no extras. A failed reply gives a toast with the
 * server's reason.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;

class PayResultListener implements Response.Listener<BaseServerResponse<Object>> {
                final PayMethodFragment fragment;
                PayResultListener(PayMethodFragment fragment) {
                    this.fragment = fragment;
                }

                @Override
                public void onResponse(BaseServerResponse baseServerResponse) {
                    handleResponse(baseServerResponse);
                }

                public void handleResponse(BaseServerResponse<Object> baseServerResponse) {
                    fragment.hideLoading();
                    // Both a null reply and an unsuccessful one reach the else branch. Only the
                    // null case uses the fixed "request failed" text.
                    if (baseServerResponse != null && baseServerResponse.isSuccess()) {
                        AppBaseActivity.showToast("支付成功");
                        fragment.finishWithResult(new Intent());
                    } else {
                        AppBaseActivity.showToast(baseServerResponse != null ? baseServerResponse.reason : "请求失败");
                    }
                }
            }

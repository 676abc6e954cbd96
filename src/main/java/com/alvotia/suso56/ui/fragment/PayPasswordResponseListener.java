/*
 * Handles the pay-password check for PayMethodFragment. A successful reply moves straight on to
 * paying the current order. Anything else shows a toast.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;

class PayPasswordResponseListener implements Response.Listener<BaseServerResponse<Object>> {
                final PayMethodFragment fragment;

                PayPasswordResponseListener(PayMethodFragment fragment) {
                    this.fragment = fragment;
                }

                @Override
                public void onResponse(BaseServerResponse baseServerResponse) {
                    handlePasswordResponse(baseServerResponse);
                }

                public void handlePasswordResponse(BaseServerResponse<Object> baseServerResponse) {
                    fragment.hideLoading();
                    if (baseServerResponse != null && baseServerResponse.isSuccess()) {
                        // Payment is requested only after the password is accepted. fragment.order
                        // must be set by this point, since its id is read here.
                        fragment.requestPolicyPayment(fragment.order.getId(), "");
                    } else {
                        // A null reply shows the fixed failure text. Otherwise the server's reason
                        // is shown.
                        AppBaseActivity.showToast(baseServerResponse != null ? baseServerResponse.reason : "支付密码验证失败！");
                    }
                }
            }

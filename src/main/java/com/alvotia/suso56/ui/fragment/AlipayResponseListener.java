/*
 * Receives the server's Alipay order reply for PayMethodFragment. When the reply carries a pay
 * string, it launches AliPayActivity with that string. Otherwise it shows a toast with either the
 * server's reason or a fixed message.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.AlipayResponse;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.ui.AliPayActivity;

class AlipayResponseListener implements Response.Listener<BaseServerResponse<AlipayResponse>> {
                final PayMethodFragment fragment;

                AlipayResponseListener(PayMethodFragment fragment) {
                    this.fragment =  fragment;
                }

                /**
                 * Volley calls this with the raw type. It forwards to handleAlipayResponse, which
                 * does the work.
                 */
                @Override
                public void onResponse(BaseServerResponse baseServerResponse) {
                    handleAlipayResponse(baseServerResponse);
                }

                public void handleAlipayResponse(BaseServerResponse<AlipayResponse> baseServerResponse) {
                    fragment.hideLoading();
                    // There are three outcomes. Success with a non-empty pay string opens the
                    // payment screen. Success without one shows a data-error toast. A null or
                    // unsuccessful reply shows the reason, or the fallback text when the reply
                    // itself is null.
                    if (baseServerResponse != null && baseServerResponse.isSuccess()) {
                        if (baseServerResponse.result != null && !TextUtils.isEmpty(baseServerResponse.result.getPay_str())) {
                            Intent intent = new Intent(fragment.getActivity(), AliPayActivity.class);
                            intent.putExtra("alipay_pay_info", baseServerResponse.result.getPay_str());
                            // Request code 29 routes AliPayActivity's result back to this
                            // fragment's onActivityResult.
                            fragment.startActivityForResult(intent, 29);
                        } else {
                            AppBaseActivity.showToast("支付宝支付信息有误");
                        }
                    } else {
                        AppBaseActivity.showToast(baseServerResponse != null ? baseServerResponse.reason : "支付宝支付请求失败");
                    }
                }
            }

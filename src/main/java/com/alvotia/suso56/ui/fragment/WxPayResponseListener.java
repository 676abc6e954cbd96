/*
 * Takes the server's WeChat Pay order reply for PayMethodFragment. It passes the result, with the
 * fragment's activity, to the WxPayHelper singleton. Any failure ends in a toast.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.WxPayResponse;

import app.pay.WxPayHelper;

class WxPayResponseListener implements Response.Listener<BaseServerResponse<WxPayResponse>> {
                final PayMethodFragment fragment;
                WxPayResponseListener(PayMethodFragment fragment) {
                    this.fragment = fragment;
                }

                @Override
                public void onResponse(BaseServerResponse baseServerResponse) {
                    handleWxPayResponse(baseServerResponse);
                }

                public void handleWxPayResponse(BaseServerResponse<WxPayResponse> baseServerResponse) {
                    fragment.hideLoading();
                    // A successful reply with a null result shows a data-error toast instead of
                    // calling the helper.
                    if (baseServerResponse != null && baseServerResponse.isSuccess()) {
                        if (baseServerResponse.result != null) {
                            WxPayHelper.getInstance().pay(fragment.getActivity(), baseServerResponse.result);
                        } else {
                            AppBaseActivity.showToast("微信支付信息有误");
                        }
                    } else {
                        // A null reply shows the fixed failure text. Otherwise the server's reason
                        // is shown.
                        AppBaseActivity.showToast(baseServerResponse != null ? baseServerResponse.reason : "微信支付请求失败");
                    }
                }
            }

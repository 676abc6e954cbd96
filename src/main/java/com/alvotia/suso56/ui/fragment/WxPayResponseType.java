/*
 * Binds ResponseCallback to BaseServerResponse<WxPayResponse>, the reply shape
 * WxPayResponseListener reads. It keeps the PayMethodFragment and adds nothing else.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.WxPayResponse;

import app.parse.ResponseCallback;

class WxPayResponseType extends ResponseCallback<BaseServerResponse<WxPayResponse>> {
                final PayMethodFragment fragment;

                WxPayResponseType(PayMethodFragment fragment) {
                    this.fragment = fragment;
                }
            }

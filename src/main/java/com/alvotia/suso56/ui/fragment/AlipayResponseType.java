/*
 * Binds ResponseCallback to BaseServerResponse<AlipayResponse>, the reply shape
 * AlipayResponseListener reads. It keeps the owning PayMethodFragment and adds no behavior of its
 * own.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.AlipayResponse;
import com.alvotia.suso56.model.BaseServerResponse;

import app.parse.ResponseCallback;

class AlipayResponseType extends ResponseCallback<BaseServerResponse<AlipayResponse>> {
                final PayMethodFragment fragment;

                AlipayResponseType(PayMethodFragment fragment) {
                    this.fragment = fragment;
                }
            }

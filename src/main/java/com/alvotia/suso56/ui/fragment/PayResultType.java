/*
 * Binds ResponseCallback to BaseServerResponse<Object> and keeps the owning PayMethodFragment. It
 * has no methods of its own.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;

import app.parse.ResponseCallback;

class PayResultType extends ResponseCallback<BaseServerResponse<Object>> {
                final PayMethodFragment fragment;

                PayResultType(PayMethodFragment fragment) {
                    this.fragment = fragment;
                }
            }

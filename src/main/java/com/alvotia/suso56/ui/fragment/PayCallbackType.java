/*
 * Binds ResponseCallback to a BaseServerResponse with an untyped Object result. It keeps the
 * owning PayMethodFragment and adds no behavior.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;

import app.parse.ResponseCallback;

class PayCallbackType extends ResponseCallback<BaseServerResponse<Object>> {
                final PayMethodFragment fragment;

                PayCallbackType(PayMethodFragment fragment) {
                    this.fragment = fragment;
                }
            }

/*
 * Binds ResponseCallback to BaseServerResponse<UnionPayResponse> and keeps the owning
 * PayMethodFragment. It has no behavior of its own.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.UnionPayResponse;

import app.parse.ResponseCallback;

class UnionPayResponseType extends ResponseCallback<BaseServerResponse<UnionPayResponse>> {
                final PayMethodFragment fragment;

                UnionPayResponseType(PayMethodFragment fragment) {
                    this.fragment = fragment;
                }
            }

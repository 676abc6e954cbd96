/*
 * Response callback typed for a BaseServerResponse with an untyped result; it only keeps the
 * withdrawal fragment.
 */
package com.alvotia.suso56.ui.fragment;

import app.parse.ResponseCallback;

import com.alvotia.suso56.model.BaseServerResponse;

class WithdrawCallback2 extends ResponseCallback<BaseServerResponse<Object>> {

    final MoneyOutFragment fragment;

    WithdrawCallback2(MoneyOutFragment fragment) {
        this.fragment = fragment;
    }

}

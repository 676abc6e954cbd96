/*
 * Binds the ResponseCallback type argument to a BaseServerResponse that wraps a List of Bill, and
 * keeps the BillFragment it was created with.
 */
package com.alvotia.suso56.ui.fragment;

import app.parse.ResponseCallback;

import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.Bill;

import java.util.List;

class BillListResponseType extends ResponseCallback<BaseServerResponse<List<Bill>>> {

    final BillFragment fragment;

    BillListResponseType(BillFragment fragment) {
        this.fragment = fragment;
    }
}

/*
 * Typed ResponseCallback for a page of driver trades in DriverPublishListFragment; it keeps the
 * fragment reference and adds no behaviour of its own to the superclass.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.DriverTrade;

import java.util.List;

import app.parse.ResponseCallback;

// Only fixes the generic response type.
class DriverTradeListCallback extends ResponseCallback<BaseServerResponse<List<DriverTrade>>>
{
    final DriverPublishListFragment fragment;

    DriverTradeListCallback(DriverPublishListFragment fragment)
    {
        super();
        this.fragment = fragment;
    }
}

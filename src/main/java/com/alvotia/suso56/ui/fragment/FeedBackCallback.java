/*
 * Ties a ResponseCallback for a server response carrying a Violation to one FeedBackFragment,
 * which it only stores.
 */
package com.alvotia.suso56.ui.fragment;

import app.parse.ResponseCallback;

import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.Violation;

class FeedBackCallback extends ResponseCallback<BaseServerResponse<Violation>> {
    final FeedBackFragment fragment;

    FeedBackCallback(FeedBackFragment fragment) {
        this.fragment = fragment;
    }

}

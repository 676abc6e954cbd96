/*
 * Typed callback for the identity-card check: it fixes the response type to IdCardCheck and keeps
 * the query fragment.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.IdCardCheck;

import app.parse.ResponseCallback;

/**
 * Fixes the response type of the identity-card check.
 */
class IdentitySuccessListener extends ResponseCallback<BaseServerResponse<IdCardCheck>> {

    final IdentityQueryFragment fragment;

    IdentitySuccessListener(IdentityQueryFragment fragment) {
        this.fragment = fragment;
    }
}

/*
 * Response callback typed to BaseServerResponse<Object> that stores its AccountSecurityFragment
 * and inherits all behaviour, overriding nothing.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;
import app.parse.ResponseCallback;

class AccountSecurityRequestCallback extends ResponseCallback<BaseServerResponse<Object>> {
	final AccountSecurityFragment fragment;

	AccountSecurityRequestCallback(AccountSecurityFragment fragment) {
        this.fragment = fragment;
    }
}

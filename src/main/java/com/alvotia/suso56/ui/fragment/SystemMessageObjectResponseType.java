/*
 * Subclasses ResponseCallback with the type argument BaseServerResponse<Object> and holds a
 * reference to SystemMessageFragment.
 */
package com.alvotia.suso56.ui.fragment;

import app.parse.ResponseCallback;

import com.alvotia.suso56.model.BaseServerResponse;

class SystemMessageObjectResponseType extends ResponseCallback<BaseServerResponse<Object>> {

    final SystemMessageFragment fragment;

    SystemMessageObjectResponseType(SystemMessageFragment fragment) {
        this.fragment = fragment;
    }
}

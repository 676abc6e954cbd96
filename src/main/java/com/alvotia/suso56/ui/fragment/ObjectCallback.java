/*
 * Typed callback for a DispatchFragment reply whose result is an untyped Object; it only stores
 * the fragment.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;

class ObjectCallback extends app.parse.ResponseCallback<BaseServerResponse<Object>> {

    final DispatchFragment fragment;
    ObjectCallback(DispatchFragment fragment)
    {
        this.fragment = fragment;
    }
}

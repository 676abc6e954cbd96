/*
 * Binds a CommentDriverFragment to a ResponseCallback typed for an Object-result server response.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;

class CommentSubmitCallback extends app.parse.ResponseCallback<BaseServerResponse<Object>> {

    final CommentDriverFragment fragment;

    CommentSubmitCallback(CommentDriverFragment f) {
        fragment = f;
    }

}

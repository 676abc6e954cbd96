/*
 * Binds a CommentFragment to a ResponseCallback typed for the comment-list server response, and
 * keeps the fragment in a final field.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.CommentResponse;

class CommentListCallback extends app.parse.ResponseCallback<BaseServerResponse<CommentResponse>> {

    final CommentFragment fragment;

    CommentListCallback(CommentFragment f) {
        fragment = f;
    }

}

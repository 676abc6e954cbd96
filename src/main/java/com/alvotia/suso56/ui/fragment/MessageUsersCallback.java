/*
 * Typed callback for the user-profile request of the message list; it fixes the response type to a
 * list of EMUser.
 */
package com.alvotia.suso56.ui.fragment;

import app.parse.ResponseCallback;

import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.EMUser;

import java.util.List;

/**
 * 会话对方用户资料（头像、名称）的响应类型
 */
class MessageUsersCallback extends ResponseCallback<BaseServerResponse<List<EMUser>>> {

    final MessageFragment fragment;

    MessageUsersCallback(MessageFragment fragment) {
        this.fragment = fragment;
    }
}

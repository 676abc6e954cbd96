/*
 * Subclasses ResponseCallback with the type argument BaseServerResponse<List<Message>> and keeps
 * the SystemMessageFragment passed to its constructor.
 */
package com.alvotia.suso56.ui.fragment;

import app.parse.ResponseCallback;

import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.Message;

import java.util.List;

class SystemMessageListResponseType extends ResponseCallback<BaseServerResponse<List<Message>>> {

    final SystemMessageFragment fragment;

    SystemMessageListResponseType(SystemMessageFragment fragment) {
        this.fragment = fragment;
    }
}

/*
 * Typed ResponseCallback for an upload response in DriverRegistInfoFragment; it keeps the fragment
 * reference and adds no behaviour of its own to the superclass.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.UploadResponse;

import app.parse.ResponseCallback;

// Only fixes the generic response type.
class DriverRegistUploadCallback extends ResponseCallback<BaseServerResponse<UploadResponse>>
{
    final DriverRegistInfoFragment fragment;

    DriverRegistUploadCallback(DriverRegistInfoFragment fragment)
    {
        super();
        this.fragment = fragment;
    }
}

/*
 * Completes a profile update for DriverSubmitInfoFragment once the server accepts it. The plate,
 * length, weight, style and year are captured when the request is built, so the user gets exactly
 * the submitted values. On success these values are written to fragment.user, the user is saved
 * through UserCache and the fragment finishes with an empty result Intent. On failure a toast
 * shows the server's reason, or a fixed message for a null response.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.UploadResponse;

import app.cache.UserCache;

class DriverSubmitUploadListener
    implements Response.Listener
{
    final DriverSubmitInfoFragment fragment;
    final String length;
    final String plate;
    final int style;
    final String weight;
    final String year;

    DriverSubmitUploadListener(DriverSubmitInfoFragment fragment, String plate, String length, String weight, int style, String year)
    {
        this.fragment = fragment;
        this.plate = plate;
        this.length = length;
        this.weight = weight;
        this.style = style;
        this.year = year;
    }

    public void handleUploadResponse(BaseServerResponse<UploadResponse> response)
    {
        fragment.dismissLoading();
        if(response != null && response.isSuccess())
        {
            fragment.user.setPlate_number(plate);
            fragment.user.setLength(length);
            if(!weight.equals(""))
            {
                fragment.user.setWeight(weight);
            } else
            {
                fragment.user.setWeight("");
            }
            fragment.user.setStyle(style);
            fragment.user.setYear(year);
            // The cache is written only on success, so a rejected update leaves the saved user
            // unchanged.
            UserCache.loadItems().saveUser(fragment.user);
            fragment.finishWithResult(new Intent());
            return;
        } else
        {
            AppBaseActivity.showToast(response != null ? response.reason : "\u8BF7\u6C42\u5931\u8D25");
            return;
        }
    }

    @Override
    public void onResponse(Object obj)
    {
        handleUploadResponse((BaseServerResponse)obj);
    }
}

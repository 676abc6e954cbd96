/*
 * Completes the driver registration after the server accepts the upload. The constructor captures
 * the submitted plate, length, weight, style and year, so the user receives the values that were
 * sent, not whatever the form shows when the reply arrives. On success these values are written to
 * fragment.user, the user is saved through UserCache and MainActivity is started. On failure a
 * toast shows the server's reason, or a fixed message when the response is null.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.UploadResponse;
import com.alvotia.suso56.ui.MainActivity;

import app.cache.UserCache;

class DriverRegistUploadListener
    implements Response.Listener
{
    final DriverRegistInfoFragment fragment;
    final String length;
    final String plate;
    final int style;
    final String weight;
    final String year;

    DriverRegistUploadListener(DriverRegistInfoFragment fragment, String plate, String length, String weight, int style, String year)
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
            // The cache is updated only after the server reports success, so a failed upload
            // leaves it unchanged.
            UserCache.loadItems().saveUser(fragment.user);
            Intent intent = new Intent(fragment.getActivity(), MainActivity.class);
            fragment.startActivity(intent);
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

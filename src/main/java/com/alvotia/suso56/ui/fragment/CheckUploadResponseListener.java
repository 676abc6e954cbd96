/*
 * Handles one picture-upload reply. On success the picture name returned by the server is appended
 * to the fragment's picNames list; otherwise a failure toast is shown.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.UploadResponse;

import java.util.ArrayList;

class CheckUploadResponseListener implements Response.Listener{

    final CheckUploadFragment fragment;

    CheckUploadResponseListener(CheckUploadFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void onResponse(Object response){
        handleUploadResponse((BaseServerResponse<UploadResponse>) response);
    }

    public void handleUploadResponse(BaseServerResponse<UploadResponse> response){
        fragment.hideLoading();
        if (response != null && response.isSuccess()){
            String picName=response.result.getPic();
            // picNames is created on the first successful upload and stays null until then. Each
            // later success appends to it in arrival order, and duplicate names are not filtered.
            if (fragment.picNames ==null){
                fragment.picNames=new ArrayList<String>();
            }
            fragment.picNames.add(picName);
        }else {
            AppBaseActivity.showToast(response != null ? response.reason : "上传失败");
        }

    }
}

/*
 * Fills the identity-card result panel of IdentityQueryFragment. It shows the name and number the
 * user queried, kept from when the request was made, next to the photo, address, sex and birthday
 * the check returned. It also makes both result layouts visible.
 */
package com.alvotia.suso56.ui.fragment;

import android.view.View;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.IdCardCheck;

/**
 * Identity-card check result: shows the name and number that were queried together with the
 * photo, address, sex and birthday the check returned.
 */
class IdentityResultCallback implements Response.Listener<BaseServerResponse<IdCardCheck>> {

    final IdentityQueryFragment fragment;
    /**
     * The queried values, kept here because the panel shows them as typed, not as returned by the
     * check.
     */
    final String name;
    final String idcard;

    IdentityResultCallback(IdentityQueryFragment fragment, String name, String idcard) {
        this.fragment = fragment;
        this.name = name;
        this.idcard = idcard;
    }

    @Override
    public void onResponse(BaseServerResponse<IdCardCheck> response) {
        // Cleared first so every outcome ends the loading state.
        fragment.hideLoading();
        if (response != null && response.isSuccess()) {
            IdCardCheck info = response.result;
            // Both layouts become visible only on success, so a failed check leaves any earlier
            // panel state as it was.
            fragment.idShowLayout.setVisibility(View.VISIBLE);
            fragment.afterLayout.setVisibility(View.VISIBLE);
            fragment.idName.setText("姓名：" + name);
            fragment.idNumber.setText("身份证号：" + idcard);
            // Each line is a fixed label followed by the returned value; a null field would be
            // printed as the text "null".
            fragment.addressView.setText("地址：" + info.getAddress());
            fragment.sexView.setText("性别：" + info.getSex());
            fragment.birthdayView.setText("出生日期：" + info.getBirthday());
            // The photo comes as a Base64 string.
            fragment.idPhoto.setImageBitmap(fragment.decodeImage(info.getPhoto()));
        } else {
            // A null response falls back to a fixed message.
            AppBaseActivity.showToast(response != null ? response.reason : "查询失败");
        }
    }
}

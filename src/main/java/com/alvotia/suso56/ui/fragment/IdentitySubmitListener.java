/*
 * Finishes an identity submission for ShipperIdentityFragment. The name, ID-card number and
 * business-card picture are captured at construction, so changes to the fragment's fields after
 * sending don't alter what is recorded. On a successful reply they are written onto the fragment's
 * user, the user is saved to UserCache, and the fragment finishes with an empty result Intent. A
 * failed reply shows the server's reason, or a fixed message when the response is null.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.IDCard;

import android.content.Intent;

import app.cache.UserCache;
import app.log.Logger;

class IdentitySubmitListener implements Response.Listener<BaseServerResponse<Object>> {

    final ShipperIdentityFragment fragment;
    final String name;
    final String idCardNumber;
    final String businessCardPic;

    IdentitySubmitListener(ShipperIdentityFragment fragment,
                           String name,
                           String idCardNumber,
                           String businessCardPic) {
        this.fragment = fragment;
        this.name = name;
        this.idCardNumber = idCardNumber;
        this.businessCardPic = businessCardPic;
    }

    @Override
    public void onResponse(BaseServerResponse<Object> response) {
        handleIdentitySubmitResult(response);
    }

    public void handleIdentitySubmitResult(BaseServerResponse<Object> response) {
        fragment.hideLoading();
        if (response != null && response.isSuccess()) {
            IDCard idCard = new IDCard();
            idCard.setName(name);
            idCard.setId_card_num(idCardNumber);

            // fragment.user must already be set here. The business card is stored as a one-element
            // array.
            fragment.user.setId_card(idCard);
            fragment.user.setBusiness_card(new String[]{businessCardPic});
            Logger.debug("idenftity>>>>>"+businessCardPic);
            UserCache userCache = UserCache.loadItems();
            userCache.saveUser(fragment.user);
            Intent i = new Intent();
            fragment.finishWithResult(i);
        }else{
            AppBaseActivity.showToast(response != null ? response.reason : "请求失败");
        }
    }
}

/*
 * Handles the server reply to a policy submission: it closes the fragment's progress indicator,
 * and on success builds a PolicyBean and opens PolicyDeatailActivity with it under the "policy"
 * extra. On failure it shows a toast instead. The form values are captured in the constructor and
 * stay fixed. The route fields startId, endId, startAddress and endAddress are read from the
 * fragment only when the reply arrives, so any change to them in between ends up in the bean.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;

import com.android.volley.Response;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.AddPolicyBean;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.PolicyBean;
import com.alvotia.suso56.ui.PolicyDeatailActivity;

class AddPolicyResponseListener implements Response.Listener<BaseServerResponse<AddPolicyBean>> {

    final AddPolicyFragment fragment;
    final String policyHolder;
    final String theInsured;
    final String userMobile;
    final String goodsName;
    final String bagUp;
    final String goodsNumber;
    final String plateNumber;
    final String insuranceMoney;
    final int rateId;
    final float rateMoney;
    final long orderId;


    AddPolicyResponseListener(final AddPolicyFragment fragment, String policyHolder, String theInsured, String userMobile, String goodsName, String bagUp, String goodsNumber, String plateNumber, String insuranceMoney, int rateId, float rateMoney, long orderId) {
        this.fragment = fragment;
        this.policyHolder = policyHolder;
        this.theInsured = theInsured;
        this.userMobile = userMobile;
        this.goodsName = goodsName;
        this.bagUp = bagUp;
        this.goodsNumber = goodsNumber;
        this.plateNumber = plateNumber;
        this.insuranceMoney = insuranceMoney;
        this.rateId = rateId;
        this.rateMoney = rateMoney;
        this.orderId = orderId;
    }

    @Override
    public void onResponse(final BaseServerResponse<AddPolicyBean> response) {
        // Runs before the success check so the progress indicator closes on every reply,
        // successful or not.
        fragment.dismissProgress();

        if (response != null && response.isSuccess()) {

            PolicyBean policyBean = new PolicyBean(policyHolder,
                    theInsured,
                    userMobile,
                    goodsName,
                    bagUp,
                    goodsNumber,
                    plateNumber,
                    fragment.startId,
                    fragment.endId,
                    fragment.startAddress,
                    fragment.endAddress, insuranceMoney,
                    rateId, rateMoney);
            // The order id comes from the constructor, not from the response body, so the bean
            // carries the id known when the request was built.
            policyBean.setOrder_id(orderId);
            Intent intentContent = new Intent(fragment.getActivity(), PolicyDeatailActivity.class);
            intentContent.putExtra("policy", policyBean);
            fragment.startActivity(intentContent);
        } else {
            // A null response falls back to a fixed message; otherwise the server's own reason
            // text is shown.
            AppBaseActivity.showToast(response != null ? response.reason : "保单提交失败！");
        }


    }
}

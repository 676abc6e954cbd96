/*
 * Turns the server's policy-detail reply into a PolicyBean for PolicyDetailFragment. It reads the
 * first GoodsPolicyBean of the list, copies its fields, maps its rate id to a packaging label and
 * hands the bean to showPolicy. The new bean replaces fragment.policy before it is shown.
 */
package com.alvotia.suso56.ui.fragment;

import com.android.volley.Response;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.GoodsPolicyBean;
import com.alvotia.suso56.model.PolicyBean;

import java.util.List;

class PolicyDetailResponseListener implements Response.Listener<BaseServerResponse> {
            final PolicyDetailFragment fragment;

            PolicyDetailResponseListener(PolicyDetailFragment fragment) {
                this.fragment = fragment;
            }

            @Override
            public void onResponse(BaseServerResponse baseServerResponse) {
                handlePolicyResponse(baseServerResponse);
            }

            public void handlePolicyResponse(BaseServerResponse<List<GoodsPolicyBean>> baseServerResponse) {
                fragment.hideLoading();
                // Only a successful reply with a non-empty list is displayed. A null, failed or
                // empty reply just hides the loading indicator, shows no toast and leaves
                // fragment.policy as it was.
                if (baseServerResponse != null && baseServerResponse.isSuccess()
                        && baseServerResponse.result != null && !baseServerResponse.result.isEmpty()) {
                    // Any entries after the first are ignored.
                    GoodsPolicyBean info = baseServerResponse.result.get(0);
                    fragment.policy = new PolicyBean();
                    fragment.policy.setGoodsName(info.getGoods_name());
                    // rate id 1 uses entry 6 of the packaging types, other ids are offset by 2
                    if (info.getRate_id() == 1) {
                        fragment.policy.setBagUp(fragment.getActivity().getResources().getStringArray(R.array.bag_up_type)[6]);
                    } else {
                        // Rate id 2 reads entry 0, and rate id 5 reads entry 3. A rate id of 0 or
                        // below gives a negative index, which throws. So does an id large enough
                        // to pass the array's end.
                        fragment.policy.setBagUp(fragment.getActivity().getResources().getStringArray(R.array.bag_up_type)[info.getRate_id() - 2]);
                    }
                    fragment.policy.setGoodsNum(info.getGoods_number());
                    fragment.policy.setName(info.getPolicy_holder());
                    fragment.policy.setNamed(info.getThe_insured());
                    fragment.policy.setContact(info.getUser_mobile());
                    fragment.policy.setCarNum(info.getPlate_number());
                    fragment.policy.setStartA(info.getGoods_start());
                    fragment.policy.setEndB(info.getGoods_end());
                    // The insured amount is stored as text through String.valueOf. The rate money
                    // is passed on as returned.
                    fragment.policy.setMoney(String.valueOf(info.getInsurance_money()));
                    fragment.policy.setRateMoney(info.getRate_money());
                    fragment.policy.setInsurance_check(info.getInsurance_check());
                    fragment.policy.setInsurance_time(info.getInsurance_time());
                    fragment.policy.setOrder_id(info.getOrder_id());
                    fragment.showPolicy(fragment.policy);
                }
            }
        }

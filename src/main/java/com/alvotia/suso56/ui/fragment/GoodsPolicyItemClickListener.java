/*
 * Opens the detail screen for a tapped row of the goods-policy list. It takes the GoodsPolicyBean
 * at that position from the fragment's policyList and converts it into a PolicyBean. It then
 * starts PolicyDeatailActivity for a result with request code 10000. The conversion maps the rate
 * id to an index into the bag_up_type string array. That index supplies the bag-up label and is
 * also passed as the rate value of the new bean.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alvotia.suso56.R;
import com.alvotia.suso56.model.GoodsPolicyBean;
import com.alvotia.suso56.model.PolicyBean;
import com.alvotia.suso56.ui.PolicyDeatailActivity;

class GoodsPolicyItemClickListener implements AdapterView.OnItemClickListener {

    final GoodsPolicyResponseListener holder;


    GoodsPolicyItemClickListener(GoodsPolicyResponseListener holder) {
        this.holder = holder;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is used directly as an index into policyList, so the list order must match the
        // rows the adapter shows.
        GoodsPolicyBean goodsPolicyBean = holder.fragment.policyList.get(position);
        // Rate id 1 maps to index 6 and any other id n maps to n - 2, so rate id 3 gives index 1.
        // Start and end ids are passed as 0 here, and only the start and end address texts are
        // filled in.
        PolicyBean policyBean = new PolicyBean(goodsPolicyBean.getPolicy_holder(), goodsPolicyBean.getThe_insured(), goodsPolicyBean.getUser_mobile(),
                goodsPolicyBean.getGoods_name(), holder.fragment.getActivity().getResources().getStringArray(R.array.bag_up_type)[goodsPolicyBean.getRate_id() == 1 ? 6 : goodsPolicyBean.getRate_id() - 2],
                goodsPolicyBean.getGoods_number(), goodsPolicyBean.getPlate_number(), 0, 0, goodsPolicyBean.getGoods_start(), goodsPolicyBean.getGoods_end(),
                String.valueOf(goodsPolicyBean.getInsurance_money()), goodsPolicyBean.getRate_id() == 1 ? 6 : goodsPolicyBean.getRate_id() - 2, goodsPolicyBean.getRate_money());
        // Sets the bag-up label again, with the same index rule as in the constructor call.
        if (goodsPolicyBean.getRate_id() == 1) {
            policyBean.setBagUp(holder.fragment.getActivity().getResources().getStringArray(R.array.bag_up_type)[6]);
        } else {
            policyBean.setBagUp(holder.fragment.getActivity().getResources().getStringArray(R.array.bag_up_type)[goodsPolicyBean.getRate_id() - 2]);
        }
        policyBean.setOrder_id(goodsPolicyBean.getOrder_id());
        policyBean.setInsurance_check(goodsPolicyBean.getInsurance_check());
        policyBean.setInsurance_time(goodsPolicyBean.getInsurance_time());
        Intent intent = new Intent(holder.fragment.getActivity(), PolicyDeatailActivity.class);
        intent.putExtra("policy", policyBean);
        // 10000 is the request code the result comes back with when the detail screen finishes.
        holder.fragment.startActivityForResult(intent, 10000);
    }
}

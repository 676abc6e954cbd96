/*
 * Shows the insurance policy list, requesting INSURANCE_LIST_URL when the views are first set up
 * and again whenever a child activity returns with request code 10000.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alvotia.base.AppBaseFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.GoodsPolicyBean;
import com.alvotia.suso56.ui.adapter.GoodsPolicyAdapter;
import app.common.ApiUrls;
import app.net.RequestHelper;

import java.util.HashMap;
import java.util.List;

public class GoodsPolicyFragment extends AppBaseFragment {
    ListView listView;
    TextView emptyView;
    List<GoodsPolicyBean> policyList = null;
    private GoodsPolicyAdapter policyAdapter;
    private int pageNo;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_policy;
    }

    @Override
    protected void initViews(View view) {
        this.emptyView = (TextView) view.findViewById(R.id.tv_empty_view);
        this.listView = (ListView) view.findViewById(R.id.list);
        loadPolicies(true);
    }

    /**
     * pageNo is reset to 1 on refresh and incremented otherwise. The request itself carries an
     * empty parameter map.
     */
    private void loadPolicies(boolean refresh) {
        if (refresh) {
            this.pageNo = 1;
        } else {
            this.pageNo++;
        }
        showLoadingRes(R.string.dialog_request_msg);
        HashMap hashMap = new HashMap<>();
        GoodsPolicyCallback goodsPolicyCallback = new GoodsPolicyCallback(this);
        RequestHelper.request(ApiUrls.INSURANCE_LIST_URL, hashMap, goodsPolicyCallback, new GoodsPolicyResponseListener(this), new GoodsPolicyErrorListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Reloads for code 10000 whatever the result code or data, so even a cancelled return
        // triggers a fresh first-page load.
        if (requestCode == 10000) {
            loadPolicies(true);
        }
    }
}

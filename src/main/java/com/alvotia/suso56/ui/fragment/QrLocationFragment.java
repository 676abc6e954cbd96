/*
 * Shows one shipment scanned from a QR code. The hosting intent's "node" string array supplies the
 * buyer, goods name, count, weight and order number at indexes 1 to 5, which are written into
 * labeled text views. Index 5 is then sent as flow_number to CHECK_FLOW_URL to load the order's
 * state.
 */
package com.alvotia.suso56.ui.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.common.ApiUrls;
import app.net.RequestHelper;
import app.log.Logger;
import com.alvotia.base.AppBaseFragment;
import com.alvotia.suso56.R;

import java.util.HashMap;

public class QrLocationFragment extends AppBaseFragment {


    TextView goodsNumberView;
    TextView buyerView;
    TextView goodsNameView;
    TextView countView;
    TextView weightView;
    /**
     * These two are found here but not filled by this class; they are package-visible, so classes
     * in this package can reach them.
     */
    ListView stateListView;
    TextView emptyView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_qr_location;
    }

    @Override
    protected void initViews(View rootView) {
        // Precondition: the "node" extra holds at least six strings. Index 0 is never read here.
        String[] result = getActivity().getIntent().getStringArrayExtra("node");
        // Logs only the array length.
        Logger.debug(result.length + "");

        goodsNumberView = (TextView) rootView.findViewById(R.id.tv_goods_number);
        buyerView= (TextView) rootView.findViewById(R.id.tv_buyer);
        goodsNameView= (TextView) rootView.findViewById(R.id.tv_goods_name);
        countView= (TextView) rootView.findViewById(R.id.tv_num);
        weightView= (TextView) rootView.findViewById(R.id.tv_weight);
        stateListView= (ListView) rootView.findViewById(R.id.lv_state);
        emptyView= (TextView) rootView.findViewById(R.id.tv_empty_view);

        buyerView.setText("购货人：" + result[1]);
        goodsNameView.setText("品名：" + result[2]);
        countView.setText("件数：" + result[3]);
        weightView.setText("重量：" + result[4]);
        goodsNumberView.setText("本单编号：" + result[5]);

        // The order number shown at index 5 is also the key for the state request.
        loadOrderState(result[5]);
    }

    private void loadOrderState(String flow_number) {
        // The loading dialog is put up before the request is sent through RequestHelper.request.
        showLoadingRes(R.string.dialog_request_msg);

        HashMap<String, Object> values = new HashMap<>();
        values.put("flow_number", flow_number);

        QrLocationCallback request = new QrLocationCallback(this);
        RequestHelper.request(ApiUrls.CHECK_FLOW_URL,
                values,
                request,
                new QrLocationResponseListener(this),
                new QrLocationErrorListener(this));
    }
}

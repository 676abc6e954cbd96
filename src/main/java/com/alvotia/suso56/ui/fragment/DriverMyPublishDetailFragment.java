/*
 * Shows the details of one trade the driver published and offers one action whose meaning depends
 * on the trade's status. bindViews reads the trade from the host activity's intent and finds the
 * views. fillViews writes the trade into those views and sets the top bar listener. The submit
 * button either resubmits the trade's route and remark through updateTrade, or sends its order id
 * through deleteTrade. A result with request code 19 swaps in an updated trade and refills the
 * screen.
 */
package com.alvotia.suso56.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alvotia.base.AppBaseFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.DriverTrade;
import com.alvotia.view.TopBar;

import app.common.ApiUrls;
import app.common.TimeFormatter;
import app.net.RequestHelper;

import java.util.HashMap;

/**
 * 司机个人中心发布单详情
 */
public class DriverMyPublishDetailFragment extends AppBaseFragment implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_driver_my_publish_detail;
    }

    /**
     * The current trade: it starts as the intent's driver_trade and onActivityResult replaces it.
     * fillViews and onClick read it without null checks, so it must be present.
     */
    DriverTrade trade;

    private TopBar topBar;
    private TextView publishTimeView;
    private TextView startLocationView;
    private TextView endLocationView;
    private TextView plateNumView;
    private TextView requestCarLengthView;
    private TextView weightView;
    private TextView requestCarModelsView;
    private TextView carYearsView;
    private TextView remarkView;
    private TextView tradeStateView;
    private TextView submitView;

    @Override
    protected void initViews(View layout) {
        // Binding must run first because fillViews writes into the views that bindViews finds.
        bindViews(layout);
        fillViews();
    }

    private void bindViews(View view) {
        // Read from the activity's intent rather than from fragment arguments, so the hosting
        // activity must supply driver_trade.
        trade = (DriverTrade) getActivity().getIntent().getSerializableExtra("driver_trade");
        topBar = (TopBar) view.findViewById(R.id.topBar);
        publishTimeView = (TextView) view.findViewById(R.id.tv_publish_time);
        startLocationView = (TextView) view.findViewById(R.id.tv_start_location);
        endLocationView = (TextView) view.findViewById(R.id.tv_end_location);
        plateNumView = (TextView) view.findViewById(R.id.tv_plate_num);
        requestCarLengthView = (TextView) view.findViewById(R.id.tv_request_car_length);
        weightView = (TextView) view.findViewById(R.id.tv_weight);
        requestCarModelsView = (TextView) view.findViewById(R.id.tv_request_car_models);
        carYearsView = (TextView) view.findViewById(R.id.tv_car_years);
        remarkView = (TextView) view.findViewById(R.id.tv_remark);
        tradeStateView = (TextView) view.findViewById(R.id.tv_trade_state);
        submitView = (TextView) view.findViewById(R.id.tv_submit);

        // Both a touch listener and a click listener are set; only the click runs the
        // status-dependent action in onClick.
        submitView.setOnTouchListener(pressListener);
        submitView.setOnClickListener(this);

    }

    private void fillViews() {
        publishTimeView.setText(TimeFormatter.formatDateTime(trade.getAdd_time()));
        startLocationView.setText(trade.getCar_start());
        endLocationView.setText(trade.getCar_end());
        plateNumView.setText(trade.getPlate_number());
        requestCarLengthView.setText(String.format(getString(R.string.require_car_length), trade.getLength()));
        weightView.setText(String.format(getString(R.string.weight), trade.getWeight()));
        // Style is an index into the models_style_without_limit array; a value outside its bounds
        // throws ArrayIndexOutOfBoundsException.
        requestCarModelsView.setText(getResources().getStringArray(R.array.models_style_without_limit)[trade.getStyle()]);

        // Vehicle age is the current year minus the trade's year, both parsed as integers, so a
        // year three below the current one shows 3. A non-numeric year throws
        // NumberFormatException.
        String carYear = String.format(getString(R.string.car_year), Integer.parseInt(TimeFormatter.getCurrentYear()) - Integer.parseInt(trade.getYear()));
        carYearsView.setText(carYear);
        // An empty or null remark shows the placeholder 暂无 (none).
        remarkView.setText(TextUtils.isEmpty(trade.getRemark()) ? "暂无" : trade.getRemark());

        // Status 1 (waiting for a taker) hides the label, the button reads republish, and the top
        // bar has no right text. Status 2 (completed) shows the label, the button reads view
        // order, and the top bar offers edit. Status 3 (expired) shows the label, the button reads
        // republish, and edit is offered. Any other status leaves these views unchanged.
        switch (trade.getStatus()) {
            case 1:
                tradeStateView.setVisibility(View.GONE);
                tradeStateView.setText("等待接单");
                submitView.setText("重新发布");
                topBar.setRightStr("");
                break;
            case 2:
                tradeStateView.setVisibility(View.VISIBLE);
                tradeStateView.setText("已完成");
                submitView.setText("查看订单");
                topBar.setRightStr("编辑");
                break;
            case 3:
                tradeStateView.setVisibility(View.VISIBLE);
                tradeStateView.setText("已过期");
                submitView.setText("重新发布");
                topBar.setRightStr("编辑");
                break;
        }
        // Set on every fill, so a refill after onActivityResult installs a fresh listener bound to
        // this fragment.
        topBar.setTopbarListener(new PublishDetailTopBarListener2(this));
    }


    /**
     * Posts the given id to the order-detail endpoint; onClick passes the trade's order id here,
     * not the trade id.
     */
    private void deleteTrade(long tradeId) {
        showLoadingRes(R.string.dialog_request_msg);
        String reqUrl = ApiUrls.ORDER_DETAIL_URL;
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("id", tradeId);

        PublishDetailOrderResponseType responseType = new PublishDetailOrderResponseType(this);
        PublishDetailOrderListener2 listener = new PublishDetailOrderListener2(this);
        PublishDetailOrderErrorListener errorListener = new PublishDetailOrderErrorListener(this);
        RequestHelper.request(reqUrl, params, responseType, listener, errorListener);
    }

    /**
     * Posts the trade id, the start and end location ids and the remark to the update-car
     * endpoint; onClick uses this to republish.
     */
    private void updateTrade(long id, long carStart, long carEnd, String remark) {
        showLoadingRes(R.string.dialog_request_msg);
        String reqUrl = ApiUrls.UPDATE_CAR_URL;
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("id", id);
        params.put("car_start", carStart);
        params.put("car_end", carEnd);
        params.put("remark", remark);

        PublishDetailRepublishResponseType responseType = new PublishDetailRepublishResponseType(this);
        PublishDetailRepublishListener listener = new PublishDetailRepublishListener(this);
        PublishDetailRepublishErrorListener errorListener = new PublishDetailRepublishErrorListener(this);
        RequestHelper.request(reqUrl, params, responseType, listener, errorListener);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_submit:
                // Statuses 1 and 3 resubmit the unchanged route and remark, status 2 passes the
                // order id to deleteTrade, and any other status does nothing.
                switch (trade.getStatus()) {
                    case 1:
                    case 3:
                        updateTrade(trade.getId(), trade.getCar_start_id(), trade.getCar_end_id(), trade.getRemark());
                        break;
                    case 2:
                        deleteTrade(trade.getOrder_id());
                        break;
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && null != data) {
            // Request code 19 returns an edited trade under driver_trade, which replaces the
            // current one before every view is rewritten. The intent must carry that extra, since
            // fillViews dereferences the trade.
            if (requestCode == 19) {
                trade = (DriverTrade) data.getSerializableExtra("driver_trade");
                fillViews();
            }
        }
    }

}

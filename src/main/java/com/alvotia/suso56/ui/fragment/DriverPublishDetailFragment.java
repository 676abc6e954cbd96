/*
 * Shows one published trade, which arrives as the "driver_trade" intent extra, and fills each
 * field from it. The single submit button either republishes the trade or looks up its order,
 * depending on the trade's status. fillViews switches on the status once to set the labels, and
 * onClick switches on it again to choose the request, so the two switches must stay in step.
 */
package com.alvotia.suso56.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alvotia.base.AppBaseActivity;
import com.alvotia.base.AppBaseFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.DriverTrade;
import com.alvotia.view.TopBar;

import app.common.ApiUrls;
import app.common.TimeFormatter;
import app.net.RequestHelper;

import java.util.HashMap;

public class DriverPublishDetailFragment extends AppBaseFragment implements View.OnClickListener {
    private TopBar topBar;
    private TextView publishTimeText;
    private TextView startLocationText;
    private TextView endLocationText;
    private TextView plateNumText;
    private TextView requestCarLengthText;
    private TextView weightText;
    private TextView requestCarModelsText;
    private TextView carYearsText;
    private TextView remarkText;
    private TextView tradeStateText;
    private TextView submitButton;

    private DriverTrade driverTrade;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_driver_publish_detail;
    }

    @Override
    protected void initViews(View back) {
        // Must be read before fillViews, which closes the screen when the extra is missing.
        driverTrade = (DriverTrade) getActivity().getIntent().getSerializableExtra("driver_trade");
        fillViews(back);
        // This still works when the trade is missing, because fillViews looks up the top bar
        // before its null check returns.
        topBar.setTopbarListener(new PublishDetailNavTopBarListener(this));
    }

    private void fillViews(View v) {
        // Looked up ahead of the null check so that initViews can always attach the top bar
        // listener.
        topBar = (TopBar) v.findViewById(R.id.topBar);
        if (driverTrade == null) {
            AppBaseActivity.showToast("发布信息有误！");
            finishWithoutResult();
            return;
        }

        publishTimeText = (TextView) v.findViewById(R.id.tv_publish_time);
        // The add time is turned into display text by TimeFormatter; the other fields are shown as
        // the trade gives them.
        publishTimeText.setText(TimeFormatter.formatTime(driverTrade.getAdd_time()));
        startLocationText = (TextView) v.findViewById(R.id.tv_start_location);
        startLocationText.setText(driverTrade.getCar_start());
        endLocationText = (TextView) v.findViewById(R.id.tv_end_location);
        endLocationText.setText(driverTrade.getCar_end());
        plateNumText = (TextView) v.findViewById(R.id.tv_plate_num);
        plateNumText.setText(driverTrade.getPlate_number());
        requestCarLengthText = (TextView) v.findViewById(R.id.tv_request_car_length);
        requestCarLengthText.setText(driverTrade.getLength());
        weightText = (TextView) v.findViewById(R.id.tv_weight);
        weightText.setText(driverTrade.getWeight());
        requestCarModelsText = (TextView) v.findViewById(R.id.tv_request_car_models);
        // The style is used as an index into the models_style_without_limit array.
        requestCarModelsText.setText(getResources().getStringArray(R.array.models_style_without_limit)[driverTrade.getStyle()]);
        carYearsText = (TextView) v.findViewById(R.id.tv_car_years);
        carYearsText.setText(driverTrade.getYear());
        remarkText = (TextView) v.findViewById(R.id.tv_remark);
        // The trade's own remark, or a placeholder when it has none.
        remarkText.setText(TextUtils.isEmpty(driverTrade.getRemark()) ? "暂无" : driverTrade.getRemark());
        tradeStateText = (TextView) v.findViewById(R.id.tv_trade_state);
        submitButton = (TextView) v.findViewById(R.id.tv_submit);
        // The shared pressListener gives the button its pressed feedback, and clicks go to
        // onClick.
        submitButton.setOnTouchListener(pressListener);
        submitButton.setOnClickListener(this);
        // Status 1 keeps the state label hidden and makes the button republish. Status 2 shows
        // completed and offers the order. Status 3 shows expired and makes the button republish.
        // Any other value leaves the label and the button as the layout defines them.
        switch (driverTrade.getStatus()) {
            case 1:
                tradeStateText.setVisibility(View.GONE);
                tradeStateText.setText("等待接单");
                submitButton.setText("重新发布");
                break;
            case 2:
                tradeStateText.setVisibility(View.VISIBLE);
                tradeStateText.setText("已完成");
                submitButton.setText("查看订单");
                break;
            case 3:
                tradeStateText.setVisibility(View.VISIBLE);
                tradeStateText.setText("已过期");
                submitButton.setText("重新发布");
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_submit:
                // Matches the labels set in fillViews: statuses 1 and 3 republish, 2 opens the
                // order, and any other value does nothing.
                switch (driverTrade.getStatus()) {
                    case 1:
                    case 3:
                        //重新发布
                        republishTrade(driverTrade.getId(), driverTrade.getCar_start_id(), driverTrade.getCar_end_id(), driverTrade.getRemark());
                        break;
                    case 2:
                        //查看订单
                        loadOrder(driverTrade.getOrder_id());
                        break;
                }

                break;
        }
    }

    /**
     * 重发车源
     */
    private void republishTrade(long id, long carStart, long carEnd, String remark) {
        // Sends the trade id, its start and end location ids and its current remark to
        // UPDATE_CAR_URL, reusing the trade's own route and remark.
        showLoadingRes(R.string.dialog_request_msg);

        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("car_start", carStart);
        params.put("car_end", carEnd);
        params.put("remark", remark);
        PublishOnlyVoidResponseType rspType = new PublishOnlyVoidResponseType(this);
        PublishOnlyRepublishListener listener = new PublishOnlyRepublishListener(this);
        RequestHelper.request(ApiUrls.UPDATE_CAR_URL, params, rspType, listener, new PublishOnlyRepublishErrorListener(this));
    }

    /**
     * 获取订单详情
     */
    private void loadOrder(long id) {
        // Requests ORDER_DETAIL_URL with the order id stored on the trade, not with the trade's
        // own id.
        showLoadingRes(R.string.dialog_request_msg);

        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);

        PublishOnlyOrderResponseType responseType = new PublishOnlyOrderResponseType(this);
        PublishOnlyOrderListener listener = new PublishOnlyOrderListener(this);
        RequestHelper.request(ApiUrls.ORDER_DETAIL_URL, params, responseType, listener, new PublishOnlyLoadErrorListener(this));
    }
}

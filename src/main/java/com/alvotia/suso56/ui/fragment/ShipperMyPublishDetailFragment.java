/*
 * Shows the details of one published goods trade and lets the user act on it. The ShipperTrade
 * arrives as a Serializable intent extra: setupViews reads it and finds the views, then bindData
 * fills them and picks the state label, button text and top bar right text from the trade's
 * status. Tapping the button either resubmits the same trade to the goods-update endpoint or
 * fetches its order detail. Each request goes through ApiClient with a loading dialog and helper
 * callback and listener objects that are given this fragment. Tapping either address opens
 * LocationActivity with that point as its current_location extra.
 */
package com.alvotia.suso56.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.alvotia.base.AppBaseFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.ShipperTrade;
import com.alvotia.suso56.ui.LocationActivity;
import com.alvotia.view.TopBar;

import java.util.HashMap;

import app.common.ApiUrls;
import app.common.TimeFormatter;
import app.net.ApiClient;

public class ShipperMyPublishDetailFragment extends AppBaseFragment implements View.OnClickListener {
    /**
     * Set once in setupViews from the shipper_trade extra; bindData and every click branch read it
     * without a null check, so the launching intent must carry it.
     */
    ShipperTrade trade;
    private TopBar topBar;
    private TextView publishTime;
    private TextView startLocation;
    private TextView endLocation;
    private TextView requestCarLength;
    private TextView weight;
    private TextView volume;
    private TextView requestCarModels;
    private TextView goodsType;
    private TextView earnestMoney;
    private TextView shippingAddress;
    private TextView receiptAddress;
    private TextView remark;
    private TextView tradeState;
    private TextView submitButton;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shipper_my_publish_detail;
    }

    @Override
    protected void initViews(View view) {
        setupViews(view);
        bindData();
    }

    private void setupViews(View view) {
        // Read before any view is bound because bindData and onClick both depend on it; a missing
        // extra leaves trade null.
        trade = (ShipperTrade) getActivity().getIntent().getSerializableExtra("shipper_trade");
        topBar = (TopBar) view.findViewById(R.id.topBar);

        publishTime = (TextView) view.findViewById(R.id.tv_publish_time);
        startLocation = (TextView) view.findViewById(R.id.tv_start_location);
        endLocation = (TextView) view.findViewById(R.id.tv_end_location);
        requestCarLength = (TextView) view.findViewById(R.id.tv_request_car_length);
        weight = (TextView) view.findViewById(R.id.tv_weight);
        volume = (TextView) view.findViewById(R.id.tv_volume);
        requestCarModels = (TextView) view.findViewById(R.id.tv_request_car_models);
        goodsType = (TextView) view.findViewById(R.id.tv_goods_type);
        earnestMoney = (TextView) view.findViewById(R.id.tv_earnest_money);

        shippingAddress = (TextView) view.findViewById(R.id.tv_shipping_address);
        shippingAddress.setOnClickListener(this);
        receiptAddress = (TextView) view.findViewById(R.id.tv_receipt_address);
        receiptAddress.setOnClickListener(this);
        remark = (TextView) view.findViewById(R.id.tv_remark);
        tradeState = (TextView) view.findViewById(R.id.tv_trade_state);
        submitButton = (TextView) view.findViewById(R.id.tv_submit);
        submitButton.setOnClickListener(this);
        submitButton.setOnTouchListener(pressListener);
    }

    private void bindData() {
        publishTime.setText(TimeFormatter.formatTime(trade.getAdd_time()));
        startLocation.setText(trade.getGoods_start());
        endLocation.setText(trade.getGoods_end());
        // Length, weight and deposit are passed unformatted into resource format strings; unlike
        // the other detail fragment, the deposit here is not rounded to two decimals.
        requestCarLength.setText(String.format(getString(R.string.require_car_length), trade.getCar_length()));
        weight.setText(String.format(getString(R.string.require_goods_weight), trade.getGoods_weight()));
        volume.setText(trade.getGoods_volume());
        // car_style is used directly as an index into the models array, so it must lie between
        // zero and the array length minus one; a style of 0 shows the first entry.
        requestCarModels.setText(getResources().getStringArray(R.array.models_style_without_limit)[trade.getCar_style()]);
        goodsType.setText(trade.getGoods_style());
        earnestMoney.setText(String.format(getString(R.string.pay_money), trade.getDeposit()));
        shippingAddress.setText(trade.getStart_address());
        receiptAddress.setText(trade.getEnd_address());
        remark.setText(trade.getRemark());
        // Statuses 1, 2 and 3 each set the state label, button text and top bar right text; any
        // other status keeps the layout defaults.
        switch (trade.getStatus()) {
            case 1:
                // For status 1 the state label is hidden and the top bar right slot is emptied;
                // statuses 2 and 3 leave the label's visibility as the layout declares it.
                tradeState.setVisibility(View.GONE);
                tradeState.setText("等待接单");
                submitButton.setText("重新发布");
                topBar.setRightStr("");
                break;
            case 2:
                tradeState.setText("已完成");
                submitButton.setText("查看订单");
                topBar.setRightStr("编辑");
                break;
            case 3:
                tradeState.setText("已过期");
                submitButton.setText("重新发布");
                topBar.setRightStr("编辑");
                break;
        }
        // Installed after the switch, so the top bar listener is present whatever the status,
        // including when the right text is empty.
        topBar.setTopbarListener(new MyPublishDetailTopBarListener(this));
    }

    /**
     * Resends every trade field to the goods-update endpoint under its server key, keeping the
     * same id; onClick passes empty strings for both address-detail values.
     */
    private void requestPublish(long id, long goodsStartId, long goodsEndId, String startAddress,
                                double startMapJ, double startMapW, String startAddressDetail, String endAddress, double endMapJ,
                                double endMapW, String endAddressDetail, String carLength, String goodsWeight,
                                String goodsVolume, int carStyle, String goodsStyle, String deposit,
                                String remark) {
        // The loading dialog is shown before the call, and nothing in this method hides it again.
        showLoadingRes(R.string.dialog_request_msg);
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("goods_start", goodsStartId);
        params.put("goods_end", goodsEndId);
        params.put("start_address", startAddress);
        params.put("start_map_j", startMapJ);
        params.put("start_map_w", startMapW);
        params.put("start_address_detail", startAddressDetail);
        params.put("end_address", endAddress);
        params.put("end_map_j", endMapJ);
        params.put("end_map_w", endMapW);
        params.put("end_address_detail", endAddressDetail);
        params.put("car_length", carLength);
        params.put("goods_weight", goodsWeight);
        params.put("goods_volume", goodsVolume);
        params.put("car_style", carStyle);
        params.put("deposit", deposit);
        params.put("remark", remark);
        params.put("goods_style", goodsStyle);
        MyPublishDetailCallback callback = new MyPublishDetailCallback(this);
        // The callback and the success and error listeners each hold this fragment, which is how
        // the response reaches the screen.
        ApiClient.request(ApiUrls.UPDATE_GOODS_URL, params, callback, new MyPublishDetailPublishListener(this), new MyPublishDetailErrorListener(this));
    }

    /**
     * Takes an order id, not a trade id; onClick passes trade.getOrder_id().
     */
    private void requestOrderDetail(long id) {
        showLoadingRes(R.string.dialog_request_msg);
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        MyPublishDetailOrderCallback callback = new MyPublishDetailOrderCallback(this);
        ApiClient.request(ApiUrls.ORDER_DETAIL_URL, params, callback, new MyPublishDetailOrderListener(this), new MyPublishDetailFetchErrorListener(this));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_submit) {
            // The status decides the action: 1 and 3 resubmit, 2 opens the order, and any other
            // value ignores the tap. For example, a status 3 trade with id 42 is sent back to the
            // update endpoint with id 42.
            switch (trade.getStatus()) {
                case 1:
                case 3:
                    requestPublish(trade.getId(), trade.getGoods_start_id(), trade.getGoods_end_id(),
                            trade.getStart_address(), trade.getStart_map_j(), trade.getStart_map_w(),
                            "", trade.getEnd_address(), trade.getEnd_map_j(), trade.getEnd_map_w(),
                            "", trade.getCar_length(), trade.getGoods_weight(), trade.getGoods_volume(),
                            trade.getCar_style(), trade.getGoods_style(), trade.getDeposit(),
                            trade.getRemark());
                    break;
                case 2:
                    requestOrderDetail(trade.getOrder_id());
                    break;
                default:
                    break;
            }
        }
        else if (v.getId() == R.id.tv_shipping_address) {
            Intent intent = new Intent(getActivity(), LocationActivity.class);
            // LatLonPoint takes latitude first, so map_w is passed as latitude and map_j as
            // longitude.
            intent.putExtra("current_location", new LatLonPoint(trade.getStart_map_w(), trade.getStart_map_j()));
            startActivity(intent);
        }
        else if (v.getId() == R.id.tv_receipt_address) {
            Intent intent = new Intent(getActivity(), LocationActivity.class);
            intent.putExtra("current_location", new LatLonPoint(trade.getEnd_map_w(), trade.getEnd_map_j()));
            startActivity(intent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled results and results without data are ignored, even for the request code
        // handled below.
        if (resultCode != Activity.RESULT_OK || intent == null) return;
        // A successful return for request code 32 closes this screen through finishWithResult with
        // an empty Intent.
        if (requestCode == 32) {
            finishWithResult(new Intent());
        }
    }

}

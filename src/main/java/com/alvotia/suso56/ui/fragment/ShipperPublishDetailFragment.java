/*
 * Shows the details of a published trade, including the sender's name, and lets the viewer
 * resubmit it or open its order. initViews takes the ShipperTrade from the shipper_trade extra
 * before setupViews, which finds each view and fills it at once. setupViews then sets the state
 * label and button text by status. Tapping the button sends either a goods-update request with
 * every trade field or an order-detail request. Each goes through ApiClient with helper callback
 * and listener objects given this fragment.
 */
package com.alvotia.suso56.ui.fragment;

import android.view.View;
import android.widget.TextView;

import com.alvotia.base.AppBaseFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.ShipperTrade;
import com.alvotia.view.TopBar;

import java.text.DecimalFormat;
import java.util.HashMap;

import app.common.ApiUrls;
import app.common.TimeFormatter;
import app.net.ApiClient;

/**
 * 货主发布详情
 */
public class ShipperPublishDetailFragment extends AppBaseFragment implements View.OnClickListener {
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
    private TextView senderName;

    /**
     * Loaded in initViews from the intent and never replaced; setupViews and onClick read it
     * without null checks.
     */
    private ShipperTrade trade;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shipper_publish_detail;
    }

    @Override
    protected void initViews(View view) {
        // Must come before setupViews, which binds trade fields as it finds each view.
        trade = (ShipperTrade) getActivity().getIntent().getSerializableExtra("shipper_trade");
        setupViews(view);
        // Set last because topBar is only assigned inside setupViews.
        topBar.setTopbarListener(new PublishDetailTopBarListener(this));
    }

    private void setupViews(View view) {
        topBar = (TopBar) view.findViewById(R.id.topBar);

        publishTime = (TextView) view.findViewById(R.id.tv_publish_time);
        publishTime.setText(TimeFormatter.formatTime(trade.getAdd_time()));
        startLocation = (TextView) view.findViewById(R.id.tv_start_location);
        startLocation.setText(trade.getGoods_start());
        endLocation = (TextView) view.findViewById(R.id.tv_end_location);
        endLocation.setText(trade.getGoods_end());
        requestCarLength = (TextView) view.findViewById(R.id.tv_request_car_length);
        requestCarLength.setText(String.format(getString(R.string.require_car_length), trade.getCar_length()));
        weight = (TextView) view.findViewById(R.id.tv_weight);
        weight.setText(String.format(getString(R.string.require_goods_weight), trade.getGoods_weight()));
        volume = (TextView) view.findViewById(R.id.tv_volume);
        volume.setText(trade.getGoods_volume());
        requestCarModels = (TextView) view.findViewById(R.id.tv_request_car_models);
        // car_style indexes the models array directly and must be a valid index; 0 selects the
        // first entry.
        requestCarModels.setText(getResources().getStringArray(R.array.models_style_without_limit)[trade.getCar_style()]);
        goodsType = (TextView) view.findViewById(R.id.tv_goods_type);
        goodsType.setText(trade.getGoods_style());
        senderName = (TextView) view.findViewById(R.id.tv_sender);
        senderName.setText(trade.getName());
        earnestMoney = (TextView) view.findViewById(R.id.tv_earnest_money);
        // The deposit string is parsed as a float and printed with at least one integer digit and
        // exactly two decimals, so "8.5" becomes "8.50" and "50" becomes "50.00"; a non-numeric
        // deposit makes parseFloat throw.
        earnestMoney.setText(String.format(getString(R.string.pay_money),new DecimalFormat("######0.00").format(Float.parseFloat(trade.getDeposit()))));
        shippingAddress = (TextView) view.findViewById(R.id.tv_shipping_address);
        shippingAddress.setText(trade.getStart_address());
        receiptAddress = (TextView) view.findViewById(R.id.tv_receipt_address);
        receiptAddress.setText(trade.getEnd_address());
        remark = (TextView) view.findViewById(R.id.tv_remark);
        remark.setText(trade.getRemark());
        tradeState = (TextView) view.findViewById(R.id.tv_trade_state);
        submitButton = (TextView) view.findViewById(R.id.tv_submit);
        submitButton.setOnClickListener(this);
        submitButton.setOnTouchListener(pressListener);
        // Status 1 hides the state label while 2 and 3 show it; the button reads republish for 1
        // and 3 and view order for 2. Unlike the other detail screen, the top bar text is not
        // changed here.
        switch (trade.getStatus()) {
            case 1:
                tradeState.setVisibility(View.GONE);
                tradeState.setText("等待接单");
                submitButton.setText("重新发布");
                break;
            case 2:
                tradeState.setVisibility(View.VISIBLE);
                tradeState.setText("已完成");
                submitButton.setText("查看订单");
                break;
            case 3:
                tradeState.setVisibility(View.VISIBLE);
                tradeState.setText("已过期");
                submitButton.setText("重新发布");
                break;
        }
    }

    /**
     * Resends the trade's fields to UPDATE_GOODS_URL under the server's key names with the same
     * id; onClick supplies empty strings for both address details.
     */
    private void requestPublish(long id, long goodsStartId, long goodsEndId, String startAddress,
                                double startMapJ, double startMapW, String startAddressDetail, String endAddress, double endMapJ,
                                double endMapW, String endAddressDetail, String carLength, String goodsWeight,
                                String goodsVolume, int carStyle, String goodsStyle, String deposit,
                                String remark) {
        // Nothing in this method closes the loading dialog again.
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
        PublishDetailCallback callback = new PublishDetailCallback(this);
        // The callback and both listeners hold this fragment so the response can update it.
        ApiClient.request(ApiUrls.UPDATE_GOODS_URL, params, callback, new PublishDetailPublishListener(this), new PublishDetailErrorListener(this));
    }

    /**
     * Takes an order id, which onClick reads from trade.getOrder_id() rather than the trade id.
     */
    private void requestOrderDetail(long id) {
        showLoadingRes(R.string.dialog_request_msg);
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        PublishDetailOrderCallback callback = new PublishDetailOrderCallback(this);
        ApiClient.request(ApiUrls.ORDER_DETAIL_URL, params, callback, new PublishDetailOrderListener(this), new PublishDetailFetchErrorListener(this));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_submit) {
            // Follows the same mapping as the button text: 1 or 3 resubmits, 2 opens the order,
            // and any other status ignores the tap. For example, a status 1 trade with id 7 is
            // sent back with id 7.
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
    }
}

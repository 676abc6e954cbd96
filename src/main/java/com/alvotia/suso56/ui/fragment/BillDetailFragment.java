/*
 * Shows the details of one bill passed in the launching intent under the "bill" key. initViews
 * checks that the bill is present and closes the screen if it is not. Otherwise bindViews finds
 * each view and fills it from the bill, turning codes into readable labels and adding fallbacks
 * for blank values.
 */
package com.alvotia.suso56.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.common.ApiUrls;
import app.common.TimeFormatter;
import app.image.ImageLoader;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.base.AppBaseFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.Bill;
import com.alvotia.view.roundedImageView.RoundedImageView;

public class BillDetailFragment extends AppBaseFragment {

    private Bill bill;
    private RoundedImageView iconView;
    private TextView tradeStateView;
    private TextView tradeMoneyView;
    private TextView tradeNameView;
    private TextView nameView;
    private TextView orderIdView;
    private TextView serialNumView;
    private TextView timeView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bill_detail;
    }

    @Override
    protected void initViews(View view) {
        // This is null when the extra is absent. The screen then shows a toast and finishes
        // without a result, so bindViews never runs without a bill.
        bill = (Bill) getActivity().getIntent().getSerializableExtra("bill");
        if (bill == null) {
            AppBaseActivity.showToast("账单信息有误！");
            finishWithoutResult();
        } else {
            bindViews(view);
        }
    }

    private void bindViews(View view) {
        this.iconView = (RoundedImageView) view.findViewById(R.id.iv_bill_icon);
        // The image path goes through ApiUrls.ensureHttpUrl before loading, so the loader receives
        // an HTTP URL.
        ImageLoader.getInstance().displayImage(ApiUrls.ensureHttpUrl(bill.getOther_img()), iconView);
        this.tradeStateView = (TextView) view.findViewById(R.id.tv_trade_state);
        // Only the failed-transaction status gets the suffix saying the withdrawal amount is
        // returned; every other status is shown as it is.
        if (bill.getStatus().equals("交易失败")) {
            this.tradeStateView.setText(bill.getStatus() + "(提现金额退回)");
        } else {
            this.tradeStateView.setText(bill.getStatus());
        }
        this.tradeMoneyView = (TextView) view.findViewById(R.id.tv_trade_money);
        // The amount is a string and the sign is added by text. "12.00" shows as "+12.00", while
        // "-12.00" is shown unchanged.
        if (!bill.getMoney().startsWith("-")) {
            tradeMoneyView.setText("+" + bill.getMoney());
        } else {
            tradeMoneyView.setText(bill.getMoney());
        }
        this.tradeNameView = (TextView) view.findViewById(R.id.tv_trade_name);
        tradeNameView.setText(bill.getOther_name());

        nameView = (TextView) view.findViewById(R.id.tv_name);
        // Type 1 is an order trade, 4 a withdrawal and 5 a refund. For type 3, pay_type 1 to 3
        // picks one of three recharge strings. Any other combination leaves the label as the
        // layout defines it.
        switch (bill.getType()) {
            case 1:
                nameView.setText("订单交易");
                break;
            case 3:
                if (bill.getPay_type() == 1) {
                    nameView.setText(getString(R.string.ali_recharge));
                } else if (bill.getPay_type() == 2) {
                    nameView.setText(getString(R.string.wx_recharge));
                } else if (bill.getPay_type() == 3) {
                    nameView.setText(getString(R.string.union_recharge));
                } else if (bill.getPay_type() == 4) {

                }
                break;
            case 4:
                nameView.setText(getString(R.string.withdraw));
                break;
            case 5:
                nameView.setText(getString(R.string.refund));
                break;
            default:
                break;
        }

        this.orderIdView = (TextView) view.findViewById(R.id.tv_order_id);
        // The numeric bill id is shown as the order number through String.valueOf.
        orderIdView.setText(String.valueOf(bill.getId()));

        this.serialNumView = (TextView) view.findViewById(R.id.tv_serial_num);
        // TextUtils.isEmpty covers both null and "", so either one shows the placeholder text.
        serialNumView.setText(TextUtils.isEmpty(bill.getOut_trade_no()) ? "暂无" : bill.getOut_trade_no());

        this.timeView = (TextView) view.findViewById(R.id.tv_time);
        // add_time is rendered through TimeFormatter.formatTime.
        timeView.setText(TimeFormatter.formatTime(bill.getAdd_time()));
    }
}

/*
 * Displays an in-transit order from the fragment arguments under "order_detail" for the shipper
 * view. It lets the user open the route screen, read the delivery-reminder notice, or request a
 * deposit refund. bindViews leaves the screen when no order is supplied. Otherwise it fills the
 * submit, take-up, payment and delivery times and the amounts, and sets the refund button's state
 * from the deposit and refund flag. The two dialogs pass this fragment to their positive-button
 * listeners. submitRefund and requestOrderDetail are package-visible, so those listener classes
 * can call back into them. Each posts through RequestHelper with a loading dialog and its own
 * request, success and error objects.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alvotia.base.AppBaseActivity;
import com.alvotia.base.AppBaseFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.OrderDetail;
import com.alvotia.suso56.ui.RouteLineActivity;
import app.net.ApiClient.RequestHelper;
import app.common.ApiUrls;
import app.common.TimeFormatter;
import com.alvotia.widget.CustomDialog.CustomDialogBuilder;

import java.text.DecimalFormat;
import java.util.HashMap;

public class ShipperChengyunzhongByShipperFragment extends AppBaseFragment implements View.OnClickListener {
    private TextView orderSubmitTimeView;
    private TextView earnestMoneyTotalView;
    private TextView includeEarnestView;
    private TextView jiedanTimeView;
    private TextView tihuoTimeView;
    private TextView payYunfeiTimeView;
    private TextView songhuozhongTimeView;
    private TextView checkLocationView;
    private TextView confirmationView;
    private TextView refundDepositView;

    /**
     * Read by onClick and the refund dialog; it is always non-null once the views have been bound.
     */
    OrderDetail order;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shipper_chengyunzhong_by_shipper;
    }

    @Override
    protected void initViews(View contentView) {
        bindViews(contentView);
    }

    private void bindViews(View contentView) {
        // A missing arguments bundle leaves order null and sends control into the exit branch.
        if (getArguments() != null) {
            order = (OrderDetail) getArguments().getSerializable("order_detail");
        }
        if (order == null) {
            AppBaseActivity.showToast("获取订单详情失败！");
            finishWithoutResult();
            // Stops binding so no view is filled from a null order.
            return;
        }

        orderSubmitTimeView = (TextView) contentView.findViewById(R.id.tv_order_submit_time);
        orderSubmitTimeView.setText(TimeFormatter.format(order.getAdd_time()));
        earnestMoneyTotalView = (TextView) contentView.findViewById(R.id.tv_earnest_money_total);
        includeEarnestView = (TextView) contentView.findViewById(R.id.tv_include_earnest);
        // A null or non-numeric money or deposit string throws during parsing. For example "80"
        // plus "10" gives 90.0, shown below as "90.00".
        float earnestMoney = Float.parseFloat(order.getMoney()) + Float.parseFloat(order.getDeposit());
        // "######0.00" forces one integer digit and two decimals, so a deposit of 0.25 reads
        // "0.25" and 3 reads "3.00".
        includeEarnestView.setText(String.format(getString(R.string.indclude_earnest), new DecimalFormat("######0.00").format(Float.parseFloat(order.getDeposit()))));
        earnestMoneyTotalView.setText(String.format(getString(R.string.order_detail_money), new DecimalFormat("######0.00").format(earnestMoney)));
        jiedanTimeView = (TextView) contentView.findViewById(R.id.tv_jiedan_time);
        jiedanTimeView.setText(TimeFormatter.format(order.getConfirm_time()));
        tihuoTimeView = (TextView) contentView.findViewById(R.id.tv_tihuo_time);
        tihuoTimeView.setText(TimeFormatter.format(order.getTake_time()));
        payYunfeiTimeView = (TextView) contentView.findViewById(R.id.tv_pay_yunfei_time);
        payYunfeiTimeView.setText(TimeFormatter.format(order.getCosts_pay_time()));
        songhuozhongTimeView = (TextView) contentView.findViewById(R.id.tv_songhuozhong_time);
        songhuozhongTimeView.setText(TimeFormatter.format(order.getCosts_pay_time()));
        checkLocationView = (TextView) contentView.findViewById(R.id.tv_check_location);
        checkLocationView.setOnClickListener(this);
        confirmationView = (TextView) contentView.findViewById(R.id.tv_confirmation);
        confirmationView.setOnTouchListener(pressListener);
        confirmationView.setOnClickListener(this);
        refundDepositView = (TextView) contentView.findViewById(R.id.tv_refund_deposit);
        refundDepositView.setOnClickListener(this);
        // Deposit above zero: the button stays, and it is disabled and greyed with "定金已退" when
        // is_refunds equals 1. Deposit of zero or less: the button is removed from the layout with
        // GONE.
        if (Float.parseFloat(order.getDeposit()) > 0) {
            if (order.getIs_refunds() == 1) {
                refundDepositView.setText("定金已退");
                refundDepositView.setEnabled(false);
                refundDepositView.setBackgroundResource(R.drawable.order_state_bg);
                refundDepositView.setTextColor(getContext().getResources().getColor(R.color.darkGray));
            }
        } else {
            refundDepositView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // The confirmation button does not post anything directly; it shows the half-hour reminder
        // notice, and its positive button goes to a listener that receives this fragment.
        if (v.getId() == R.id.tv_confirmation) {
            CustomDialogBuilder builder = new CustomDialogBuilder(getActivity());
            builder.setTitle("提示");
            builder.setMessage("每隔半小时内只能操作一次提醒送货");
            builder.setPositiveButton("知道了", new com.alvotia.suso56.ui.fragment.ChengyunzhongShipperCancelClickListener(this));
            builder.create().show();
        } else if (v.getId() == R.id.tv_check_location) {
            Intent intent = new Intent(getActivity(), RouteLineActivity.class);
            // Passes the full order to RouteLineActivity under "order".
            intent.putExtra("order", order);
            startActivity(intent);
        } else if (v.getId() == R.id.tv_refund_deposit) {
            // Always refund type 2 from this screen.
            showRefundDialog(order, 2);
        }
    }

    /**
     * 显示退款选择原因的dialog
     *
     * @param refundType 2.退定金
     */
    private void showRefundDialog(final OrderDetail order, final int refundType) {
        // Inflated without a parent; the dialog builder hosts it. The prompt embeds the
        // unformatted deposit string.
        View dialogView = LayoutInflater.from(getActivity()).inflate(
                R.layout.layout_refund_deposit_dialog, null);
        ((TextView) dialogView.findViewById(R.id.tv_warm)).setText("退款金额为"
                + order.getDeposit() + "元,请选择退款原因(必选)");
        RadioButton rb_1 = (RadioButton) dialogView.findViewById(R.id.rb_1);
        RadioButton rb_2 = (RadioButton) dialogView.findViewById(R.id.rb_2);
        RadioButton rb_3 = (RadioButton) dialogView.findViewById(R.id.rb_3);
        RadioButton rb_4 = (RadioButton) dialogView.findViewById(R.id.rb_4);
        RadioButton rb_5 = (RadioButton) dialogView.findViewById(R.id.rb_5);
        final EditText et_reason = (EditText) dialogView
                .findViewById(R.id.et_reason);
        final CheckBox cb_is_cancel = (CheckBox) dialogView.findViewById(R.id.cb_is_cancel);
        // Type 2 hides the cancel-order checkbox.
        if (refundType == 2) {
            cb_is_cancel.setVisibility(View.GONE);
        }
        CustomDialogBuilder builder = new CustomDialogBuilder(getActivity());
        builder.setTitle("选择退款原因");
        builder.setContentView(dialogView);
        // The listener holds references to all inputs and reads them only when "确定" is tapped.
        builder.setPositiveButton("确定", new com.alvotia.suso56.ui.fragment.ChengyunzhongShipperRefundDialogClickListener(
                this, rb_1, rb_2, rb_3, rb_4, rb_5, et_reason, cb_is_cancel, order, refundType));
        // The cancel button has no handler attached.
        builder.setNegativeButton("取消", null);
        builder.create().show();
    }

    /**
     * 提交退款
     */
    final void submitRefund(long id, float refundsId, String refundsRemark, int cancel, int refundType) {
        showLoadingRes(R.string.dialog_request_msg);
        HashMap<String, Object> params = new HashMap<String, Object>();
        ChengyunzhongShipperRefundListener listener = new ChengyunzhongShipperRefundListener(this);
        ChengyunzhongShipperResultType request = new ChengyunzhongShipperResultType(this);
        params.put("id", id);
        params.put("refunds_id", refundsId);
        params.put("refunds_remark", refundsRemark);
        // "cancel" is included only when refundType is 1, so the cancel value is dropped for the
        // type 2 calls this screen makes.
        if (refundType == 1) {
            params.put("cancel", cancel);
        }
        RequestHelper.post(ApiUrls.REFUNDS_ORDER_URL, params, request, listener, new ChengyunzhongShipperRefundErrorListener(this));
    }

    /**
     * 提醒送货
     */
    void requestOrderDetail(long id) {
        // Posts the order id to REMIND_URL through the logged-in post variant, with its own
        // success and error listeners.
        showLoadingRes(R.string.dialog_request_msg);
        HashMap<String, Object> params = new HashMap<String, Object>();
        ChengyunzhongShipperReminderListener listener = new ChengyunzhongShipperReminderListener(this);
        ChengyunzhongShipperTypeToken request = new ChengyunzhongShipperTypeToken(this);
        params.put("id", id);
        RequestHelper.post(ApiUrls.REMIND_URL, params, request, listener, new ChengyunzhongShipperReminderErrorListener(this));
    }
}

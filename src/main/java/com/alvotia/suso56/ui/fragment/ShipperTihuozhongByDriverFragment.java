/*
 * Shows a shipper's order that is in the pickup stage and offers payment, cancellation, deposit
 * refund, insurance and route actions on it. bindViews takes the OrderDetail from the
 * "order_detail" argument and closes the screen without a result if it is absent. Otherwise it
 * fills in times and amounts and sets button labels and visibility from the detail's flags.
 * onClick sends each button to another activity or to a dialog; the dialog's positive-button
 * listener, built with this fragment, handles the confirmation, and requestDepositRefund and
 * requestOrderRefund post the refund and cancel requests. Payment is launched with request code
 * 17, and a successful result for that code is passed up through finishWithResult.
 */
package com.alvotia.suso56.ui.fragment;

import android.app.Activity;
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
import com.alvotia.suso56.model.Order;
import com.alvotia.suso56.model.OrderDetail;
import com.alvotia.suso56.ui.AddPolicyActivity;
import com.alvotia.suso56.ui.PayMethodActivity;
import com.alvotia.suso56.ui.PolicyDeatailActivity;
import com.alvotia.suso56.ui.RouteLineActivity;
import com.alvotia.widget.CustomDialog;
import app.common.ApiUrls;
import app.common.TimeFormatter;
import app.net.RequestHelper;

import java.text.DecimalFormat;
import java.util.HashMap;

public class ShipperTihuozhongByDriverFragment extends AppBaseFragment implements View.OnClickListener{

    private TextView orderSubmitTimeView;
    private TextView earnestTotalView;
    private TextView includeEarnestView;
    private TextView chooseTimeView;
    private TextView jiedanTimeView;
    private TextView tihuoTimeView;
    private TextView checkLocationView;
    private TextView confirmView;
    private TextView cancelView;
    private TextView safeView;
    private TextView refundDepositView;

    /**
     * Set once in bindViews from the fragment arguments; every click handler reads it, so it must
     * be non-null before any click.
     */
    OrderDetail orderDetail;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shipper_tihuo_by_driver;
    }

    @Override
    protected void initViews(View content) {
        bindViews(content);
    }

    private void bindViews(View content) {
        if(getArguments() != null){
            orderDetail = (OrderDetail)getArguments().getSerializable("order_detail");
        }
        // Covers both missing arguments and a missing entry; returning here leaves every view
        // field unassigned.
        if(orderDetail == null){
            AppBaseActivity.showToast("获取订单详情失败！");
            finishWithoutResult();
            return;
        }

        orderSubmitTimeView = (TextView)content.findViewById(R.id.tv_order_submit_time);
        orderSubmitTimeView.setText(TimeFormatter.format(orderDetail.getAdd_time()));

        earnestTotalView = (TextView)content.findViewById(R.id.tv_earnest_money_total);
        includeEarnestView = (TextView)content.findViewById(R.id.tv_include_earnest);
        // Money and deposit arrive as strings and are parsed here. A null value throws
        // NullPointerException and non-numeric text throws NumberFormatException. Example: money
        // "100" and deposit "20.5" give a total of 120.5.
        float total = Float.parseFloat(orderDetail.getMoney()) + Float.parseFloat(orderDetail.getDeposit());
        // The pattern keeps at least one integer digit and always two decimals, so 120.5 prints as
        // "120.50" and 0.5 as "0.50".
        DecimalFormat df = new DecimalFormat("######0.00");
        includeEarnestView.setText(String.format(getString(R.string.indclude_earnest), df.format(Float.parseFloat(orderDetail.getDeposit()))));
        earnestTotalView.setText(String.format(getString(R.string.order_detail_money), df.format(total)));

        chooseTimeView = (TextView)content.findViewById(R.id.tv_choose_time);
        chooseTimeView.setText(TimeFormatter.format(orderDetail.getConfirm_time()));

        jiedanTimeView = (TextView)content.findViewById(R.id.tv_jiedan_time);
        jiedanTimeView.setText(TimeFormatter.format(orderDetail.getDeposit_pay_time()));
        tihuoTimeView = (TextView)content.findViewById(R.id.tv_tihuo_time);
        tihuoTimeView.setText(TimeFormatter.format(orderDetail.getDeposit_pay_time()));

        checkLocationView = (TextView)content.findViewById(R.id.tv_check_location);
        checkLocationView.setOnClickListener(this);

        confirmView = (TextView)content.findViewById(R.id.tv_confirmation);
        confirmView.setOnTouchListener(pressListener);
        confirmView.setOnClickListener(this);
        cancelView = (TextView)content.findViewById(R.id.tv_cancel);
        cancelView.setOnClickListener(this);
        safeView = (TextView)content.findViewById(R.id.tv_safe);
        safeView.setOnClickListener(this);
        // Both insurance flags are strings parsed as ints. is_insurance 1 relabels the button, and
        // insurance_check 1 hides it whatever its label.
        if (Integer.parseInt(orderDetail.getIs_insurance()) == 1) {
            safeView.setText("保费支付");
        }
        if (Integer.parseInt(orderDetail.getInsurance_check()) == 1) {
            safeView.setVisibility(View.GONE);
        }


        refundDepositView = (TextView)content.findViewById(R.id.tv_refund_deposit);
        refundDepositView.setOnClickListener(this);
        float deposit = Float.parseFloat(orderDetail.getDeposit());
        // The refund button appears only for a positive deposit. When is_refunds is 1 it stays
        // visible but disabled and grey. Otherwise it stays clickable and opens the refund dialog
        // in mode 1.
        if (deposit > 0) {
            if (orderDetail.getIs_refunds() == 1) {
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
        if(v.getId() == R.id.tv_confirmation){
            // Request code 17 ties this launch to onActivityResult, which finishes the screen when
            // payment succeeds.
            Intent intent = new Intent(getActivity(), PayMethodActivity.class);
            intent.putExtra("order", orderDetail);
            intent.putExtra("pay_item", 2);
            startActivityForResult(intent, 17);
        }else if(v.getId() == R.id.tv_cancel){
            showCancelDialog();
        }else if(v.getId() == R.id.tv_check_location){
            Intent intent = new Intent(getActivity(), RouteLineActivity.class);
            intent.putExtra("order", orderDetail);
            startActivity(intent);
        }else if(v.getId() == R.id.tv_safe){
            // With is_insurance 1, a payment screen opens only when insurance_check is 0 or 2; for
            // any other value the tap does nothing.
            if (Integer.parseInt(orderDetail.getIs_insurance()) == 1) {
                if (Integer.parseInt(orderDetail.getInsurance_check()) == 0 || Integer.parseInt(orderDetail.getInsurance_check()) == 2) {
                    Intent intent = new Intent(getActivity(), PayMethodActivity.class);
                    // The new Order carries only the policy money and order id, and this launch
                    // does not wait for a result.
                    Order order = new Order();
                    order.setPolicy_money(orderDetail.getPolicy_money());
                    order.setId(orderDetail.getId());
                    intent.putExtra("order", order);
                    intent.putExtra("pay_item", 8);
                    startActivity(intent);
                }
            } else if (Integer.parseInt(orderDetail.getIs_insurance()) == 0) {
                if (Integer.parseInt(orderDetail.getIs_insurance()) == 1) {
                    if (Integer.parseInt(orderDetail.getInsurance_check()) == 0 || Integer.parseInt(orderDetail.getInsurance_check()) == 2) {
                        Intent intent = new Intent(getActivity(), PolicyDeatailActivity.class);
                        intent.putExtra("order_id", orderDetail.getId());
                        startActivity(intent);
                    }
                } else if (Integer.parseInt(orderDetail.getIs_insurance()) == 0) {
                    // Reached when is_insurance is 0; the policy screen gets the whole order
                    // detail, not a trimmed Order.
                    Intent intent = new Intent(getActivity(), AddPolicyActivity.class);
                    intent.putExtra("order_detail", orderDetail);
                    startActivity(intent);
                }
            }
        }else if(v.getId() == R.id.tv_refund_deposit){
            // Mode 1 keeps the cancel-order checkbox in the dialog and makes requestDepositRefund
            // send its "cancel" field.
            showRefundDialog(orderDetail, 1);
        }
    }

    /**
     * Mode 2 hides the cancel checkbox. The five radio buttons, the reason text, the checkbox, the
     * order and the mode are all handed to the positive-button listener.
     */
    private void showRefundDialog(final OrderDetail order, final int mode) {
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_refund_deposit_dialog, null);
        TextView tipText = (TextView)rootView.findViewById(R.id.tv_warm);
        // The prompt embeds the raw deposit string, so the amount appears exactly as received, not
        // in the two-decimal form used in bindViews.
        tipText.setText("退款金额为"+order.getDeposit()+"元,请选择退款原因(必选)");
        final RadioButton rbA = (RadioButton) rootView.findViewById(R.id.rb_1);
        final RadioButton rbB = (RadioButton) rootView.findViewById(R.id.rb_2);
        final RadioButton rbC = (RadioButton) rootView.findViewById(R.id.rb_3);
        final RadioButton rbD = (RadioButton) rootView.findViewById(R.id.rb_4);
        final RadioButton rbE = (RadioButton) rootView.findViewById(R.id.rb_5);
        final EditText reasonText = (EditText)rootView.findViewById(R.id.et_reason);
        final CheckBox cbRefund = (CheckBox)rootView.findViewById(R.id.cb_is_cancel);
        if(mode ==2){
            cbRefund.setVisibility(View.GONE);
        }
        CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(getActivity());
        builder.setTitle("选择退款原因");
        builder.setContentView(rootView);
        builder.setPositiveButton("确定", new ShipperTihuozhongDriverRefundClickListener(this, rbA, rbB, rbC, rbD, rbE, reasonText, cbRefund, order, mode));
        builder.setNegativeButton("取消", null);
        builder.create().show();
    }

    /**
     * The reason id is stored in the params map as a boxed Float. "cancel" is sent only in mode 1,
     * matching the checkbox that only mode 1 shows; in mode 2 the request carries just id,
     * refunds_id and refunds_remark.
     */
    final void requestDepositRefund(final long orderId, final float reasonId, final String reason, final int isCancel, int mode) {
        showLoadingRes(R.string.dialog_request_msg);
        HashMap<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("id", orderId);
        paramsMap.put("refunds_id", reasonId);
        paramsMap.put("refunds_remark", reason);
        if(mode == 1){
            paramsMap.put("cancel", isCancel);
        }
        ShipperTihuozhongDriverRefundCallback callback = new ShipperTihuozhongDriverRefundCallback(this);
        RequestHelper.request(ApiUrls.REFUNDS_ORDER_URL, paramsMap, callback, new ShipperTihuozhongDriverRefundListener(this), new ShipperTihuozhongDriverRefundErrorListener(this));
    }


    /**
     * The four reason buttons, the free-text reason and the refund checkbox go to a cancel
     * listener built with this fragment.
     */
    private void showCancelDialog() {
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_cancel_dialog, null);
        final RadioButton rbA = (RadioButton) rootView.findViewById(R.id.rb_1);
        final RadioButton rbB = (RadioButton) rootView.findViewById(R.id.rb_2);
        final RadioButton rbC = (RadioButton) rootView.findViewById(R.id.rb_3);
        final RadioButton rbD = (RadioButton) rootView.findViewById(R.id.rb_4);
        final EditText reasonText = (EditText)rootView.findViewById(R.id.et_reason);
        final CheckBox cbRefund = (CheckBox)rootView.findViewById(R.id.cb_is_refund);
        CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(getActivity());
        builder.setTitle("取消订单");
        builder.setContentView(rootView);
        builder.setPositiveButton("确定", new ShipperTihuozhongDriverCancelClickListener(this, rbA, rbB, rbC, rbD, reasonText, cbRefund));
        builder.setNegativeButton("取消", null);
        builder.create().show();
    }

    /**
     * Posts to the cancel-order endpoint, and is_refunds is sent with every cancel alongside
     * reason_id and reason.
     */
    final void requestOrderRefund(final long orderId, final float reasonId, final String reason, final int isRefunds) {
        showLoadingRes(R.string.dialog_request_msg);
        HashMap<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("id", orderId);
        paramsMap.put("reason_id", reasonId);
        paramsMap.put("reason", reason);
        paramsMap.put("is_refunds", isRefunds);
        ShipperTihuozhongDriverCancelCallback callback = new ShipperTihuozhongDriverCancelCallback(this);
        RequestHelper.request(ApiUrls.CANCEL_ORDER_URL, paramsMap, callback, new ShipperTihuozhongDriverCancelListener(this), new ShipperTihuozhongDriverCancelErrorListener(this));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 17 with RESULT_OK and a non-null intent closes this screen, passing
        // that intent to finishWithResult; every other result is ignored.
        if(resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == 17) {
                finishWithResult(data);
            }
        }
    }
}

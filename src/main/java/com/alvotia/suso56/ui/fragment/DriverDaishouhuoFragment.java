/*
 * Shows an order awaiting receipt: its event times, the amount with the deposit, the finish images
 * stored on the order and a remind button. The order comes from the "order_detail" argument;
 * without it the fragment shows a toast and finishes before any view is bound. The remind button
 * opens a notice whose positive-button listener is built with this fragment. The static
 * callRemindReceive lets classes in this package reach the private remindReceive, which posts the
 * order id to the reminder endpoint.
 */
package com.alvotia.suso56.ui.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.alvotia.base.AppBaseActivity;
import com.alvotia.base.AppBaseFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.OrderDetail;
import com.alvotia.suso56.ui.adapter.ImageAdapter;
import com.alvotia.widget.CustomDialog;
import app.common.ApiUrls;
import app.common.TimeFormatter;
import app.net.RequestHelper;

import java.text.DecimalFormat;
import java.util.HashMap;

/**
 * 待收货Fragment
 *
 */
public class DriverDaishouhuoFragment extends AppBaseFragment implements View.OnClickListener {
    /**
     * Package-private, so other classes in this package, such as listeners built with this
     * fragment, can reach it.
     */
    OrderDetail order;
    private TextView submitTimeView;
    private TextView confirmTimeView;
    private TextView totalMoneyView;
    private TextView earnestView;
    private TextView payTimeView;
    private TextView pickupTimeView;
    private TextView freightPayTimeView;
    private TextView deliveryTimeView;
    private GridView imgGrid;
    private TextView remindAcceptView;
    private TextView refundDepositView;

    /**
     * Static bridge into the private remindReceive for classes in this package that hold the
     * fragment.
     */
    static void callRemindReceive(DriverDaishouhuoFragment fragment, long orderId) {
        fragment.remindReceive(orderId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_driver_daishouhuo;
    }

    @Override
    protected void initViews(View view) {
        bindViews(view);
    }

    private void bindViews(View parent) {
        // The order is read and checked before any view is looked up; when it is missing the
        // method returns early, so later lines can treat it as non-null.
        if (getArguments() != null) {
            order = (OrderDetail) getArguments().getSerializable("order_detail");
        }
        if (order == null) {
            AppBaseActivity.showToast("获取订单详情失败！");
            finishWithoutResult();
            return;
        }

        submitTimeView = (TextView) parent.findViewById(R.id.tv_order_submit_time);
        submitTimeView.setText(TimeFormatter.formatDateTime(order.getAdd_time()));
        totalMoneyView = (TextView) parent.findViewById(R.id.tv_earnest_money_total);
        earnestView = (TextView) parent.findViewById(R.id.tv_include_earnest);
        // Both amounts are strings parsed as floats, so a null or non-numeric value throws here.
        // Example: money "80" and deposit "20" give 100, which the two-decimal pattern prints as
        // "100.00"; the deposit alone goes into the include-earnest text.
        float totalMoneyAndEarnest = Float.parseFloat(order.getMoney())
                + Float.parseFloat(order.getDeposit());
        earnestView.setText(String.format(getString(R.string.indclude_earnest),
                new DecimalFormat("######0.00").format(Float.parseFloat(order.getDeposit()))));
        totalMoneyView.setText(String.format(getString(R.string.order_detail_money),
                new DecimalFormat("######0.00").format(totalMoneyAndEarnest)));
        // Each time below comes from its own order field and goes through the same date-time
        // formatter.
        confirmTimeView = (TextView) parent.findViewById(R.id.tv_comfirm_time);
        confirmTimeView.setText(TimeFormatter.formatDateTime(order.getConfirm_time()));
        payTimeView = (TextView) parent.findViewById(R.id.tv_pay_time);
        payTimeView.setText(TimeFormatter.formatDateTime(order.getDeposit_pay_time()));
        pickupTimeView = (TextView) parent.findViewById(R.id.tv_tihuo_time);
        pickupTimeView.setText(TimeFormatter.formatDateTime(order.getTake_time()));
        freightPayTimeView = (TextView) parent.findViewById(R.id.tv_pay_yunfei_time);
        freightPayTimeView.setText(TimeFormatter.formatDateTime(order.getCosts_pay_time()));
        deliveryTimeView = (TextView) parent.findViewById(R.id.tv_songda_time);
        deliveryTimeView.setText(TimeFormatter.formatDateTime(order.getDelivery_time()));
        imgGrid = (GridView) parent.findViewById(R.id.gv_img);
        // The grid adapter is built from the order's finish images; taps on grid items go to
        // DaishouhuoImageClickListener, which is built with this fragment.
        imgGrid.setAdapter(new ImageAdapter(getActivity(), order.getFinish_img()));
        imgGrid.setOnItemClickListener(new DaishouhuoImageClickListener(this));
        remindAcceptView = (TextView) parent.findViewById(R.id.tv_remind_accept);
        // pressListener comes from the base fragment; the remind click itself is handled in
        // onClick.
        remindAcceptView.setOnTouchListener(pressListener);
        remindAcceptView.setOnClickListener(this);
        refundDepositView = (TextView) parent.findViewById(R.id.tv_refund_deposit);
        // The refund button is shown only when the deposit is above zero and is_refunds equals 1;
        // otherwise its visibility stays as the layout sets it.
        if (Float.parseFloat(order.getDeposit()) > 0 && order.getIs_refunds() == 1) {
            refundDepositView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 提醒收货
     *
     * @param orderId
     */
    private void remindReceive(long orderId) {
        // Shows a loading dialog, then posts the order id to REMIND_URL, the endpoint the
        // pending-order screen's remindOrder also uses, with this screen's own callback and
        // listeners.
        showLoadingRes(R.string.dialog_request_msg);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("id", orderId);
        DaishouhuoRequestCallback request = new DaishouhuoRequestCallback(this);

        RequestHelper.send(ApiUrls.REMIND_URL, params, request, new DaishouhuoRemindSuccessListener(this), new DaishouhuoRemindErrorListener(this));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_remind_accept) {
            // This click sends nothing itself: it shows a notice, and the request depends on
            // DaishouhuoConfirmDialogListener, which receives this fragment.
            CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(getActivity());
            builder.setTitle("提示");
            builder.setMessage("每隔半小时内只能操作一次提醒收货");
            builder.setPositiveButton("知道了", new DaishouhuoConfirmDialogListener(this));
            builder.create().show();
        }
    }
}

/*
 * Shows an order waiting for confirmation, passed in the fragment arguments under "order_detail".
 * It runs a countdown from the order time and offers two actions, refusing the order or entering a
 * freight amount, each behind a dialog. initViews binds the views and starts the countdown only
 * when an order was found. onDestroy cancels the timer. The dialog and timer listeners are given
 * this fragment. cancelOrder, submitFreight and countDownView are not private, so those listener
 * classes in the same package can reach them. Both requests show a loading dialog and post the
 * order id through RequestHelper.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.alvotia.base.AppBaseActivity;
import com.alvotia.base.AppBaseFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.OrderDetail;
import app.net.ApiClient.RequestHelper;
import app.common.ApiUrls;
import app.common.TickCountdownTimer;
import app.common.TimeFormatter;
import com.alvotia.widget.CustomDialog.CustomDialogBuilder;
import com.alvotia.widget.EditInfoDialog.EditInfoBuilder;

import java.util.HashMap;

/**
 * 待确认--订单详情页面
 */
public class ShipperDaiquerenFragment extends AppBaseFragment implements View.OnClickListener {
    private TextView orderTimeView;
    /**
     * Package-visible so the countdown listener, which holds this fragment, can update the
     * displayed time.
     */
    TextView countDownView;
    private TextView refuseOrderView;
    private TextView addOrderView;

    OrderDetail order;

    /**
     * Created only in startCountDown, so it stays null when no order was supplied; onDestroy
     * checks for that.
     */
    private TickCountdownTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shipper_daiqueren;
    }

    @Override
    protected void initViews(View contentView) {
        bindViews(contentView);
        // bindViews returning early does not stop initViews, so this check keeps startCountDown
        // from reading a null order.
        if (order != null) {
            startCountDown();
        }
    }

    private void bindViews(View contentView) {
        if (getArguments() != null) {
            order = (OrderDetail) getArguments().getSerializable("order_detail");
        }
        // With no order the user gets a toast and the screen closes without a result.
        if (order == null) {
            AppBaseActivity.showToast("获取订单详情失败！");
            finishWithoutResult();
            return;
        }

        orderTimeView = (TextView) contentView.findViewById(R.id.tv_order_time);
        orderTimeView.setText(TimeFormatter.format(order.getAdd_time()));
        countDownView = (TextView) contentView.findViewById(R.id.tv_count_down);
        refuseOrderView = (TextView) contentView.findViewById(R.id.tv_refuse_order);
        refuseOrderView.setOnClickListener(this);
        addOrderView = (TextView) contentView.findViewById(R.id.tv_add_order);
        addOrderView.setOnTouchListener(pressListener);
        addOrderView.setOnClickListener(this);
    }

    /**
     * 拒绝接单
     */
    void cancelOrder(long id) {
        // Posts just the order id to CANCEL_ORDER_URL.
        showLoadingRes(R.string.dialog_request_msg);
        HashMap<String, Object> params = new HashMap<String, Object>();
        DaiquerenShipperSuccessListener listener = new DaiquerenShipperSuccessListener(this);
        DaiquerenShipperResponseType request = new DaiquerenShipperResponseType(this);
        params.put("id", id);
        RequestHelper.post(ApiUrls.CANCEL_ORDER_URL, params, request, listener, new DaiquerenShipperErrorListener(this));
    }

    /**
     * 填写运费
     */
    final void submitFreight(long id, String money) {
        showLoadingRes(R.string.dialog_request_msg);
        HashMap<String, Object> params = new HashMap<String, Object>();
        DaiquerenShipperResultListener listener = new DaiquerenShipperResultListener(this);
        DaiquerenShipperResponseSubtype request = new DaiquerenShipperResponseSubtype(this);
        params.put("id", id);
        // The freight amount is sent as the string passed in, without parsing it here.
        params.put("money", money);
        RequestHelper.post(ApiUrls.CONFIRM_ORDER_URL, params, request, listener, new DaiquerenShipperActionErrorListener(this));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_refuse_order) {
            CustomDialogBuilder builder = new CustomDialogBuilder(getActivity());
            builder.setTitle("提示");
            builder.setMessage("确定要拒绝该订单吗？");
            // Refusing is not sent directly; only the dialog's positive listener, given this
            // fragment, acts on it.
            builder.setPositiveButton("确定", new com.alvotia.suso56.ui.fragment.DaiquerenShipperCancelDialogListener(this));
            builder.setNegativeButton("取消", null);
            builder.create().show();
        } else if (v.getId() == R.id.tv_add_order) {
            EditInfoBuilder builder = new EditInfoBuilder(getActivity());
            builder.setTitle("填写运费");
            builder.setMessage("请输入运费金额（不含定金）");
            builder.setPositiveButton("确定", new com.alvotia.suso56.ui.fragment.DaiquerenShipperFreightInputListener(this));
            // The cast chooses the DialogInterface.OnClickListener form of setNegativeButton for
            // the null argument.
            builder.setNegativeButton("取消", (DialogInterface.OnClickListener) null);
            builder.create().show();
        }
    }

    /**
     * 下单后 3 小时内的倒计时
     */
    private void startCountDown() {
        // Three hours is 10,800,000 ms, which fits in int. add_time is in seconds and is scaled
        // with 1000L. For example an order placed one hour ago leaves 10,800,000 − 3,600,000 =
        // 7,200,000 ms. An order older than three hours gives a negative value.
        long countDown = 3 * 60 * 60 * 1000 - (System.currentTimeMillis() - order.getAdd_time() * 1000L);
        // The second argument is a 1000 ms tick interval.
        countDownTimer = new TickCountdownTimer(countDown, 1000);
        countDownTimer.setListener(new com.alvotia.suso56.ui.fragment.DaiquerenShipperCountdownListener(this));
        countDownTimer.start();
    }

    @Override
    public void onDestroy() {
        // The timer is null when the order was missing, since startCountDown never ran.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}

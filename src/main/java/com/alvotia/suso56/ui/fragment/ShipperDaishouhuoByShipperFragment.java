/*
 * Shows an order waiting for receipt, with its times, amounts and finish images, and offers
 * confirm receipt, view location and deposit refund. bindViews loads the OrderDetail argument into
 * orderDetail and wires the buttons to onClick. Confirming goes from the pay-password dialog to
 * verifyPayPassword, which sends the password together with user_cars and hands id and user_cars
 * to ConfirmReceiptListener; requestUserCars sends the pair to the finish-order endpoint. The
 * refund button opens the reason dialog with type 2, and requestRefund posts the refund.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import app.common.ApiUrls;
import app.common.TimeFormatter;
import app.net.RequestHelper;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.base.AppBaseFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.OrderDetail;
import com.alvotia.suso56.ui.ImageViewDetailActivity;
import com.alvotia.suso56.ui.RouteLineActivity;
import com.alvotia.suso56.ui.adapter.ImageAdapter;
import com.alvotia.widget.CustomDialog;
import com.alvotia.widget.PayPasswordDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

public class ShipperDaishouhuoByShipperFragment extends AppBaseFragment implements View.OnClickListener {
    private TextView orderSubmitTime;
    private TextView earnestMoneyTotal;
    private TextView includeEarnest;
    private TextView chooseTime;
    private TextView tihuoTime;
    private TextView payYunfeiTime;
    private TextView songdaTime;
    private GridView imageGrid;
    private ImageView picImage;
    private TextView checkLocation;
    private TextView confirmation;
    private TextView refundDeposit;
    /**
     * Read from the "order_detail" argument in bindViews and used afterwards by onClick and
     * showRefundDialog. It is null only when the screen has already been closed.
     */
    OrderDetail orderDetail;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shipper_daishouhuo_by_shipper;
    }

    @Override
    protected void initViews(View view) {
        bindViews(view);
    }

    private void bindViews(View view) {
        // If there are no arguments, orderDetail remains null and the screen is closed just below.
        if (getArguments() != null) {
            orderDetail = (OrderDetail) getArguments().getSerializable("order_detail");
        }
        // A missing order would break every getter below, so the code shows a toast, finishes
        // without a result and returns.
        if (orderDetail == null) {
            AppBaseActivity.showToast("获取订单详情失败！");
            finishWithoutResult();
            return;
        }
        orderSubmitTime = (TextView) view.findViewById(R.id.tv_order_submit_time);
        orderSubmitTime.setText(TimeFormatter.formatTime(orderDetail.getAdd_time()));  //订单提交时间
        earnestMoneyTotal = (TextView) view.findViewById(R.id.tv_earnest_money_total); //订单总额
        includeEarnest = (TextView) view.findViewById(R.id.tv_include_earnest);  //订单总额中包含定金
        // Both amounts are parsed from strings. For example, money "80.5" plus deposit "19.5"
        // makes 100.0, which the "######0.00" pattern shows as "100.00", while the deposit line
        // shows "19.50". A non-numeric string throws NumberFormatException.
        float total = Float.parseFloat(orderDetail.getMoney()) + Float.parseFloat(orderDetail.getDeposit());
        includeEarnest.setText(String.format(getString(R.string.indclude_earnest), new DecimalFormat("######0.00").format(Float.parseFloat(orderDetail.getDeposit()))));
        earnestMoneyTotal.setText(String.format(getString(R.string.order_detail_money), new DecimalFormat("######0.00").format(total)));
        chooseTime = (TextView) view.findViewById(R.id.tv_choose_time);
        // This label shows confirm_time. The pickup, freight-payment and delivery labels that
        // follow each show their own timestamp from the order.
        chooseTime.setText(TimeFormatter.formatTime(orderDetail.getConfirm_time()));
        tihuoTime = (TextView) view.findViewById(R.id.tv_tihuo_time);
        tihuoTime.setText(TimeFormatter.formatTime(orderDetail.getTake_time()));
        payYunfeiTime = (TextView) view.findViewById(R.id.tv_pay_yunfei_time);
        payYunfeiTime.setText(TimeFormatter.formatTime(orderDetail.getCosts_pay_time()));
        songdaTime = (TextView) view.findViewById(R.id.tv_songda_time);
        songdaTime.setText(TimeFormatter.formatTime(orderDetail.getDelivery_time()));
        checkLocation = (TextView) view.findViewById(R.id.tv_check_location);
        checkLocation.setOnClickListener(this);  //查看位置
        imageGrid = (GridView) view.findViewById(R.id.gv_img);
        // The adapter receives the whole finish-image array, and FinishImageClickListener handles
        // item taps with this fragment in hand.
        imageGrid.setAdapter(new ImageAdapter(this.getActivity(), orderDetail.getFinish_img()));
        imageGrid.setOnItemClickListener(new FinishImageClickListener(this));
        confirmation = (TextView) view.findViewById(R.id.tv_confirmation);//确认收货按钮
        confirmation.setOnTouchListener(pressListener);
        confirmation.setOnClickListener(this);
        confirmation.setOnTouchListener(pressListener);
        refundDeposit = (TextView) view.findViewById(R.id.tv_refund_deposit);//退款按钮
        refundDeposit.setOnClickListener(this);
        // Here the deposit is read as a decimal string, as it is for the totals above. A
        // zero deposit hides the refund button. A refunded deposit (is_refunds 1) leaves the
        // button shown but disabled and grey.
        if (Float.parseFloat(orderDetail.getDeposit()) > 0) { //有定金
            if (orderDetail.getIs_refunds() == 1) { //定金已退
                refundDeposit.setText("定金已退");
                refundDeposit.setEnabled(false);
                refundDeposit.setBackgroundResource(R.drawable.order_state_bg);
                refundDeposit.setTextColor(getContext().getResources().getColor(R.color.darkGray));
            }
        } else {
            refundDeposit.setVisibility(View.GONE);
        }
    }

    //确认收货
    void requestUserCars(long id, int user_cars) {
        showLoadingRes(R.string.dialog_request_msg);
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("id", id);
        map.put("user_cars", user_cars);
        ShipperReceiveCallback token = new ShipperReceiveCallback(this);
        // A loading dialog is shown first. The order id and user_cars go to the finish-order
        // endpoint, and the success and error listeners both hold this fragment.
        RequestHelper.request(ApiUrls.FINISH_ORDER_URL, map, token, new ShipperRefundResponseListener(this), new ShipperConfirmErrorListener(this));
    }

    /**
     * Unlike the order id, user_cars is sent in the password-check request itself. The id and
     * user_cars are also stored in ConfirmReceiptListener, which receives the reply.
     */
    final void verifyPayPassword(String pass, long id, int user_cars) {
        showLoadingRes(R.string.dialog_request_msg);
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("pay_password", pass);//支付密码
        map.put("user_cars", user_cars);
        ShipperPayCallback payToken = new ShipperPayCallback(this);
        RequestHelper.request(ApiUrls.CHECK_PAY_PASSWORD_URL, map, payToken, new ConfirmReceiptListener(this, id, user_cars), new ShipperPayErrorListener(this));
    }

    @Override
    public void onClick(View v) {
        // Tapping confirm receipt only opens the pay-password dialog. ShipperPasswordInputListener
        // handles its 确定 button, and 取消 has no listener.
        if (v.getId() == R.id.tv_confirmation) { //确认收货按钮

            PayPasswordDialog.PayPasswordBuilder passWordBuilder = new PayPasswordDialog.PayPasswordBuilder(getActivity());
            passWordBuilder.setTitle("提示");
            passWordBuilder.setMessage("请输入支付密码");
            passWordBuilder.setPositiveButton("确定", new ShipperPasswordInputListener(this));
            passWordBuilder.setNegativeButton("取消", (DialogInterface.OnClickListener) null);
            passWordBuilder.create().show();
        } else if (v.getId() == R.id.tv_check_location) { //查看位置
            Intent intent = new Intent(getActivity(), RouteLineActivity.class);
            // The order is passed as a Serializable extra named "order" to the route screen.
            intent.putExtra("order", orderDetail);
            startActivity(intent);
        } else if (v.getId() == R.id.iv_pic) { //查看回执单照片
            // Only the first finish image is shown in the detail screen. A null or empty first
            // entry gets a toast and stops here.
            if (TextUtils.isEmpty(orderDetail.getFinish_img()[0])) {
                AppBaseActivity.showToast("回执单信息有误！");
                return;
            }
            ArrayList<String> paths = new ArrayList<>();
            paths.add(orderDetail.getFinish_img()[0]);
            Intent intent = new Intent(getActivity(), ImageViewDetailActivity.class);
            intent.putExtra("images", paths);
            intent.putExtra("position", 0);
            int[] location = new int[2];
            // The thumbnail's on-screen x and y, its width and its height go along as extras, and
            // the default transition is turned off with (0, 0).
            picImage.getLocationOnScreen(location);
            intent.putExtra("locationX", location[0]);
            intent.putExtra("locationY", location[1]);
            intent.putExtra("width", picImage.getWidth());
            intent.putExtra("height", picImage.getHeight());
            startActivity(intent);
            getActivity().overridePendingTransition(0, 0);
        } else if (v.getId() == R.id.tv_refund_deposit) { //退款
            // With type 2 the dialog hides the cancel-order checkbox, and the refund request
            // leaves "cancel" out.
            showRefundDialog(orderDetail, 2);
        }
    }


    /**
     * The warning text repeats the raw deposit string, for example "19.5" and not "19.50". Every
     * reason widget, the order and the type are handed to ShipperRefuseDialogListener, which
     * serves the 确定 button.
     */
    private void showRefundDialog(OrderDetail orderDetail, int type) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_refund_deposit_dialog, null);
        TextView tv_warm = (TextView) view.findViewById(R.id.tv_warm);
        tv_warm.setText("退款金额为" + orderDetail.getDeposit() + "元,请选择退款原因(必选)");
        RadioButton rb_1 = (RadioButton) view.findViewById(R.id.rb_1);
        RadioButton rb_2 = (RadioButton) view.findViewById(R.id.rb_2);
        RadioButton rb_3 = (RadioButton) view.findViewById(R.id.rb_3);
        RadioButton rb_4 = (RadioButton) view.findViewById(R.id.rb_4);
        RadioButton rb_5 = (RadioButton) view.findViewById(R.id.rb_5);
        EditText et_reason = (EditText) view.findViewById(R.id.et_reason);
        CheckBox cb_is_cancel = (CheckBox) view.findViewById(R.id.cb_is_cancel);
        if (type == 2) {
            cb_is_cancel.setVisibility(View.GONE);
        }
        CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(getActivity());
        builder.setTitle("选择退款原因");
        builder.setContentView(view);
        builder.setPositiveButton("确定", new ShipperRefuseDialogListener(this, rb_1, rb_2, rb_3, rb_4, rb_5, et_reason, cb_is_cancel, orderDetail, type));
        builder.setNegativeButton("取消", null);
        builder.create().show();
    }

    /**
     * Sends id, refunds_id and refunds_remark to the refund endpoint. "cancel" is added only for
     * type 1, so for type 2 its value is never sent.
     */
    final void requestRefund(long id, float refunds_id, String refunds_remark, int cancel, int type) {
        showLoadingRes(R.string.dialog_request_msg);
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("id", id);
        map.put("refunds_id", refunds_id);
        map.put("refunds_remark", refunds_remark);
        if (type == 1) {
            map.put("cancel", cancel);
        }
        ShipperRefundCallback refundToken = new ShipperRefundCallback(this);
        RequestHelper.request(ApiUrls.REFUNDS_ORDER_URL, map, refundToken, new RefundSuccessListener(this), new ShipperRefundErrorListener(this));
    }
}

/*
 * Shows an order that is waiting for receipt and lets the user confirm receipt or ask for the
 * deposit back. bindViews reads the OrderDetail from the fragment arguments, fills the time and
 * amount labels, and routes the button taps to onClick. Confirming receipt first opens a
 * pay-password dialog; verifyPayPassword checks the password and gives the order id and user_cars
 * to its success listener, and requestUserCars sends that pair to the finish-order endpoint. The
 * refund button opens showRefundDialog with type 2, and requestRefund builds the refund request.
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

/**
 * 待收货
 */
public class ShipperDaishouhuoByDriverFragment extends AppBaseFragment implements View.OnClickListener {
    private TextView jiedanTime;
    private TextView tihuoTime;
    private TextView payYunfeiTime;
    private TextView songdaTime;
    private GridView imageGrid;
    private TextView checkLocation;
    private TextView refundDeposit;
    private TextView confirmation;
    private TextView orderSubmitTime;
    private TextView earnestMoneyTotal;
    private TextView includeEarnest;
    private TextView chooseTime;
    private ImageView picImage;
    /**
     * Set once in bindViews from the "order_detail" argument and read later by onClick and the
     * refund dialog. It stays null only when bindViews has already closed the screen.
     */
    OrderDetail orderDetail;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shipper_daishouhuo_by_driver;
    }

    @Override
    protected void initViews(View view) {
        bindViews(view);
    }

    private void bindViews(View view) {
        // With no arguments orderDetail stays null, and the check below closes the screen.
        if (getArguments() != null) {
            orderDetail = (OrderDetail) getArguments().getSerializable("order_detail");
        }
        // Every label below needs the order, so a missing one gets an error toast and the screen
        // closes with no result before any getter is called.
        if (orderDetail == null) {
            AppBaseActivity.showToast("获取订单详情失败！");
            finishWithoutResult();
            return;
        }
        orderSubmitTime = (TextView) view.findViewById(R.id.tv_order_submit_time);
        orderSubmitTime.setText(TimeFormatter.formatTime(orderDetail.getAdd_time()));  //订单提交时间
        earnestMoneyTotal = (TextView) view.findViewById(R.id.tv_earnest_money_total); //订单总额
        includeEarnest = (TextView) view.findViewById(R.id.tv_include_earnest);  //订单总额中包含定金
        // Money and deposit are stored as strings and summed as floats. For example, money "100"
        // and deposit "20" give 120.0, which is shown as "120.00" because the pattern keeps at
        // least one integer digit and exactly two decimals. A string that is not a number makes
        // parseFloat throw NumberFormatException.
        float total = Float.parseFloat(orderDetail.getMoney()) + Float.parseFloat(orderDetail.getDeposit());
        includeEarnest.setText(String.format(getString(R.string.indclude_earnest), new DecimalFormat("######0.00").format(Float.parseFloat(orderDetail.getDeposit()))));
        earnestMoneyTotal.setText(String.format(getString(R.string.order_detail_money), new DecimalFormat("######0.00").format(total)));
        chooseTime = (TextView) view.findViewById(R.id.tv_choose_time);
        // The choose-time label here and the order-taking label below both show confirm_time.
        chooseTime.setText(TimeFormatter.formatTime(orderDetail.getConfirm_time()));
        jiedanTime = (TextView) view.findViewById(R.id.tv_jiedan_time); //接单时间
        jiedanTime.setText(TimeFormatter.formatTime(orderDetail.getConfirm_time()));
        tihuoTime = (TextView) view.findViewById(R.id.tv_tihuo_time);   //提货时间
        tihuoTime.setText(TimeFormatter.formatTime(orderDetail.getTake_time()));
        payYunfeiTime = (TextView) view.findViewById(R.id.tv_pay_yunfei_time);  //支付运费时间
        payYunfeiTime.setText(TimeFormatter.formatTime(orderDetail.getCosts_pay_time()));
        songdaTime = (TextView) view.findViewById(R.id.tv_songda_time); //送达时间
        songdaTime.setText(TimeFormatter.formatTime(orderDetail.getDelivery_time()));
        imageGrid = (GridView) view.findViewById(R.id.gv_img);
        // The grid shows every finish image of the order, and taps on its items go to the click
        // listener that is given this fragment.
        imageGrid.setAdapter(new ImageAdapter(this.getActivity(), orderDetail.getFinish_img()));
        imageGrid.setOnItemClickListener(new DaishouhuoDriverImageClickListener(this));
        checkLocation = (TextView) view.findViewById(R.id.tv_check_location);
        checkLocation.setOnClickListener(this);  //查看位置
        confirmation = (TextView) view.findViewById(R.id.tv_confirmation);//确认收货按钮
        // Touches go to the inherited pressListener, while the tap itself is still handled in
        // onClick.
        confirmation.setOnTouchListener(pressListener);
        confirmation.setOnClickListener(this);
        refundDeposit = (TextView) view.findViewById(R.id.tv_refund_deposit);//退款按钮
        refundDeposit.setOnClickListener(this);
        // The deposit is parsed as a float here, like the total above. With no deposit the refund
        // button is hidden. If the deposit is already
        // refunded (is_refunds 1), the button stays visible but is disabled and greyed.
        if (Float.parseFloat(orderDetail.getDeposit()) > 0) { //有定金
            if (orderDetail.getIs_refunds() == 1) { //定金已退
                refundDeposit.setText("定金已退");
                refundDeposit.setEnabled(false);
                refundDeposit.setBackgroundResource(R.drawable.order_state_bg);
                refundDeposit.setTextColor(getContext().getResources().getColor(R.color.darkGray));
            }
        } else { //无定金
            refundDeposit.setVisibility(View.GONE);
        }
    }

    //确认收货
    void requestUserCars(long id, int user_cars) {
        showLoadingRes(R.string.dialog_request_msg);
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("id", id);
        map.put("user_cars", user_cars);
        DaishouhuoDriverResponseType responseType = new DaishouhuoDriverResponseType(this);
        RequestHelper.request(ApiUrls.FINISH_ORDER_URL, map, responseType, new DaishouhuoDriverConfirmListener(this), new DaishouhuoDriverConfirmErrorListener(this));
    }
    /**
     * 校验支付密码
     * @param pass 用户输入的密码
     */
    final void verifyPayPassword(String pass, long id, int user_cars) {
        showLoadingRes(R.string.dialog_request_msg);
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("pay_password", pass);
        DaishouhuoDriverTypeToken type = new DaishouhuoDriverTypeToken(this);
        RequestHelper.request(ApiUrls.CHECK_PAY_PASSWORD_URL, map, type, new PayPasswordListener(this, id, user_cars), new DriverErrorListener(this));
    }
    @Override
    public void onClick(View v) {
        // The only path to confirming receipt is this pay-password dialog. Its positive button is
        // handled by PasswordInputListener, and the negative button has no listener.
        if (v.getId() == R.id.tv_confirmation) { //确认收货按钮
            PayPasswordDialog.PayPasswordBuilder passWordBuilder = new PayPasswordDialog.PayPasswordBuilder(getActivity());
            passWordBuilder.setTitle("提示");
            passWordBuilder.setMessage("请输入支付密码");
            passWordBuilder.setPositiveButton("确定", new PasswordInputListener(this));
            passWordBuilder.setNegativeButton("取消", (DialogInterface.OnClickListener) null);
            passWordBuilder.create().show();
        } else if (v.getId() == R.id.tv_check_location) { //查看位置
            Intent intent = new Intent(getActivity(), RouteLineActivity.class);
            // The whole OrderDetail travels to the route screen as the "order" extra, so it must
            // stay Serializable, just as the getSerializable call in bindViews already needs.
            intent.putExtra("order", orderDetail);
            startActivity(intent);
        } else if (v.getId() == R.id.iv_pic) { //查看回执单照片
            // Only the first finish image is opened. isEmpty catches both a null entry and an
            // empty one, and either case gets a toast instead.
            if (TextUtils.isEmpty(orderDetail.getFinish_img()[0])) {
                AppBaseActivity.showToast("回执单信息有误！");
                return;
            }
            ArrayList<String> paths = new ArrayList<>();
            paths.add(orderDetail.getFinish_img()[0]);
            Intent intent = new Intent(getActivity(), ImageViewDetailActivity.class);
            intent.putExtra("images", paths);
            intent.putExtra("position", 0);
            // The detail screen gets the thumbnail's position on screen and its size along with
            // the one-image list. The default activity transition is switched off with (0, 0).
            int[] location = new int[2];
            picImage.getLocationOnScreen(location);
            intent.putExtra("locationX", location[0]);
            intent.putExtra("locationY", location[1]);
            intent.putExtra("width", picImage.getWidth());
            intent.putExtra("height", picImage.getHeight());
            startActivity(intent);
            getActivity().overridePendingTransition(0, 0);
        } else if (v.getId() == R.id.tv_refund_deposit) { //退款
            // Type 2 hides the cancel-order checkbox in the dialog. requestRefund also adds
            // "cancel" only for type 1.
            showRefundDialog(orderDetail, 2);
        }
    }

    /**
     * Inflates the reason dialog. Its message quotes the deposit string exactly as stored, for
     * example "20" rather than "20.00". The five reason buttons, the remark field, the checkbox,
     * the order and the type are all given to DriverRefuseDialogListener for the 确定 button.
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
        builder.setPositiveButton("确定", new DriverRefuseDialogListener(this, rb_1, rb_2, rb_3, rb_4, rb_5, et_reason, cb_is_cancel, orderDetail, type));
        builder.setNegativeButton("取消", null);
        builder.create().show();
    }
    //申请退款
    final void requestRefund(long id, float refunds_id, String refunds_remark, int cancel, int type) {
        showLoadingRes(R.string.dialog_request_msg);
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("id", id);
        map.put("refunds_id", refunds_id);
        map.put("refunds_remark", refunds_remark);
        if (type == 1) {
            map.put("cancel", cancel);
        }
        ShipperDaishouhuoDriverCallback token = new ShipperDaishouhuoDriverCallback(this);
        RequestHelper.request(ApiUrls.REFUNDS_ORDER_URL, map, token, new DaishouhuoDriverRefundListener(this), new DaishouhuoDriverRefundErrorListener(this));
    }
}

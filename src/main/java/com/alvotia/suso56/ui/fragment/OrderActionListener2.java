/*
 * Reacts to the per-order buttons of the order list adapter on behalf of the order-list fragment.
 * Actions that need a confirmation or a notice open a custom dialog. That dialog's positive button
 * is one of the small dialog listeners, which reach back through this object's fragment field to
 * start a request. Other actions either launch another screen with the order's data in the intent
 * or call a fragment request method directly. Screens started with request codes 12 and 16 go
 * through the fragment's activity, so their results arrive at that activity.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;
import android.os.Bundle;

import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.Order;
import com.alvotia.suso56.model.OrderDetail;
import com.alvotia.suso56.ui.AddPolicyActivity;
import com.alvotia.suso56.ui.OrderDetailContainerActivity;
import com.alvotia.suso56.ui.PayMethodActivity;
import com.alvotia.suso56.ui.PolicyDeatailActivity;
import com.alvotia.suso56.ui.ViewImageActivity;
import com.alvotia.suso56.ui.adapter.OrderAdapter;
import com.alvotia.widget.CustomDialog;

class OrderActionListener2 implements OrderAdapter.OrderActionListener {

    /**
     * Also read by the dialog listeners created below, which call the fragment's request methods
     * through it.
     */
    final  DriverMyOrderFragment fragment;

    OrderActionListener2(DriverMyOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel(Order order) {
        CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(fragment.getActivity());
        builder.setTitle("提示");
        builder.setMessage("确定要取消该订单吗？");
        // The confirm listener gets this object rather than the fragment and reaches the fragment
        // through the field above.
        builder.setPositiveButton("确定", new CancelOrderConfirmListener(this,order));
        // The negative button has no handler, so choosing it starts no request.
        builder.setNegativeButton("取消", null);
        builder.create().show();
    }

    @Override
    public void onRemindAccept(Order order) {
        CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(fragment.getActivity());
        builder.setTitle("提示");
        builder.setMessage("每隔半小时内只能操作一次提醒接单");
        // The notice has a single button, and pressing it sends the reminder. The half-hour limit
        // in the text is not checked anywhere in this class.
        builder.setPositiveButton("知道了", new RemindAcceptListener(this, order));
        builder.create().show();
    }

    @Override
    public void onPay(Order order) {
        // Any deposit that parses to a nonzero value opens the payment-method screen with pay_item
        // 1 under request code 12. For example, "50.00" opens it, while "0" or "0.00" skips it and
        // asks the fragment to pay the freight for the order id. The deposit must be a parsable
        // float string.
        if(Float.parseFloat(order.getDeposit())!=0.00f){
            Intent intent = new Intent(fragment.getActivity(),PayMethodActivity.class);
            intent.putExtra("order",order);
            intent.putExtra("pay_item",1);
            fragment.getActivity().startActivityForResult(intent,12);
        }else{
            fragment.payFreight(order.getId());
        }
    }

    @Override
    public void onConfirmTransport(Order order) {
        // Opens the same detail container as tapping a list row, with the creator flag and the id,
        // under request code 16.
        Intent intent =new Intent(fragment.getActivity(), OrderDetailContainerActivity.class);
        intent.putExtra("order_creator",order.getMy_create());
        intent.putExtra("order_id",order.getId());
        fragment.getActivity().startActivityForResult(intent, 16);
    }

    @Override
    public void onRemindSend(Order order) {
        CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(fragment.getActivity());
        builder.setTitle("提示");
        builder.setMessage("每隔半小时内只能操作一次提醒发货");
        // Like the accept reminder, pressing the only button sends the reminder through the
        // fragment.
        builder.setPositiveButton("知道了", new RemindShipListener(this, order));
        builder.create().show();
    }

    @Override
    public void onRemindReceive(Order order) {
        CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(fragment.getActivity());
        builder.setTitle("提示");
        builder.setMessage("每隔半小时内只能操作一次提醒收货");
        // Same single-button notice pattern as the other reminders, with its own listener.
        builder.setPositiveButton("知道了", new RemindReceiveListener(this,order));
        builder.create().show();
    }

    @Override
    public void onCheckReceive(Order order) {
        // An empty receipt image array only shows a toast. A non-empty one is handed to the image
        // viewer under img_list. The array is assumed non-null here.
        if(order.getFinish_img().length==0){
             AppBaseActivity.showToast("回执单信息为空");
        }else{
            Intent intent = new Intent(fragment.getActivity(), ViewImageActivity.class);
            Bundle bundle = new Bundle();
            bundle.putStringArray("img_list",order.getFinish_img());
            intent.putExtras(bundle);
            // Started from the fragment without a request code, so no result comes back.
            fragment.startActivity(intent);
        }
    }

    @Override
    public void onCollect(Order order) {
        // unCollect is checked first, so if both checks report true the collect request is sent.
        // An order matching neither check gets no action.
        if (order.unCollect()) {
            fragment.collectOrder(order.getId());
        } else if(order.isCollect()){
            fragment.finishOrder(order.getId());
        }
    }

    @Override
    public void onDelete(Order order) {
        CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(fragment.getActivity());
        builder.setTitle("提示");
        builder.setMessage("确定删除该订单么？");
        // Confirming hands the order to DeleteOrderConfirmListener, which calls the fragment's
        // evaluateOrder with the order id.
        builder.setPositiveButton("确定", new DeleteOrderConfirmListener(this, order));
        builder.setNegativeButton("取消", null);
        builder.create().show();
    }

    @Override
    public void onBuyPolicy(Order order) {
        // When is_insurance is "1", the policy detail opens only for insurance_check "0" or "2";
        // any other check value does nothing. Every other is_insurance value opens the add-policy
        // screen instead.
        if(order.getIs_insurance().equals("1")){
            if (order.getInsurance_check().equals("0")||order.getInsurance_check().equals("2")) {
                Intent intent=new Intent(fragment.getActivity(), PolicyDeatailActivity.class);
                intent.putExtra("order_id",order.getId());
                fragment.startActivity(intent);
            }
        }else {
            Intent intent = new Intent(fragment.getActivity(), AddPolicyActivity.class);
            // Only the id and the four start and end fields are copied from the order; the rest of
            // the new OrderDetail keeps its defaults.
            OrderDetail orderDetail=new OrderDetail();
            orderDetail.setId(order.getId());
            orderDetail.setOrder_start(order.getOrder_start());
            orderDetail.setOrder_end(order.getOrder_end());
            orderDetail.setOrder_start_id(order.getOrder_start_id());
            orderDetail.setOrder_end_id(order.getOrder_end_id());
            intent.putExtra("order_detail",orderDetail);
            fragment.startActivity(intent);
        }

    }
}

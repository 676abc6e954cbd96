/*
 * Routes each row action of ShipperOrderAdapter to ShipperMyOrderFragment. The confirming steps
 * (freight entry, refusal, payment reminder, receipt and deletion) open a dialog. The positive
 * button of that dialog holds a small listener carrying this object and the order, and that
 * listener calls back into the fragment. Viewing steps start another activity with the order data
 * as extras, while collection, transit cancelling and deposit refunds go to the fragment directly.
 * Two activities are started for result, with request codes 17 (payment method) and 13 (comment),
 * so their outcomes come back through the fragment.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;
import android.os.Bundle;

import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.Order;
import com.alvotia.suso56.model.OrderDetail;
import com.alvotia.suso56.ui.AddPolicyActivity;
import com.alvotia.suso56.ui.CommentDriverActivity;
import com.alvotia.suso56.ui.PayMethodActivity;
import com.alvotia.suso56.ui.PolicyDeatailActivity;
import com.alvotia.suso56.ui.RouteLineActivity;
import com.alvotia.suso56.ui.ViewImageActivity;
import com.alvotia.suso56.ui.adapter.ShipperOrderAdapter;
import com.alvotia.widget.CustomDialog;
import com.alvotia.widget.EditInfoDialog;
import com.alvotia.widget.PayPasswordDialog;

class OrderActionListener implements ShipperOrderAdapter.OrderActionListener {

    final ShipperMyOrderFragment fragment;

    OrderActionListener(ShipperMyOrderFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onSelect(Order order) {
        // The confirm button's FreightConfirmListener checks the entry and calls submitPrice; the
        // cancel button is given no listener.
        EditInfoDialog.EditInfoBuilder e = new EditInfoDialog.EditInfoBuilder(fragment.getActivity());
        e.setTitle("填写运费");
        e.setMessage("请输入运费金额（不含定金）");
        e.setPositiveButton("确定", new FreightConfirmListener(this,order));
        e.setNegativeButton("取消", null);
        e.create().show();
    }

    @Override
    public void onRefuse(Order order) {
        CustomDialog.CustomDialogBuilder b = new CustomDialog.CustomDialogBuilder(fragment.getActivity());
        b.setTitle("提示");
        b.setMessage("确定要拒绝该订单吗？");
        b.setPositiveButton("确定", new RejectOrderConfirmListener(this,order));
        b.setNegativeButton("取消", null);
        b.create().show();
    }

    @Override
    public void onRemindPay(Order order) {
        CustomDialog.CustomDialogBuilder builder3 = new CustomDialog.CustomDialogBuilder(fragment.getActivity());
        builder3.setTitle("提示");
        builder3.setMessage("每隔半小时内只能操作一次提醒");
        // The dialog has a single button, which hands the order to OrderCancelClickListener.
        builder3.setPositiveButton("知道了", new OrderCancelClickListener(this,order));
        builder3.create().show();
    }

    @Override
    public void onCheckLocation(Order order) {
        Intent intent = new Intent(fragment.getActivity(), RouteLineActivity.class);
        // The Order is put as an extra, so it must be Serializable or Parcelable.
        intent.putExtra("order", order);
        fragment.startActivity(intent);
    }

    @Override
    public void onConfirmSend(Order order) {
        Intent intent = new Intent(fragment.getActivity(), PayMethodActivity.class);
        intent.putExtra("order", order);
        intent.putExtra("pay_item", 2);
        // Started from the fragment with request code 17, so the outcome reaches the fragment's
        // onActivityResult.
        fragment.startActivityForResult(intent, 17);
    }

    @Override
    public void onCancelTransit(Order order) {
        fragment.showCancelDialog(order);
    }

    @Override
    public void onConfirmReceive(Order order) {
        PayPasswordDialog.PayPasswordBuilder builder = new PayPasswordDialog.PayPasswordBuilder(fragment.getActivity());
        builder.setTitle("提示");
        builder.setMessage("请输入支付密码");
        // OrderStatusPickListener handles the entered password, using this listener and the order.
        builder.setPositiveButton("确定", new OrderStatusPickListener(this,order));
        builder.setNegativeButton("取消", null);
        builder.create().show();
    }

    @Override
    public void onSignedCheck(Order order) {
        // An empty receipt-image array is reported with a toast and stops here; otherwise the
        // whole array goes to ViewImageActivity under img_list.
        if(order.getFinish_img().length==0){
            AppBaseActivity.showToast("回执单信息为空！");
            return;
        }
        Intent intent = new Intent(fragment.getActivity(), ViewImageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArray("img_list", order.getFinish_img());
        intent.putExtras(bundle);
        fragment.startActivity(intent);
    }

    @Override
    public void onCommentOrder(Order order) {
        // isComment is checked before unComment; if neither holds, nothing happens. The comment
        // screen is started with request code 13.
        if(order.isComment()){
            AppBaseActivity.showToast("您已对该订单评价过。");
        }else if(order.unComment()) {
            Intent intent = new Intent(fragment.getActivity(), CommentDriverActivity.class);
            intent.putExtra("order", order);
            fragment.startActivityForResult(intent, 13);
        }
    }

    @Override
    public void onCollectOrder(Order order) {
        fragment.collectOrder(order.getId());
    }

    @Override
    public void onDeleteOrder(Order order) {
        CustomDialog.CustomDialogBuilder b = new CustomDialog.CustomDialogBuilder(fragment.getActivity());
        b.setTitle("提示");
        b.setMessage("确定删除该订单么？");
        b.setPositiveButton("确定", new OrderDeleteClickListener(this,order));
        b.setNegativeButton("取消", null);
        b.create().show();
    }

    @Override
    public void onCancelCollectOrder(Order order) {
        fragment.cancelCollectOrder(order.getId());
    }

    @Override
    public void onBuyPolicy(Order order) {
        if (order.getIs_insurance().equals("1")) {
            // When is_insurance is "1", the policy detail opens only for insurance_check "0" or
            // "2"; any other check value does nothing.
            if (order.getInsurance_check().equals("0") || order.getInsurance_check().equals("2")) {
                Intent i = new Intent(fragment.getActivity(), PolicyDeatailActivity.class);
                i.putExtra("order_id", order.getId());
                fragment.startActivity(i);
            }
        } else {
            Intent i = new Intent(fragment.getActivity(), AddPolicyActivity.class);
            // AddPolicyActivity receives a new OrderDetail that holds just the id and the start
            // and end places with their ids, copied from the list row.
            OrderDetail detail = new OrderDetail();
            detail.setId(order.getId());
            detail.setOrder_start(order.getOrder_start());
            detail.setOrder_end(order.getOrder_end());
            detail.setOrder_start_id(order.getOrder_start_id());
            detail.setOrder_end_id(order.getOrder_end_id());
            i.putExtra("order_detail", detail);
            fragment.startActivity(i);
        }
    }

    @Override
    public void onRefundDeposit(Order order) {
        // Status 3 opens the refund dialog in mode 1, statuses 4 and 5 open it in mode 2, and any
        // other status does nothing.
        if (order.getOrder_status() == 3) {
            fragment.showRefundDialog(order, 1);
        } else if (order.getOrder_status() == 4 || order.getOrder_status() == 5) {
            fragment.showRefundDialog(order, 2);
        }
    }
}

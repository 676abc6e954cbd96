/*
 * Shows a signed-for order's details from the order_detail argument: its timestamps, the amount
 * including deposit, the proof images and a favourite toggle. bindViews reads the argument once,
 * fills every view from the same OrderDetail and wires the clicks. If the argument is missing, it
 * shows a toast and closes the screen before any view is bound. Tapping the favourite label sends
 * a collect or cancel-collect request for the order's id through RequestHelper, and each listener
 * object that handles the reply is given this fragment.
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

import java.text.DecimalFormat;
import java.util.HashMap;

import app.net.RequestHelper;
import app.common.ApiUrls;
import app.common.TimeFormatter;

public class DriverYiqianshouByDriverFragment extends AppBaseFragment implements View.OnClickListener{
    private TextView orderSubmitTimeView;
    private TextView earnestMoneyTotalView;
    private TextView includeEarnestView;
    private TextView confirmTimeView;
    private TextView payTimeView;
    private TextView takeTimeView;
    private TextView payCostsTimeView;
    private TextView deliveryTimeView;
    private TextView finishTimeView;
    private TextView collectionView;
    private GridView imgGridView;
    private TextView refundDepositView;

    /**
     * Set only in bindViews; once the null check there passes, onClick and the request methods
     * read it without further checks.
     */
    OrderDetail orderDetail;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_driver_yiqianshou_by_driver;
    }

    @Override
    protected void initViews(View view) {
        bindViews(view);
    }

    private void bindViews(View view) {
        if (getArguments() != null){
            orderDetail = (OrderDetail) getArguments().getSerializable("order_detail");
        }
        // Returning here leaves every view unbound and no click listener set, so onClick can never
        // run with a null orderDetail.
        if (orderDetail == null){
            AppBaseActivity.showToast("获取订单详情失败！");
            finishWithoutResult();
            return;
        }
        orderSubmitTimeView = (TextView) view.findViewById(R.id.tv_order_submit_time);
        orderSubmitTimeView.setText(TimeFormatter.formatTime(orderDetail.getAdd_time()));
        earnestMoneyTotalView = (TextView) view.findViewById(R.id.tv_earnest_money_total);
        includeEarnestView = (TextView) view.findViewById(R.id.tv_include_earnest);
        // Both money and deposit are strings parsed as floats, and a non-numeric value throws
        // NumberFormatException and stops binding. Example: money "100" and deposit "12.5" give
        // 112.5.
        float totalMoney = Float.parseFloat(orderDetail.getMoney()) + Float.parseFloat(orderDetail.getDeposit());
        // The pattern "######0.00" keeps at least one integer digit and exactly two decimals, so
        // 12.5 shows as "12.50", 0.5 as "0.50" and 112.5 as "112.50".
        includeEarnestView.setText(String.format(getString(R.string.indclude_earnest), new DecimalFormat("######0.00").format(Float.parseFloat(orderDetail.getDeposit()))));
        earnestMoneyTotalView.setText(String.format(getString(R.string.order_detail_money), new DecimalFormat("######0.00").format(totalMoney)));
        confirmTimeView = (TextView) view.findViewById(R.id.tv_comfirm_time);
        confirmTimeView.setText(TimeFormatter.formatTime(orderDetail.getConfirm_time()));
        payTimeView = (TextView) view.findViewById(R.id.tv_pay_time);
        payTimeView.setText(TimeFormatter.formatTime(orderDetail.getDeposit_pay_time()));
        takeTimeView = (TextView) view.findViewById(R.id.tv_tihuo_time);
        takeTimeView.setText(TimeFormatter.formatTime(orderDetail.getTake_time()));
        payCostsTimeView = (TextView) view.findViewById(R.id.tv_pay_yunfei_time);
        payCostsTimeView.setText(TimeFormatter.formatTime(orderDetail.getCosts_pay_time()));
        deliveryTimeView = (TextView) view.findViewById(R.id.tv_songda_time);
        deliveryTimeView.setText(TimeFormatter.formatTime(orderDetail.getDelivery_time()));
        finishTimeView = (TextView) view.findViewById(R.id.tv_qianshou_time);
        finishTimeView.setText(TimeFormatter.formatTime(orderDetail.getFinish_time()));
        imgGridView = (GridView) view.findViewById(R.id.gv_img);
        imgGridView.setAdapter(new ImageAdapter(getActivity(), orderDetail.getFinish_img()));
        imgGridView.setOnItemClickListener(new DriverImageItemClickListener(this));
        collectionView = (TextView) view.findViewById(R.id.tv_collection);
        collectionView.setOnTouchListener(pressListener);
        collectionView.setOnClickListener(this);
        // The label text here is chosen by isCollection/unCollection, while onClick decides with
        // isCollect/unCollect. If neither method here returns true, the label keeps the text from
        // the layout.
        if (orderDetail.isCollection()){
            collectionView.setText("已收藏");
        }else if (orderDetail.unCollection()){
            collectionView.setText("收藏");
        }
        refundDepositView = (TextView) view.findViewById(R.id.tv_refund_deposit);
        // The refund entry becomes visible only when the deposit parses as a positive number
        // and is_refunds is 1. Otherwise it keeps the visibility set in the layout.
        if ((Float.parseFloat(orderDetail.getDeposit())) > 0 && (orderDetail.getIs_refunds() == 1)) {
            refundDepositView.setVisibility(View.VISIBLE);
        }
    }
    //收藏运单
    private void addCollect(long id) {
        // Only starts the request: it neither hides the loading dialog nor changes orderDetail or
        // the label, so any update after the reply is left to the three listener objects, each
        // given this fragment.
        showLoadingRes(R.string.dialog_request_msg);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("id", id);

        final AddCollectSuccessListener listener = new AddCollectSuccessListener(this);
        final AddCollectErrorListener errorListener = new AddCollectErrorListener(this);
        final AddCollectFinishListener finishListener = new AddCollectFinishListener(this);
        RequestHelper.request(ApiUrls.COLLECT_ORDER_URL, params, listener, errorListener, finishListener);
    }
    //取消收藏运单
    private void removeCollect(long id) {
        showLoadingRes(R.string.dialog_request_msg);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("id", id);

        final RemoveCollectSuccessListener listener = new RemoveCollectSuccessListener(this);
        final RemoveCollectErrorListener errorListener = new RemoveCollectErrorListener(this);
        final RemoveCollectFinishListener finishListener = new RemoveCollectFinishListener(this);
        RequestHelper.request(ApiUrls.CANCEL_COLLECT_URL, params, listener, errorListener, finishListener);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_collection){
            // A tap sends at most one request, carrying only the order id; if neither unCollect
            // nor isCollect is true, the tap does nothing.
            if (orderDetail.unCollect()){
                addCollect(orderDetail.getId());
            }else if (orderDetail.isCollect()){
                removeCollect(orderDetail.getId());
            }
        }
    }
}

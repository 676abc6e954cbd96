/*
 * Shows a shipper's signed-for order from the OrderDetail passed in the fragment arguments under
 * "order_detail", filling the timeline, price and deposit views once in bindViews. The collection
 * label doubles as an action. For a commented order, onClick sends a collect or cancel-collect
 * request. For an uncommented order, it opens CommentDriverActivity with request code 18, and a
 * successful return with that code makes loadOrderDetail request the order again by id. Each
 * network call goes through RequestHelper.request with a response type and separate success and
 * error listener objects that are given this fragment.
 */
package com.alvotia.suso56.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.ApiUrls;
import app.common.TimeFormatter;
import app.net.RequestHelper;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.base.AppBaseFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.OrderDetail;
import com.alvotia.suso56.ui.CommentDriverActivity;
import com.alvotia.suso56.ui.ImageViewDetailActivity;
import com.alvotia.suso56.ui.adapter.ImageAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 货主-->已签收订单
 */
public class ShipperYiqianshouByShipperFragment extends AppBaseFragment implements View.OnClickListener {

    private TextView orderSubmitTimeView;
    private TextView earnestMoneyTotalView;
    private TextView includeEarnestView;
    private TextView chooseTimeView;
    private TextView tihuoTimeView;
    private TextView payYunfeiTimeView;
    private TextView songdaTimeView;
    private TextView qianshouTimeView;
    private TextView commentTimeView;
    private ImageView picView;
    View collectFlagView;
    View commentView;
    /**
     * 收藏或评价
     */
    TextView collectionView;

    /**
     * 定金是否退还
     */
    private TextView refundDepositView;

    private GridView imageGridView;

    /**
     * Set only in bindViews; onClick and onActivityResult read it, so they rely on bindViews
     * having found a non-null detail.
     */
    OrderDetail orderDetail;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shipper_yiqianshou_by_shipper;
    }

    @Override
    protected void initViews(View v) {
        bindViews(v);
    }

    private void bindViews(View v) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            orderDetail = (OrderDetail) bundle.getSerializable("order_detail");
        }
        // Without a detail the fragment shows a toast and finishes, returning before any view
        // lookup, so the code below never sees a null order.
        if (orderDetail == null) {
            AppBaseActivity.showToast("获取订单详情失败！");
            finishWithoutResult();
            return;
        }

        orderSubmitTimeView = (TextView) v.findViewById(R.id.tv_order_submit_time);
        orderSubmitTimeView.setText(TimeFormatter.format(orderDetail.getAdd_time()));
        earnestMoneyTotalView = (TextView) v.findViewById(R.id.tv_earnest_money_total);
        includeEarnestView = (TextView) v.findViewById(R.id.tv_include_earnest);
        // Money and deposit are strings parsed as floats, and a non-numeric value throws
        // NumberFormatException here. Example: money "100" and deposit "20.5" give 120.5, shown as
        // 120.50 by the ######0.00 pattern, while the deposit line shows 20.50.
        float tatol = Float.parseFloat(orderDetail.getMoney()) + Float.parseFloat(orderDetail.getDeposit());
        includeEarnestView.setText(String.format(getString(R.string.indclude_earnest),
                new DecimalFormat("######0.00").format(Float.parseFloat(orderDetail.getDeposit()))));
        earnestMoneyTotalView.setText(String.format(getString(R.string.order_detail_money), new DecimalFormat("######0.00").format(tatol)));
        chooseTimeView = (TextView) v.findViewById(R.id.tv_choose_time);
        chooseTimeView.setText(TimeFormatter.format(orderDetail.getConfirm_time()));
        tihuoTimeView = (TextView) v.findViewById(R.id.tv_tihuo_time);
        tihuoTimeView.setText(TimeFormatter.format(orderDetail.getTake_time()));
        payYunfeiTimeView = (TextView) v.findViewById(R.id.tv_pay_yunfei_time);
        payYunfeiTimeView.setText(TimeFormatter.format(orderDetail.getCosts_pay_time()));
        songdaTimeView = (TextView) v.findViewById(R.id.tv_songda_time);
        songdaTimeView.setText(TimeFormatter.format(orderDetail.getDelivery_time()));
        qianshouTimeView = (TextView) v.findViewById(R.id.tv_qianshou_time);
        qianshouTimeView.setText(TimeFormatter.format(orderDetail.getFinish_time()));

        commentTimeView = (TextView) v.findViewById(R.id.tv_comment_time);
        commentTimeView.setText(TimeFormatter.format(orderDetail.getComment_time()));

        imageGridView = (GridView) v.findViewById(R.id.gv_img);
        // The adapter gets the whole finish_img array; item taps go to
        // ShipperFinishImageClickListener, which is given this fragment.
        imageGridView.setAdapter(new ImageAdapter(getActivity(), orderDetail.getFinish_img()));

        imageGridView.setOnItemClickListener(new ShipperFinishImageClickListener(this));

        collectionView = (TextView) v.findViewById(R.id.tv_collection);
        // pressListener comes from the base fragment and handles touch feedback, while clicks are
        // routed to onClick.
        collectionView.setOnTouchListener(pressListener);
        collectionView.setOnClickListener(this);
        collectFlagView = v.findViewById(R.id.ll_collect_flag);
        commentView = v.findViewById(R.id.rl_comment);
        // Label and visibility follow the comment and collect flags. A commented and collected
        // order shows 已收藏, a commented but uncollected order shows 收藏, and an uncommented order
        // hides the flag and comment rows and shows 评价. When neither flag of a pair holds, the
        // views keep their layout state.
        if (orderDetail.isComment()) {
            //已经评价
            collectFlagView.setVisibility(View.VISIBLE);
            commentView.setVisibility(View.VISIBLE);
            if (orderDetail.isCollect()) {
                collectionView.setText("已收藏");
            } else if (orderDetail.unCollection()) {
                collectionView.setText("收藏");
            }
        } else if (orderDetail.unComment()) {
            //尚未评价
            collectFlagView.setVisibility(View.GONE);
            commentView.setVisibility(View.GONE);
            collectionView.setText("评价");
        }

        // The deposit is parsed as a float here, like the total above, so decimals are
        // accepted. When the deposit is positive but not refunded, the view keeps
        // its layout visibility.
        refundDepositView = (TextView) v.findViewById(R.id.tv_refund_deposit);
        //如果大于0，显示定金是否已退还
        if (Float.parseFloat(orderDetail.getDeposit()) > 0) {
            //1、已退回，0、未退回
            if (orderDetail.getIs_refunds() == 1) {
                refundDepositView.setVisibility(View.VISIBLE);
            }
        } else {
            refundDepositView.setVisibility(View.GONE);
        }
    }

    //添加收藏
    private void collectOrder(long orderId) {
        // A loading dialog is shown before the request, and the order id is sent as a long under
        // the key id.
        showLoadingRes(R.string.dialog_request_msg);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("id", orderId);

        // Collecting parses its reply with ShipperObjectResponseType, while cancelling uses
        // ShipperCollectResponseType, and each has its own success and error listener pair.
        ShipperObjectResponseType responseType = new ShipperObjectResponseType(this);
        RequestHelper.request(ApiUrls.COLLECT_ORDER_URL, params, responseType, new ShipperCollectResponseListener(this), new ShipperCollectErrorListener(this));
    }

    //取消收藏
    private void cancelCollect(long orderId) {
        showLoadingRes(R.string.dialog_request_msg);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("id", orderId);

        ShipperCollectResponseType responseType = new ShipperCollectResponseType(this);
        RequestHelper.request(ApiUrls.CANCEL_COLLECT_URL, params, responseType, new ShipperCancelCollectResponseListener(this), new ShipperCancelCollectErrorListener(this));
    }

    @Override
    public void onClick(View v) {
        // The same flag checks as in bindViews pick the action, so the label text and the click
        // result agree as long as orderDetail is unchanged between them.
        if (v.getId() == R.id.tv_collection) {
            if (orderDetail.isComment()) {
                //如果已经评价订单，收藏或取消
                if (orderDetail.isCollect()) {
                    cancelCollect(orderDetail.getId());
                } else if (orderDetail.unCollection()) {
                    collectOrder(orderDetail.getId());
                }
            } else if (orderDetail.unComment()) {
                //如果尚未评价订单，进入评价界面
                Intent intent = new Intent(getActivity(), CommentDriverActivity.class);
                intent.putExtra("order", orderDetail);
                // Request code 18 is matched in onActivityResult to reload the order after the
                // comment screen returns.
                startActivityForResult(intent, 18);
            }
        } else if (v.getId() == R.id.iv_pic) {
            // TextUtils.isEmpty treats null and empty strings alike; only the first receipt image
            // is considered.
            if (TextUtils.isEmpty(orderDetail.getFinish_img()[0])) {
                AppBaseActivity.showToast("回执单信息有误！");
            } else {
                ArrayList<String> images = new ArrayList<String>();
                images.add(orderDetail.getFinish_img()[0]);
                Intent intent = new Intent(getActivity(), ImageViewDetailActivity.class);
                intent.putExtra("images", images);
                intent.putExtra("position", 0);
                // 图片在屏幕上的坐标
                int[] location = new int[2];
                picView.getLocationOnScreen(location);
                intent.putExtra("locationX", location[0]);
                intent.putExtra("locationY", location[1]);
                intent.putExtra("width", picView.getWidth());
                intent.putExtra("height", picView.getHeight());
                startActivity(intent);
                getActivity().overridePendingTransition(0, 0);
            }
        }
    }


    //获取订单详情
    private void loadOrderDetail(long orderId) {
        showLoadingRes(R.string.dialog_request_msg);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("id", orderId);

        ShipperOrderDetailResponseType type = new ShipperOrderDetailResponseType(this);
        // Reloads the order by id with ShipperOrderDetailResponseType; the success and error
        // listeners are both given this fragment.
        RequestHelper.request(ApiUrls.ORDER_DETAIL_URL, params, type, new ShipperOrderDetailResponseListener(this), new ShipperOrderErrorListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results, or results without data, are ignored, so leaving the comment screen
        // without a result keeps the shown order as it is.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == 18) {
                loadOrderDetail(orderDetail.getId());
            }
        }
    }

}

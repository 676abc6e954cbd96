/*
 * Renders a transport agreement for one order by copying the fields of the OrderDetail passed in
 * the launch intent into a fixed set of text views. initViews either aborts with a toast when the
 * extra is missing, or looks up every view and then formats each value into it. The only derived
 * values are the car type label, the optional volume and goods type, and the two money amounts.
 */
package com.alvotia.suso56.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alvotia.base.AppBaseActivity;
import com.alvotia.base.AppBaseFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.OrderDetail;
import app.common.TimeFormatter;

import java.text.DecimalFormat;

public class TransportAgreementFragment extends AppBaseFragment {


    private OrderDetail orderDetail;
    private TextView orderIdText;
    private TextView startText;
    private TextView stopText;
    private TextView carLengthText;
    private TextView carTypeText;
    private TextView goodsWeightText;
    private TextView goodsVolumeText;
    private TextView goodsTypeText;
    private TextView depositText;
    private TextView moneyText;
    private TextView startAddressText;
    private TextView stopAddressText;
    private TextView shipperText;
    private TextView companyNameText;
    private TextView companyAddressText;
    private TextView driverText;
    private TextView carNumText;
    private TextView callText;
    private TextView driverNumText;
    private TextView timeText;

    @Override
    protected int getLayoutId() {
        return R.layout.frgament_transport_agreement;
    }

    @Override
    protected void initViews(View view) {
        // This is null when the launching intent carries no "order_detail" extra, and that case is
        // handled below by leaving the screen.
        orderDetail = (OrderDetail) getActivity().getIntent().getSerializableExtra("order_detail");
        if (orderDetail == null) {
            AppBaseActivity.showToast("获取运输协议失败！");
            // Ending here skips all view lookups, so on this path the view fields stay null.
            finishWithoutResult();
        } else {
            orderIdText = (TextView) view.findViewById(R.id.tv_order_id);
            startText = (TextView) view.findViewById(R.id.tv_start);
            stopText = (TextView) view.findViewById(R.id.tv_stop);
            carLengthText = (TextView) view.findViewById(R.id.tv_car_length);
            carTypeText = (TextView) view.findViewById(R.id.tv_car_type);
            goodsWeightText = (TextView) view.findViewById(R.id.tv_goods_weight);
            goodsVolumeText = (TextView) view.findViewById(R.id.tv_goods_volumn);
            goodsTypeText = (TextView) view.findViewById(R.id.tv_goods_type);
            depositText = (TextView) view.findViewById(R.id.tv_deposit);
            moneyText = (TextView) view.findViewById(R.id.tv_money);
            startAddressText = (TextView) view.findViewById(R.id.tv_start_address);
            stopAddressText = (TextView) view.findViewById(R.id.tv_stop_address);
            shipperText = (TextView) view.findViewById(R.id.tv_shipper);
            companyNameText = (TextView) view.findViewById(R.id.tv_company_name);
            companyAddressText = (TextView) view.findViewById(R.id.tv_company_address);
            driverText = (TextView) view.findViewById(R.id.tv_driver);
            carNumText = (TextView) view.findViewById(R.id.tv_car_num);
            callText = (TextView) view.findViewById(R.id.tv_call);
            driverNumText = (TextView) view.findViewById(R.id.tv_driver_num);
            timeText = (TextView) view.findViewById(R.id.tv_time);

            orderIdText.setText("订单号：" + orderDetail.getOrder_number());
            startText.setText(orderDetail.getOrder_start_detail());
            stopText.setText(orderDetail.getOrder_end_detail());
            carLengthText.setText(orderDetail.getCar_length() + "米");
            // car_style is used directly as an index into the models array, so it must lie between
            // 0 and the array length minus one; for example, 0 selects the first entry.
            carTypeText.setText(getActivity().getResources().getStringArray(R.array.models_style_without_limit)[orderDetail.getCar_style()]);
            goodsWeightText.setText(String.format(getString(R.string.weight), orderDetail.getGoods_weight()));
            // The volume is stored as a string and parsed here. A parsed value of exactly 0, such
            // as "0" or "0.0", shows "未知" (unknown) instead of a formatted volume. A non-numeric
            // string throws NumberFormatException.
            if (Float.parseFloat(orderDetail.getGoods_volume()) != 0) {
                goodsVolumeText.setText(String.format(getString(R.string.goods_volumn), orderDetail
                        .getGoods_volume()));
            } else {
                goodsVolumeText.setText("未知");
            }
            // A null or empty goods style also shows "未知".
            if (!TextUtils.isEmpty(orderDetail.getGoods_style())) {
                goodsTypeText.setText(orderDetail.getGoods_style());
            } else {
                goodsTypeText.setText("未知");
            }

            // The pattern "######0.00" keeps at least one integer digit and exactly two decimals,
            // so a deposit string of "50" prints as "50.00" and "0.5" prints as "0.50".
            depositText.setText(String.format(getString(R.string.order_detail_money), new DecimalFormat
                    ("######0" +
                    ".00").format(Float.parseFloat(orderDetail.getDeposit()))));
            // The order total uses the same pattern and money format string; for example, "1234.5"
            // becomes "1234.50".
            moneyText.setText(String.format(getString(R.string.order_detail_money), new DecimalFormat
                    ("######0" +
                    ".00").format(Float.parseFloat(orderDetail.getMoney()))));

            startAddressText.setText(orderDetail.getStart_address());
            stopAddressText.setText(orderDetail.getEnd_address());
            shipperText.setText(orderDetail.getShipper_name());
            companyNameText.setText(orderDetail.getCompany());
            companyAddressText.setText(orderDetail.getAddress_detail());
            driverText.setText(orderDetail.getDriver_name());
            carNumText.setText(orderDetail.getPlate_number());
            callText.setText(orderDetail.getDriver_mobile());
            driverNumText.setText(orderDetail.getDriver_licence_num());
            // The shared TimeFormatter formats add_time, which is then prefixed with the
            // effective-time label.
            timeText.setText("生效时间："+ TimeFormatter.format(orderDetail.getAdd_time()));
        }
    }
}

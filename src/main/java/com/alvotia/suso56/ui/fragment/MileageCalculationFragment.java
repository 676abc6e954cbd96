/*
 * Estimates the straight-line distance and the freight cost between two chosen places. Tapping the
 * start or end row opens PoiSearchActivity with request code 10 or 11. onActivityResult stores the
 * returned LocationInfo in startLocation or endLocation and shows its address. The query button
 * checks the per-kilometre cost and both locations. It then computes the rounded distance with
 * AMapUtils and shows the distance, both addresses and cost × distance in a CalcuDistanceDialog.
 */
package com.alvotia.suso56.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.base.AppBaseFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.LocationInfo;
import com.alvotia.suso56.ui.PoiSearchActivity;
import com.alvotia.widget.CalcuDistanceDialog;
import com.alvotia.widget.ClearEditText;

/**
 * 里程计算
 */
public class MileageCalculationFragment extends AppBaseFragment implements View.OnClickListener {

    private TextView startLocationView;
    private TextView finishLocationView;
    private ClearEditText costInput;
    private TextView queryButton;

    private View startLocationLayout;
    private View endLocationLayout;

    /**
     * Picked locations that the query reads; each one is set only by a successful result for its
     * own request code.
     */
    private LocationInfo startLocation;
    private LocationInfo endLocation;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mileage_calculation;
    }

    @Override
    protected void initViews(View view) {
        bindViews(view);
    }

    private void bindViews(View view) {
        startLocationLayout = view.findViewById(R.id.ll_start_location);
        startLocationLayout.setOnClickListener(this);
        endLocationLayout = view.findViewById(R.id.ll_end_location);
        endLocationLayout.setOnClickListener(this);
        startLocationView = (TextView) view.findViewById(R.id.tv_start_location);
        finishLocationView = (TextView) view.findViewById(R.id.tv_finish_location);
        costInput = (ClearEditText) view.findViewById(R.id.et_cost);
        queryButton = (TextView) view.findViewById(R.id.tv_query);
        queryButton.setOnClickListener(this);
        queryButton.setOnTouchListener(pressListener);
    }

    /**
     * The query needs both locations to be picked. They stay null until onActivityResult sets
     * them.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_query) {
            String costText = costInput.getText().toString();
            // An empty field and an unparseable number show the same toast and stop the query.
            if (TextUtils.isEmpty(costText)) {
                AppBaseActivity.showToast("请输入每公里费用");
                return;
            }
            float cost;
            try {
                cost = Float.parseFloat(costInput.getText().toString());
            } catch (NumberFormatException e) {
                AppBaseActivity.showToast("请输入每公里费用");
                return;
            }
            // Checked after the cost, so a missing cost is reported before missing locations.
            if (startLocation == null || endLocation == null) {
                AppBaseActivity.showToast("请选择起点和终点");
                return;
            }
            float distance = calculateDistance();
            CalcuDistanceDialog.CalcuDistanceBuilder builder = new CalcuDistanceDialog.CalcuDistanceBuilder(getActivity());
            builder.setTitle("计算结果");
            builder.setDistance(String.valueOf(distance));
            builder.setStartLocation(startLocation.getAddress());
            builder.setEndLocation(endLocation.getAddress());
            builder.setConfirmButton("知道了", null);
            // Multiplies by the rounded distance, so 2.5 per km over 12.3 km gives 30.75.
            builder.setMoney(String.valueOf(cost * distance));
            builder.create().show();
        } else if (v.getId() == R.id.ll_start_location) {
            Intent intent = new Intent(getActivity(), PoiSearchActivity.class);
            // Request code 10 marks the start location and 11 the end location in
            // onActivityResult.
            startActivityForResult(intent, 10);
        } else if (v.getId() == R.id.ll_end_location) {
            Intent intent = new Intent(getActivity(), PoiSearchActivity.class);
            startActivityForResult(intent, 11);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks or results without data leave the stored location and its label
        // unchanged.
        if (resultCode == Activity.RESULT_OK && data != null) {
            Bundle bundle = data.getExtras();
            // The picker returns its choice as a Serializable LocationInfo under the
            // "location_info" key.
            LocationInfo locationInfo = (LocationInfo) bundle.getSerializable("location_info");
            if (requestCode == 10) {
                startLocation = locationInfo;
                startLocationView.setText(locationInfo.getAddress());
            } else if (requestCode == 11) {
                endLocation = locationInfo;
                finishLocationView.setText(locationInfo.getAddress());
            }
        }
    }

    /**
     * Both locations must be non-null, which onClick checks before calling this.
     */
    private float calculateDistance() {
        float result = AMapUtils.calculateLineDistance(new LatLng(startLocation.getLatitude(), startLocation.getLongitude()), new LatLng(endLocation.getLatitude(), endLocation.getLongitude()));
        // Converts metres to kilometres with one decimal: 12345 m becomes 123.45, which rounds to
        // 123, which becomes 12.3.
        return (float) Math.round(result / 100) / 10;
    }
}

/*
 * Loads the trades published by the user in the user_id extra and sends the device position held
 * by the application object with the request. initViews reads the location first, then the user
 * id, then requests USER_PUBLISH_URL and attaches the item click listener to the list.
 */
package com.alvotia.suso56.ui.fragment;

import android.view.View;
import android.widget.ListView;

import com.alvotia.application.CustomApplication;
import com.alvotia.base.AppBaseFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.LocationInfo;
import com.alvotia.view.TopBar;

import java.util.HashMap;

import app.common.ApiUrls;
import app.net.ApiClient;

public class ShipperPublishFragment extends AppBaseFragment {	
	
	ListView listView;
	private long userId;
	
	private TopBar topBar;

	/**
	 * Taken from CustomApplication once in loadLocation; only its two coordinates are used
	 * afterwards.
	 */
	private LocationInfo location;
	private double longitude;
	private double latitude;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_shipper_pulish;
	}

	@Override
	protected void initViews(View view) {
		// Runs first because loadPublishList sends longitude and latitude, which would otherwise
		// still be 0.
		loadLocation();
		// A missing extra yields 0, which is still sent as the user id.
		userId = getActivity().getIntent().getLongExtra("user_id", 0);
		topBar = (TopBar) view.findViewById(R.id.topBar);
		listView = (ListView) view.findViewById(R.id.lv_shipper_publish);
		loadPublishList();
		listView.setOnItemClickListener(new PublishItemClickListener(this));
	}

	private void loadPublishList() {
		showLoadingRes(R.string.dialog_request_msg);
		HashMap<String, Object> params = new HashMap<>();
		params.put("user_id", userId);
		// map_j carries longitude and map_w latitude, the same pairing the detail screens use when
		// building a LatLonPoint.
		params.put("map_j", longitude);
		params.put("map_w", latitude);
		params.put("publish_type", 1);
		PublishListCallback callback = new PublishListCallback(this);
		ApiClient.request(ApiUrls.USER_PUBLISH_URL, params, callback, new PublishTradeLoadListener(this), new PublishTradeLoadErrorListener(this));
	}

	private void loadLocation() {		
		location = CustomApplication.getInstance().getLocation();
		longitude = location.getLongitude();
		latitude = location.getLatitude();
	}
	
}

/*
 * Shows the driver's profile and vehicle details as one form, filled from the cached user, with no
 * pull-to-refresh list. Tapping the avatar opens the gallery directly. The length, model and year
 * fields open pickers, and each listener object is given this fragment. The add-route link starts
 * the route configuration screen. Routes are requested once when the top bar is set up, and again
 * when the configuration screen returns with request code 6. A picked avatar is compressed,
 * Base64-encoded and uploaded, and the bitmap is also kept in avatarBitmap. submitInfo is not
 * called inside this class.
 */
package com.alvotia.suso56.ui.fragment;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.cache.UserCache;
import app.common.ApiUrls;
import app.common.BitmapPicker;
import app.net.ApiClient;
import app.log.Logger;
import app.image.ImageLoader;
import com.alvotia.base.AppBaseFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.CarModels;
import com.alvotia.suso56.model.User;
import com.alvotia.suso56.ui.ConfigRouteActivity;
import com.alvotia.view.MyListView;
import com.alvotia.view.TopBar;
import com.alvotia.view.roundedImageView.RoundedImageView;
import picker.CarLengthWheelDialog;
import picker.CarModelWheelDialog;

import java.io.ByteArrayOutputStream;
import java.util.Calendar;
import java.util.HashMap;

public class DriverSubmitInfomationFragment extends AppBaseFragment implements View.OnClickListener {

	private static final int requestCode = 5;
	private static final String tempPicUri = "file:///sdcard/temp.jpg";
	private RelativeLayout uploadHeaderLayout;
	String picData;
	/**
	 * Holds the latest result from BitmapPicker; each activity result overwrites it, and it
	 * becomes null when that result yields no bitmap.
	 */
	private Bitmap avatarBitmap;
	RoundedImageView headerImage;
	// 车牌参数
	EditText plateNumInput;
	TextView carLengthView;
	EditText carLoadInput;
	TextView carModelsView;
	TextView factoryYearView;
	MyListView routeList;
	CarModels carModels;
	/**
	 * Assigned at the start of initViews, before setupTopBar issues the route request that reads
	 * its user id.
	 */
	User user;
	View configRouteLayout;
	private TextView commonRouteView;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_driver_submit_infomation;
	}

	@Override
	protected void initViews(View rootView) {
		user = UserCache.loadItems().getUser();
		uploadHeaderLayout = (RelativeLayout) rootView.findViewById(R.id.rl_upload_header);
		// When the cached user has no plate number, the avatar upload row is hidden; its click
		// listener is still attached.
		if (user.getPlate_number() == null) {
			uploadHeaderLayout.setVisibility(View.GONE);
		}
		uploadHeaderLayout.setOnClickListener(this);

		headerImage = (RoundedImageView) rootView.findViewById(R.id.iv_header);
		// 获取头像
		ImageLoader.getInstance().display(user.getHead_pic(), headerImage);
		// 车牌号
		plateNumInput = (EditText) rootView.findViewById(R.id.et_plate_num);
		plateNumInput.setText(user.getPlate_number());

		carLengthView = (TextView) rootView.findViewById(R.id.tv_car_length);
		carLengthView.setText(user.getLength());
		carLengthView.setOnClickListener(this);

		carLoadInput = (EditText) rootView.findViewById(R.id.et_car_load);
		// The stored weight is shown unchanged, including a value of "0".
		carLoadInput.setText(user.getWeight());

		carModelsView = (TextView) rootView.findViewById(R.id.tv_car_models);
		// The user's style is an index into models_style_without_limit and must be within that
		// array's bounds.
		carModelsView.setText(getResources().getStringArray(R.array.models_style_without_limit)[user.getStyle()]);
		carModelsView.setOnClickListener(this);

		factoryYearView = (TextView) rootView.findViewById(R.id.tv_factory_year);
		factoryYearView.setText(user.getYear());
		factoryYearView.setOnClickListener(this);

		routeList = (MyListView) rootView.findViewById(R.id.list);

		configRouteLayout = rootView.findViewById(R.id.ll_config_route);

		commonRouteView = (TextView) rootView.findViewById(R.id.tv_add_rountline);
		commonRouteView.setOnClickListener(this);

		// This runs last, so every field above, and user in particular, is set before setupTopBar
		// sends the route request.
		setupTopBar(rootView);
	}

	private void setupTopBar(View rootView) {
		TopBar topBar = (TopBar) rootView
				.findViewById(R.id.topBar);
		topBar.setTopbarListener(new SubmitInfomationTopBarListener(this));
		// The route request made here is the only one during setup; later reloads come from
		// onActivityResult.
		requestUserInfo();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_upload_header:
			// The gallery opens at once, and the chosen image comes back through onActivityResult.
			BitmapPicker.openGallery(getActivity());
			break;
		case R.id.tv_car_length:
			new CarLengthWheelDialog<>().build(getActivity(),
					getActivity().getResources().getStringArray(R.array.models_length),
					new CarLengthPickListener(this)).show();
			break;
		case R.id.tv_add_rountline:
			Intent intent = new Intent(getActivity(), ConfigRouteActivity.class);
			intent.putExtra("route_type", 1);
			startActivityForResult(intent, 6);
			break;
		case R.id.tv_car_models:
			CarModels[] carModels = buildCarModels(getActivity().getResources()
					.getStringArray(R.array.models_style_without_limit));
			new CarModelWheelDialog<>().build(getActivity(), carModels, new CarModelPickListener(this)).show();
			break;
		case R.id.tv_factory_year:
			Calendar calendar = Calendar.getInstance();
			// The dialog starts on today's date, with a zero-based month as DatePickerDialog
			// expects.
			DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), -1, new DatePickListener(this),
					calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
			datePickerDialog.show();
			break;
		default:
			break;
		}

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every activity result passes through BitmapPicker first; only when no bitmap comes back
		// is request code 6 checked.
		avatarBitmap = BitmapPicker.getResultBitmap(getActivity(), true, requestCode, resultCode,
				data, 120, 120, 1, 1);
		if (avatarBitmap != null) {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			if (avatarBitmap != null) {
				// The image is compressed to JPEG at quality 30 and Base64-encoded with line
				// breaks before being sent as a string.
				avatarBitmap.compress(Bitmap.CompressFormat.JPEG, 30, baos);
				uploadHeadPic(new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT)), avatarBitmap);
			}
		} else if (requestCode == 6) {
			// On return from ConfigRouteActivity the routes are requested again, whatever the
			// resultCode.
			requestUserInfo();
		}
	}

	/**
	 * 请求常发路线 type =1
	 */
	final void requestUserInfo() {
		showLoadingRes(R.string.dialog_request_msg);
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("type", 1);
		// The request asks for type 1 routes for the cached user id; the same route_type 1 is
		// passed to ConfigRouteActivity.
		params.put("user_id", user.getUser_id());
		RoutesCallback listServerCallback = new RoutesCallback(this);
		ApiClient.request(ApiUrls.GOODS_LINE_LIST_URL, params,
				listServerCallback, new RoutesResponseListener(this), new RoutesErrorListener(this));
	}

	/**
	 * 上传头像
	 */
	private void uploadHeadPic(String headString, Bitmap avatarBitmap) {
		showLoadingRes(R.string.dialog_upload_pic);

		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("head_pic_stream", headString);
		params.put("head_pic_type", "jpeg");

		UploadResponseCallback authReqCallback = new UploadResponseCallback(this);
		// The success listener gets the bitmap along with the fragment, so the picked image is
		// available once the upload succeeds.
		ApiClient.request(ApiUrls.UPDATE_HEAD_PIC_URL, params,
				authReqCallback, new HeadPicUploadListener2(this, avatarBitmap),
				new SubmitInfomationErrorListener(this));
	}

	/**
	 * 功能描述：根据字符串生成CarModels里面的对象
	 */
	private CarModels[] buildCarModels(String[] versionNames) {
		CarModels[] carModels = new CarModels[versionNames.length];
		for (int i = 0; i < versionNames.length; i++) {
			CarModels carModel = new CarModels();
			// Ids are 0-based and equal the array index: a three-entry array gives ids 0, 1 and 2.
			carModel.setId(i);
			carModel.setName(versionNames[i]);
			carModels[i] = carModel;
		}
		return carModels;
	}

	/**
	 * 上传司机基本信息
	 */
	final void submitInfo(String plateNumber, String carLength, String weight,
			int style, String year) {
		showLoadingRes(R.string.dialog_request_msg);
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("plate_number", plateNumber);
		params.put("length", carLength);
		// An empty weight leaves the key out altogether, so a blank load field sends no weight
		// value.
		if (!weight.equals("")) {
			params.put("weight", weight);
		}
		params.put("style", style);
		params.put("year", year);
		// The full parameter map is logged before sending, including the plate number.
		Logger.print(params.toString());
		SubmitInfomationUploadCallback authReqCallback = new SubmitInfomationUploadCallback(this);
		ApiClient.request(ApiUrls.UPDATE_INFO_URL, params,
				authReqCallback, new SubmitInfomationSaveListener(this, plateNumber,
						carLength, weight, style, year),
				new SubmitInfomationUpdateErrorListener(this));

	}

}

/*
 * Builds the driver profile form as a pull-to-refresh list. The main header shows the avatar and
 * vehicle fields, filled from the cached user; the list shows the driver's common routes through
 * CommonRouteAdapter; a secondary header holds the add-route link. Taps open dialogs and pickers,
 * and each listener object is given this fragment. submitInfo is not called inside this class, so
 * it is reached from outside it. requestUserInfo reads user, which is set only while the main
 * header is built, so the header must exist before any route request. A picked avatar is
 * compressed to JPEG, Base64-encoded and sent by uploadHeadPic.
 */
package com.alvotia.suso56.ui.fragment;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.cache.UserCache;
import app.common.ApiUrls;
import app.common.BitmapPicker;
import app.net.ApiClient;
import app.image.ImageLoader;
import com.alvotia.base.BasePullToRefreshListFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.CarModels;
import com.alvotia.suso56.model.User;
import com.alvotia.suso56.ui.ConfigRouteActivity;
import com.alvotia.suso56.ui.adapter.CommonRouteAdapter;
import com.alvotia.view.TopBar;
import com.alvotia.view.roundedImageView.RoundedImageView;
import com.alvotia.widget.CustomDialog;
import picker.CarLengthWheelDialog;
import picker.CarModelWheelDialog;

import java.io.ByteArrayOutputStream;
import java.util.Calendar;
import java.util.HashMap;

public class DriverSubmitInfoFragment extends BasePullToRefreshListFragment implements
        View.OnClickListener {

	private static final int requestCode = 5;
	private static final String tempPicUri = "file:///sdcard/temp.jpg";

	private RelativeLayout uploadHeaderLayout;
	RoundedImageView headerImage;

	// 车牌参数
	EditText plateNumInput;
	TextView carLengthView;
	EditText carLoadInput;
	TextView carModelsView;
	TextView factoryYearView;
	CarModels carModels;
	String picData;

	// 常发路线相关的操作
	private TextView commonRouteView;
	private TextView addRouteView;
	/**
	 * Created once and kept, so later calls to createRouteAdapter return the same adapter instance
	 * with a fresh listener.
	 */
	CommonRouteAdapter listAdapter;

	/**
	 * Set in initHeaderViews from UserCache; requestUserInfo reads its user id, so it must be
	 * assigned before the first route request.
	 */
	User user;
	View configRouteLayout;

	@Override
	protected BaseAdapter createAdapter(ViewGroup container) {
		// getContainerId points at R.id.list, and this cast requires that view to be a ListView,
		// otherwise it throws ClassCastException.
		return createRouteAdapter((ListView) container);
	}

	@Override
	protected void onContainerReady(ViewGroup container) {
		onListContainerReady((ListView) container);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_driver_submit_info;
	}

	@Override
	protected int getContainerId() {
		return R.id.list;
	}

	/**
	 * 头布局
	 */
	@Override
	protected View createHeaderView() {
		return inflateHeaderView();
	}

	/**
	 * 构建顶部的View
	 */
	private View inflateHeaderView() {
		View headerView = View.inflate(getActivity(), R.layout.driver_submit_info_header,
				null);
		initHeaderViews(headerView);
		return headerView;
	}

	private void initHeaderViews(View view) {
		// The user is loaded here rather than in initViews, because header creation is where every
		// field below is filled from it.
		user = UserCache.loadItems().getUser();
		uploadHeaderLayout = (RelativeLayout) view.findViewById(R.id.rl_upload_header);
		uploadHeaderLayout.setOnClickListener(this);
		// 获取头像
		headerImage = (RoundedImageView) view.findViewById(R.id.iv_header);
		ImageLoader.getInstance().display(user.getHead_pic(), headerImage);

		// 车牌号
		plateNumInput = (EditText) view.findViewById(R.id.et_plate_num);
		plateNumInput.setText(user.getPlate_number());

		carLengthView = (TextView) view.findViewById(R.id.tv_car_length);
		carLengthView.setText(user.getLength());
		carLengthView.setOnClickListener(this);

		carLoadInput = (EditText) view.findViewById(R.id.et_car_load);
		// A stored weight of "0" shows as an empty field rather than a zero; an empty field later
		// makes submitInfo leave weight out of the request.
		if (!user.getWeight().equals("0")) {
			carLoadInput.setText(user.getWeight());
		} else {
			carLoadInput.setText("");
		}

		carModelsView = (TextView) view.findViewById(R.id.tv_car_models);
		// The style value is used as an index into models_style_without_limit, so it must lie
		// within 0 to length-1 or an ArrayIndexOutOfBoundsException is thrown.
		carModelsView.setText(getResources().getStringArray(R.array.models_style_without_limit)[user.getStyle()]);
		carModelsView.setOnClickListener(this);

		factoryYearView = (TextView) view.findViewById(R.id.tv_factory_year);
		factoryYearView.setText(user.getYear());
		factoryYearView.setOnClickListener(this);

		commonRouteView = (TextView) view.findViewById(R.id.tv_common_rountline);
	}

	protected CommonRouteAdapter createRouteAdapter(ListView container) {
		// The null check keeps one adapter across calls; only the listener below is replaced each
		// time.
		if (listAdapter == null) {
			listAdapter = new CommonRouteAdapter(getActivity());
		}
		listAdapter.setListener(new DriverSubmitAdapterListener(this));
		return listAdapter;
	}

	@Override
	protected void initViews(View rootView) {
		super.initViews(rootView);
		TopBar topBar = (TopBar) rootView
				.findViewById(R.id.topBar);
		topBar.setTopbarListener(new DriverSubmitTopBarListener(this));
		// The first route request is made here, once the base views and top bar are set up.
		requestUserInfo();
	}

	@Override
	protected boolean hideLoadingFooter() {
		// The base result is discarded; each time the loading footer is hidden, the route list is
		// requested again and true is returned.
		super.hideLoadingFooter();
		requestUserInfo();
		return true;
	}

	/**
	 * 脚布局
	 */
	@Override
	protected View createSecondaryHeaderView() {
		// The secondary header is inflated from the footer layout, which holds the add-route link
		// and the route configuration block.
		return createFooterView();
	}

	/**
	 * 构建底部的View
	 */
	private View createFooterView() {
		View footerView = View.inflate(getActivity(), R.layout.driver_submit_info_footer,
				null);
		initFooterViews(footerView);
		return footerView;
	}

	private void initFooterViews(View view) {
		configRouteLayout = view.findViewById(R.id.ll_config_route);
		addRouteView = (TextView) view.findViewById(R.id.tv_add_rountline);
		addRouteView.setOnClickListener(this);
	}

	/**
	 * 请求常发路线 type =1
	 */
	final void requestUserInfo() {
		showLoadingRes(R.string.dialog_request_msg);
		HashMap<String, Object> params = new HashMap<String, Object>();
		// type 1 asks for common routes for this user; ConfigRouteActivity is also started with
		// route_type 1 in onClick.
		params.put("type", 1);
		params.put("user_id", user.getUser_id());
		// The callback and the response and error listeners each receive this fragment, so they
		// can report back to it.
		DriverSubmitRouteCallback listServerCallback = new DriverSubmitRouteCallback(this);
		ApiClient.request(ApiUrls.GOODS_LINE_LIST_URL, params, listServerCallback,
				new DriverSubmitRouteListListener(this), new DriverSubmitRouteErrorListener(this));
	}

	/**
	 * 上传头像
	 */
	private void uploadHeadPic(String headString, Bitmap avatarBitmap) {
		showLoadingRes(R.string.dialog_upload_pic);

		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("head_pic_stream", headString);
		// The image is sent inline as a Base64 string with a fixed type of jpeg, matching the JPEG
		// compression done in onActivityResult.
		params.put("head_pic_type", "jpeg");

		DriverSubmitUploadCallback authReqCallback = new DriverSubmitUploadCallback(this);
		// The bitmap is passed to the success listener together with the fragment, so the listener
		// has the picked image once the upload succeeds.
		ApiClient.request(ApiUrls.UPDATE_HEAD_PIC_URL, params, authReqCallback,
				new DriverSubmitHeadPicListener(this, avatarBitmap),
				new SubmitInfoErrorListener(this));
	}

	/**
	 * 上传司机基本信息
	 */
	final void submitInfo(String plateNumber, String carLength, String weight, int style, String year) {
		showLoadingRes(R.string.dialog_request_msg);
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("plate_number", plateNumber);
		params.put("length", carLength);
		// weight is sent only when it is non-empty. For example, a blank load field sends no
		// weight key, while "12" sends weight=12. A null weight would throw here.
		if (!weight.equals("")) {
			params.put("weight", weight);
		}
		params.put("style", style);
		params.put("year", year);

		SubmitInfoUploadCallback authReqCallback = new SubmitInfoUploadCallback(this);
		// The success listener receives every submitted value, so it has the same data that was
		// sent to the server.
		ApiClient.request(ApiUrls.UPDATE_INFO_URL, params, authReqCallback,
				new DriverSubmitUploadListener(this, plateNumber, carLength, weight, style,
						year), new DriverSubmitUploadErrorListener(this));

	}

	/**
	 * ListView初始化的回调
	 */
	@Override
	protected void onListContainerReady(ListView listView) {
		super.onListContainerReady(listView);
		// Route row taps go to a listener that holds this fragment.
		listView.setOnItemClickListener(new DriverSubmitRouteItemClickListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_upload_header:
			// 弹出对话框
			CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(getActivity());
			builder.setTitle("温馨提示");
			builder.setMessage("请务必上传本人真实头像！");
			builder.setPositiveButton("确定", new DriverSubmitPhotoPickListener(this));
			builder.create().show();

			break;
		case R.id.tv_car_length:
			// Car length choices come from the models_length array, and the picked value is
			// delivered to DriverSubmitPlateListener.
			new CarLengthWheelDialog<>().build(getActivity(),
					getActivity().getResources().getStringArray(R.array.models_length),
					new DriverSubmitPlateListener(this)).show();
			break;
		case R.id.tv_car_models:
			// The model choices are built from models_style with ids starting at 1 (see
			// buildCarModels).
			CarModels[] carModels = buildCarModels(getActivity().getResources()
					.getStringArray(R.array.models_style));
			new CarModelWheelDialog<>().build(getActivity(), carModels, new DriverSubmitCarModelListener(this)).show();
			break;
		case R.id.tv_factory_year:
			Calendar calendar = Calendar.getInstance();
			// The date dialog opens on today's date; Calendar.MONTH is zero-based, which is what
			// DatePickerDialog expects.
			new DatePickerDialog(getActivity(), DatePickerDialog.THEME_HOLO_LIGHT,
					new DriverSubmitDateListener(this), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
					calendar.get(Calendar.DATE)).show();
			break;
		case R.id.tv_add_rountline:
			Intent intent = new Intent(getActivity(), ConfigRouteActivity.class);
			intent.putExtra("route_type", 1);
			// Request code 6 is the value onActivityResult checks to reload routes when this
			// screen returns.
			startActivityForResult(intent, 6);
			break;
		default:
			break;
		}

	}

	/**
	 * 功能描述：根据字符串生成CarModels里面的对象
	 */
	private CarModels[] buildCarModels(String[] versionNames) {
		CarModels[] carModels = new CarModels[versionNames.length];
		for (int i = 0; i < versionNames.length; i++) {
			CarModels carModel = new CarModels();
			// Ids are 1-based: for a two-entry array, the models at indices 0 and 1 get ids 1 and
			// 2.
			carModel.setId(i + 1);
			carModel.setName(versionNames[i]);
			carModels[i] = carModel;
		}
		return carModels;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result is first offered to BitmapPicker with the fixed size arguments shown; only
		// a null bitmap lets request code 6 be treated as a return from route setup.
		Bitmap avatarRet = BitmapPicker.getResultBitmap(getActivity(), true, requestCode, resultCode, data,
				120, 120, 1, 1);
		if (avatarRet != null) {
			// 用于暂存Bitmap转码的过程
			ByteArrayOutputStream baos = new ByteArrayOutputStream();

			if (avatarRet != null) {
				// 转码后上传图片
				avatarRet.compress(Bitmap.CompressFormat.JPEG, 30, baos);
				uploadHeadPic(new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT)), avatarRet);
			}
		} else if (requestCode == 6) {
			// The route list is reloaded on return from ConfigRouteActivity whatever the
			// resultCode is, so cancelled edits also trigger a request.
			requestUserInfo();
		}
	}
}

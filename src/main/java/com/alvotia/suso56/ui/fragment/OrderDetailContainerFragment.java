/*
 * Hosts an order's detail as two swipeable tabs. initViews reads the current user, the order id
 * and the creator flag from the activity intent, then requests the order detail while a loading
 * dialog shows. orderDetail must be filled before setupTabs runs, because setupTabs reads phones
 * from it and passes it to both pages. setupTabs picks a state page from the user's role, the
 * numeric order state and who created the order, then pairs that page with an OrderDetailFragment
 * in a pager whose tab strip is styled afterwards. Activity results are forwarded to the chosen
 * state page.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import com.alvotia.base.AppBaseFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.OrderDetail;
import com.alvotia.suso56.model.User;
import com.alvotia.suso56.ui.adapter.MyFragmentPagerAdapter;
import com.alvotia.view.PagerSlidingTabStrip;
import com.alvotia.view.TopBar;
import com.alvotia.view.UnScrollViewPager;
import com.alvotia.widget.BottomPhoneDialog;

import app.cache.UserCache;
import app.common.ApiUrls;
import app.net.RequestHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderDetailContainerFragment extends AppBaseFragment{

	private TopBar topBar;
	private UnScrollViewPager viewPager;
	private PagerSlidingTabStrip tabs;
	private DisplayMetrics displayMetrics;
	private MyFragmentPagerAdapter pagerAdapter;
	private Fragment currentFragment;
	
	private long orderId;
	/**
	 * Read from the intent with default 0. isByShipper treats 0 as the creator and isByDriver
	 * treats 1, so a missing extra counts as shipper-created and any other value matches neither.
	 */
	private int orderCreator;
	
	/**
	 * These three fields are package-private, so other classes in this package can read and assign
	 * them directly.
	 */
	OrderDetail orderDetail;
	User user;
	/**
	 * Holds the counterpart's mobile, set in setupTabs: the shipper's when the user is a driver,
	 * the driver's when the user is a shipper.
	 */
	String[] contactPhones;
	
	@Override
	protected int getLayoutId() {
		return R.layout.fragment_order_detail_container;
	}

	@Override
	protected void initViews(View v) {
		user = (User) UserCache.loadItems().getCurrentItem();
		
		topBar = (TopBar) v.findViewById(R.id.topBar);
		topBar.setTopbarListener(new TopBarActionListener(this));
		
		viewPager = (UnScrollViewPager) v.findViewById(R.id.viewPager);
		tabs = (PagerSlidingTabStrip) v.findViewById(R.id.tabs);
		
		orderId = getActivity().getIntent().getLongExtra("order_id", 0);
		orderCreator = getActivity().getIntent().getIntExtra("order_creator", 0);
		loadOrderDetail(orderId);
	}

	/**
	 * Builds a bottom dialog; the first action's listener gets the given phone numbers and the
	 * dialog, and the second gets only the dialog. Both listeners also receive this fragment.
	 */
	void showContactDialog(String[] phones) {
		BottomPhoneDialog dialog = new BottomPhoneDialog(getActivity());
		dialog.setFirstPhoneListener(new CallDialogClickListener(this, dialog,phones));
		dialog.setSecondPhoneListener(new ChatDialogClickListener(this,dialog));
		dialog.show();
	}
	
	final void setupTabs(int orderState){
		
		final String[] stringArray = getResources().getStringArray(R.array.order_detail_title);
		
		List<Fragment> fragments = new ArrayList<Fragment>();
		Bundle args = new Bundle();
		
		if(user.isDriver()){
			
			contactPhones = new String[]{orderDetail.getShipper_mobile()};
			
			// 按订单状态选择状态页
			switch (orderState) {
			// State 0 closes the host without a result, and currentFragment stays null, so the
			// null check below returns before any tab is built.
			case 0:
				finishWithoutResult();
				break;
			case 1:
				currentFragment = new DriverDaiquerenFragment();
				break;
			case 2:
				
				// If orderCreator is neither 0 nor 1, no page is chosen for states 2 to 6 and the
				// method later returns without building tabs.
				if(isByDriver() ){
					currentFragment = new DriverDaizhifuByDriverFragment();
				}else if(isByShipper() ){
					currentFragment = new DriverDaizhifuByShipperFragment();
				}
				break;
				
			case 3:
				if(isByDriver()){
					currentFragment = new DriverTihuozhongByDriverFragment();
				}else if(isByShipper()){
					currentFragment = new DriverTihuozhongByShipperFragment();
				}
				break;
			case 4:
				if(isByDriver()){
					currentFragment = new DriverChengyunzhongByDriverFragment();
				}else if(isByShipper()){
					currentFragment = new DriverChengyunzhongByShipperFragment();
				}
				break;
			case 5:
				if(isByDriver()){
					currentFragment = new DriverDaishouhuoFragment();
				}else if(isByShipper()){
					currentFragment = new DriverDaishouhuoFragmentByShipper();
				}
				break;
			case 6:
				if(isByDriver()){
					currentFragment = new DriverYiqianshouByDriverFragment();
				}else if(isByShipper()){
					currentFragment = new DriverYiqianshouByShipperFragment();
				}
				break;
			case 7:
				currentFragment = new DriverCancelOrderStateFragment();
				break;
			case 8:
				currentFragment = new DriverUnChooseStateFragment();
				break;
			case 9:
				currentFragment = new DriverChooseTimeoutStateFragment();
				break;
			case 10:
				currentFragment = new DriverPayEarnestTimeoutFragment();
				break;
			case 11:
				currentFragment = new DriverPickUpGoodsTimeoutFragment();
				break;
			case 12:
				currentFragment = new DriverPayFreightTimeoutFragment();
				break;
			case 13:
				currentFragment = new DriverDeliverTimeoutFragment();
				break;
				
			}
		}else if(user.isShipper()){
			
			contactPhones = new String[]{orderDetail.getDriver_mobile()};
			
			// 按订单状态选择状态页
			switch (orderState) {
			case 0:
				finishWithoutResult();
				break;
			case 1:
				currentFragment = new ShipperDaiquerenFragment();
				break;
			case 2:
				// In this branch isByDriver selects the ByShipper-named page and isByShipper the
				// ByDriver-named one, for each of states 2 to 6.
				if(isByDriver()){
					currentFragment = new ShipperDaizhifuByShipperFragment();
				}else if(isByShipper()){
					currentFragment = new ShipperDaizhifuByDriverFragment();
				}
				break;
			case 3:
				if(isByDriver()){
					currentFragment = new ShipperTihuozhongByShipperFragment();
				}else if(isByShipper()){
					currentFragment = new ShipperTihuozhongByDriverFragment();
				}
				break;
			case 4:
				if(isByDriver()){
					currentFragment = new ShipperChengyunzhongByShipperFragment();
				}else if(isByShipper()){
					currentFragment = new ShipperChengyunzhongByDriverFragment();
				}
				break;
			case 5:
				if(isByDriver()){
					currentFragment = new ShipperDaishouhuoByShipperFragment();
				}else if(isByShipper()){
					currentFragment = new ShipperDaishouhuoByDriverFragment();
				}
				break;
			case 6:
				if(isByDriver()){
					currentFragment = new ShipperYiqianshouByShipperFragment();
				}else if(isByShipper()){
					currentFragment = new ShipperYiqianshouByDriverFragment();
				}
				break;
			case 7:
				// States 7 to 13 use the same pages as the driver branch.
				currentFragment = new DriverCancelOrderStateFragment();
				break;
			case 8:
				currentFragment = new DriverUnChooseStateFragment();
				break;
			case 9:
				currentFragment = new DriverChooseTimeoutStateFragment();
				break;
			case 10:
				currentFragment = new DriverPayEarnestTimeoutFragment();
				break;
			case 11:
				currentFragment = new DriverPickUpGoodsTimeoutFragment();
				break;
			case 12:
				currentFragment = new DriverPayFreightTimeoutFragment();
				break;
			case 13:
				currentFragment = new DriverDeliverTimeoutFragment();
				break;
			}
		}

		// On a first call this is null when the state is 0 or unlisted (for example 14), when the
		// creator flag is unrecognised, or when the user is neither driver nor shipper; the pager
		// is then left without an adapter.
		if (currentFragment == null) {
			return;
		}

		// One Bundle carries the order detail to both pages, so they read the same OrderDetail.
		args.putSerializable("order_detail", orderDetail);
		currentFragment.setArguments(args);
		fragments.add(currentFragment);

		// Order matters: the state page is index 0 and the detail page index 1, matched by
		// position to the titles from order_detail_title.
		OrderDetailFragment orderDetailFragment = new OrderDetailFragment();
		orderDetailFragment.setArguments(args);
		fragments.add(orderDetailFragment);

		disablePermanentMenuKey();
		// Must be set before styleTabStrip runs, since it converts the dp and sp sizes with these
		// metrics.
		displayMetrics = getResources().getDisplayMetrics();

		pagerAdapter = new MyFragmentPagerAdapter(getFragmentManager(),
				fragments, stringArray);

		viewPager.setCurrentItem(0);
		viewPager.setAdapter(pagerAdapter);
		tabs.setViewPager(viewPager);

		styleTabStrip();
	}

	/**
	 * Sizes scale with the display. At density 2.0 the 1 dp underline is 2 px and the 2 dp
	 * indicator is 4 px; the text is 16 sp times scaledDensity, for example 48 px at 3.0.
	 */
	private void styleTabStrip() {

		tabs.setShouldExpand(true);
		tabs.setDividerColor(Color.TRANSPARENT);
		 tabs.setUnderlineHeight((int) TypedValue.applyDimension(
		 TypedValue.COMPLEX_UNIT_DIP, 1, displayMetrics)); // 底部下划线
		 tabs.setIndicatorHeight((int) TypedValue.applyDimension(
		 TypedValue.COMPLEX_UNIT_DIP, 2, displayMetrics)); // 滑动的横线
		tabs.setTextSize((int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_SP, 16, displayMetrics));
		tabs.setIndicatorColor(Color.parseColor("#ffee6716"));
		tabs.setSelectedTextColor(Color.parseColor("#ffee6716"));
		tabs.setBackgroundColor(Color.WHITE);
	}

	/**
	 * Uses reflection to set ViewConfiguration's private sHasPermanentMenuKey flag to false, so
	 * the platform reports no hardware menu key. If the field is absent or not accessible, the
	 * exception is only printed and tab setup carries on.
	 */
	private void disablePermanentMenuKey() {

		try {
			ViewConfiguration config = ViewConfiguration.get(getActivity());

			Field menuKeyField = ViewConfiguration.class
					.getDeclaredField("sHasPermanentMenuKey");
			menuKeyField.setAccessible(true);
			menuKeyField.setBoolean(config, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sends only the id. The response type and both listeners get this fragment so they can report
	 * back to it.
	 */
	private void loadOrderDetail(long orderNumber) {
		showLoadingRes(R.string.dialog_request_msg);

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("id", orderNumber);

		OrderDetailResponseType responseType = new OrderDetailResponseType(this);
		RequestHelper.request(ApiUrls.ORDER_DETAIL_URL, params, responseType,
				new OrderDetailListener(this), new OrderDetailErrorListener(
						this));
	}

	private boolean isByDriver() {
		return orderCreator == 1;
	}

	private boolean isByShipper() {
		return orderCreator == 0;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Passes every result delivered to this container on to the state page chosen in
		// setupTabs.
		currentFragment.onActivityResult(requestCode, resultCode, data);
	}

	
}

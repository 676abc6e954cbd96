/*
 * Shows orders in tabs, one page per entry of the order_title array. Each page is a
 * DriverMyOrderFragment or ShipperMyOrderFragment, chosen by the session user's role, with the
 * matching order_status entry as its "order_status" argument. The pages sit in a
 * MyFragmentPagerAdapter on the child fragment manager, shown by an UnScrollViewPager and a
 * PagerSlidingTabStrip. onActivityResult passes every result on to each child page.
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
import com.alvotia.suso56.model.User;
import com.alvotia.suso56.ui.adapter.MyFragmentPagerAdapter;
import com.alvotia.view.PagerSlidingTabStrip;
import com.alvotia.view.UnScrollViewPager;
import app.session.SessionManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class MyOrderContainerFragment extends AppBaseFragment {
    private PagerSlidingTabStrip tabs;
    private MyFragmentPagerAdapter pagerAdapter;
    private DisplayMetrics displayMetrics;
    private UnScrollViewPager viewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_order_container;
    }

    @Override
    protected void initViews(View view) {
        viewPager = (UnScrollViewPager) view.findViewById(R.id.viewPager);
        tabs = (PagerSlidingTabStrip) view.findViewById(R.id.tabs);
        setupPages();
    }

    private void setupPages() {
        User user = SessionManager.getInstance().getUser();
        // 初始化导航标题
        String[] mTitle = getResources().getStringArray(R.array.order_title);
        // order_status needs at least as many entries as order_title, or orderStds[i] throws
        // ArrayIndexOutOfBoundsException.
        String[] orderStds = getResources().getStringArray(R.array.order_status);
        Fragment fragment_base = null;
        List<Fragment> fragments = new ArrayList<Fragment>();

        for (int i = 0; i < mTitle.length; i++) {
            Bundle bundle = new Bundle();
            bundle.putString("order_status", orderStds[i]);
            // The role is checked for every tab. A null user, or one who is neither driver nor
            // shipper, returns at once, leaving the pager without an adapter and the tabs unbound.
            if (user != null && user.isDriver()) {
                fragment_base = new DriverMyOrderFragment();
            } else if (user != null && user.isShipper()) {
                fragment_base = new ShipperMyOrderFragment();
            } else {
                return;
            }
            fragment_base.setArguments(bundle);
            fragments.add(fragment_base);
        }
        // Runs only after every page has been built.
        disablePermanentMenuKey();
        displayMetrics = this.getResources().getDisplayMetrics();
        pagerAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(),
                fragments, mTitle);
        viewPager.setCurrentItem(0);
        viewPager.setAdapter(pagerAdapter);
        tabs.setViewPager(viewPager);
        styleTabs();
    }

    /**
     * 调整顶部导航栏
     */
    private void styleTabs() {
        tabs.setShouldExpand(true);
        tabs.setDividerColor(Color.TRANSPARENT);
        // dp becomes pixels, then the cast truncates: 1 dp at density 1.5 gives 1.5, which becomes
        // 1 px, and 2 dp at density 3 gives 6 px.
        tabs.setUnderlineHeight((int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 1f, displayMetrics));
        tabs.setIndicatorHeight((int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 2f, displayMetrics));
        // The text size is converted from sp: 16 sp at a scaled density of 2 gives 32 px.
        tabs.setTextSize((int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 16f, displayMetrics));
        // The same colour is used for the indicator and the selected tab text.
        tabs.setIndicatorColor(Color.parseColor("#ffee6716"));
        tabs.setSelectedTextColor(Color.parseColor("#ffee6716"));
        tabs.setBackgroundColor(Color.WHITE);
    }

    /**
     * 通过反射让系统认为设备没有实体菜单键
     */
    private void disablePermanentMenuKey() {
        try {
            ViewConfiguration mViewConfiguration = ViewConfiguration
                    .get(getActivity());

            // Sets the private static sHasPermanentMenuKey to false. Any failure, such as the
            // field missing on a platform version, is caught and printed, and the flag stays as it
            // was.
            Field sHasPermanentMenuKey = ViewConfiguration.class
                    .getDeclaredField("sHasPermanentMenuKey");
            sHasPermanentMenuKey.setAccessible(true);
            sHasPermanentMenuKey.setBoolean(mViewConfiguration, false);

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // getFragments can contain null slots, hence the check before forwarding.
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        for (int i = 0; i < fragments.size(); i++) {
            if (fragments.get(i) != null) {
                fragments.get(i).onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}

/*
 * Builds the app's main screen as a three-tab host (distribution, order, profile) and asks the
 * server about new versions when the view is created. initViews runs applyLocale, then
 * setupTabHost to create the TabHost and the three tab indicator views, then addTabs to register
 * tabs that use those indicators, then the version request. Each tab gets empty placeholder
 * content, and the real child fragments live in R.id.realtabcontent. The show*Tab methods add a
 * fragment there or attach an existing one, using the shared public fragmentTransaction field.
 * That field must already hold an open transaction before any of them is called.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.alvotia.base.AppBaseFragment;
import com.alvotia.suso56.R;
import app.common.ApiUrls;
import app.common.EmptyTabContentFactory;
import app.net.ApiClient;
import app.session.SessionManager;

import java.util.HashMap;
import java.util.List;

public class MainFragment extends AppBaseFragment {

    public FragmentTransaction fragmentTransaction;

    /**
     * Stays null until setupTabHost runs, so addTabs and getTabHost only work after it.
     */
    private TabHost tabHost;
    private TabWidget tabWidget;
    private RelativeLayout distributionIndicator;
    private RelativeLayout orderIndicator;
    private RelativeLayout profileIndicator;

    int selectedTab = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    protected void initViews(View view) {
        applyLocale();
        setupTabHost(view);
        addTabs();
        requestPlatformData();
    }

    /**
     * Field initializers run at construction, before initViews, so this listener already exists
     * when setupTabHost registers it.
     */
    TabHost.OnTabChangeListener tabChangeListener = new MainTabChangeListener(this);

    /**
     * Adds a new DistributionFragment tagged "distribution" when the cached field is null, or
     * attaches the existing one otherwise; it only queues the step on fragmentTransaction and
     * never commits it.
     */
    final void showDistributionTab() {
        if (distributionFragment == null)
            fragmentTransaction.add(R.id.realtabcontent, new DistributionFragment(), "distribution");
        else
            fragmentTransaction.attach(distributionFragment);
    }

    /**
     * Same add-or-attach pattern for the order tab, under the tag "order".
     */
    final void showOrderTab() {
        if (orderFragment == null)
            fragmentTransaction.add(R.id.realtabcontent, new MyOrderContainerFragment(), "order");
        else
            fragmentTransaction.attach(orderFragment);
    }

    /**
     * Same add-or-attach pattern for the profile tab, under the tag "profile".
     */
    final void showProfileTab() {
        if (profileFragment == null)
            fragmentTransaction.add(R.id.realtabcontent, new ProfileFragment(), "profile");
        else
            fragmentTransaction.attach(profileFragment);
    }

    /**
     * Cached child fragments that the show*Tab methods test to choose between add and attach.
     */
    DistributionFragment distributionFragment;
    MyOrderContainerFragment orderFragment;
    ProfileFragment profileFragment;

    /**
     * Needs the indicator views built by setupTabHost; calling it first would pass null indicators
     * to setIndicator.
     */
    public void addTabs() {
        TabHost.TabSpec spec;

        // The spec tags "distribution", "order" and "profile" match the fragment tags used in the
        // show*Tab methods.
        spec = tabHost.newTabSpec("distribution");
        spec.setIndicator(distributionIndicator);
        // Each tab shows empty content from the factory, because the visible fragment is placed in
        // R.id.realtabcontent instead.
        spec.setContent(new EmptyTabContentFactory(getActivity()));
        tabHost.addTab(spec);


        spec = tabHost.newTabSpec("order");
        spec.setIndicator(orderIndicator);
        spec.setContent(new EmptyTabContentFactory(getActivity()));
        tabHost.addTab(spec);

        spec = tabHost.newTabSpec("profile");
        spec.setIndicator(profileIndicator);
        spec.setContent(new EmptyTabContentFactory(getActivity()));
        tabHost.addTab(spec);
    }

    public void setupTabHost(View view) {

        tabHost = (TabHost) view.findViewById(android.R.id.tabhost);
        // A TabHost found by id, rather than owned by a TabActivity, must have setup() called
        // before any addTab.
        tabHost.setup();
        tabHost.setOnTabChangedListener(tabChangeListener);

        tabWidget = (TabWidget) view.findViewById(android.R.id.tabs);
        // Gets the TabWidget from the host's first LinearLayout child so it can act as the parent
        // when inflating the indicators.
        LinearLayout childAt = (LinearLayout) tabHost.getChildAt(0);
        TabWidget tabs = (TabWidget) childAt.getChildAt(1);

        // Inflating with attachToRoot false takes layout params from the tab strip without adding
        // the view; addTab places it later.
        distributionIndicator = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.tab_indicator_new, tabs, false);
        TextView distributionTv = (TextView) distributionIndicator.getChildAt(0);
        // Picks the icon and label by user role, with driver checked first; a user who is neither
        // keeps the layout's defaults.
        if (SessionManager.getInstance().getUser().isDriver()) {
            distributionTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.selector_navigation_distribution_owner, 0, 0);
            distributionTv.setText(R.string.nav_driver_distribution_text);
        } else if (SessionManager.getInstance().getUser().isShipper()) {
            distributionTv.setText(R.string.nav_shipper_distribution_text);
            distributionTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.selector_navigation_distribution_driver, 0, 0);
        }

        orderIndicator = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.tab_indicator_new, tabs, false);
        TextView orderTv = (TextView) orderIndicator.getChildAt(0);
        orderTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.selector_navigation_order, 0, 0);
        orderTv.setText(R.string.nav_order_text);

        profileIndicator = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.tab_indicator_new, tabs, false);
        TextView profileTv = (TextView) profileIndicator.getChildAt(0);
        profileTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.selector_navigation_profile, 0, 0);
        profileTv.setText(R.string.nav_profile_text);
    }

    private void requestPlatformData() {
        HashMap<String, Object> kv = new HashMap<>();
        kv.put("platform", "android");
        // Sends platform=android to the new-version URL, and the three listener objects hold this
        // fragment so they can call back into it.
        ApiClient.request(ApiUrls.GET_NEW_VERSION_URL, kv, new VersionCallback(this), new VersionResponseListener(this), new MainErrorListener(this));
    }

    public TabHost getTabHost() {
        return tabHost;
    }

    public void setTabHost(TabHost tabHost) {
        this.tabHost = tabHost;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Child fragments do not receive results for requests started through the parent, so each
        // non-null child gets them here; the list may contain null slots.
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        for (int x = 0; x < fragments.size(); ++x) {
            if (fragments.get(x) != null) {
                fragments.get(x).onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}

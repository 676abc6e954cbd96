/*
 * Switches the main screen's tabs inside one fragment transaction. It looks the three tab
 * fragments up again by tag, detaches every one that exists, and lets the chosen tab's show method
 * add or attach its fragment. It then commits. selectedTab records the choice as 0, 1 or 2.
 */
package com.alvotia.suso56.ui.fragment;

import android.support.v4.app.FragmentManager;
import android.widget.TabHost;

/**
 * Shows the chosen tab's fragment in realtabcontent. The tab fragments live in the child fragment
 * manager under their tab tags; the ones not chosen are detached, so each keeps its state.
 */
class MainTabChangeListener implements TabHost.OnTabChangeListener {
    final MainFragment fragment;

    MainTabChangeListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabChanged(String tabId) {
        FragmentManager manager = fragment.getChildFragmentManager();
        // Looked up again on every change because the manager may have recreated them. A tab never
        // shown yet gives null and is skipped below.
        fragment.distributionFragment = (DistributionFragment) manager.findFragmentByTag("distribution");
        fragment.orderFragment = (MyOrderContainerFragment) manager.findFragmentByTag("order");
        fragment.profileFragment = (ProfileFragment) manager.findFragmentByTag("profile");
        // Stored on the fragment so the show methods queue their work on this same transaction
        // before the commit below.
        fragment.fragmentTransaction = manager.beginTransaction();
        if (fragment.distributionFragment != null) {
            fragment.fragmentTransaction.detach(fragment.distributionFragment);
        }
        if (fragment.orderFragment != null) {
            fragment.fragmentTransaction.detach(fragment.orderFragment);
        }
        if (fragment.profileFragment != null) {
            fragment.fragmentTransaction.detach(fragment.profileFragment);
        }
        if ("distribution".equals(tabId)) {
            fragment.selectedTab = 0;
            // Runs between the detaches and the commit. For example, going from order to
            // distribution detaches order and then shows distribution in one commit.
            fragment.showDistributionTab();
        } else if ("order".equals(tabId)) {
            fragment.selectedTab = 1;
            fragment.showOrderTab();
        } else if ("profile".equals(tabId)) {
            fragment.selectedTab = 2;
            fragment.showProfileTab();
        }
        // An unknown tab id still commits the detaches, leaving no tab fragment attached and
        // selectedTab unchanged.
        fragment.fragmentTransaction.commit();
    }
}

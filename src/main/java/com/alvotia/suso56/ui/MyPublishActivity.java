/*
 * Chooses the publish-list fragment from the user cache: DriverMyPublishFragment when the current
 * user isDriver, otherwise ShipperMyPublishFragment.
 */
package com.alvotia.suso56.ui;

import android.support.v4.app.Fragment;

import com.alvotia.base.AppBaseFragmentActivity;
import com.alvotia.suso56.ui.fragment.DriverMyPublishFragment;
import com.alvotia.suso56.ui.fragment.ShipperMyPublishFragment;

import app.cache.UserCache;

/**
 * 我的发布
 *
 */
public class MyPublishActivity extends AppBaseFragmentActivity {

    @Override
    protected Fragment createFragment() {
        // The role is read once, when the fragment is created, and needs a current user in
        // UserCache.
        return UserCache.loadItems().getCurrentUser().isDriver() ? new DriverMyPublishFragment() :
                new ShipperMyPublishFragment();
    }
}

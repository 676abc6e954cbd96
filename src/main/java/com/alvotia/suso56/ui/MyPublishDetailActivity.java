/*
 * Chooses the publish-detail fragment from the user cache: DriverMyPublishDetailFragment for a
 * driver, otherwise ShipperMyPublishDetailFragment.
 */
package com.alvotia.suso56.ui;

import android.support.v4.app.Fragment;

import com.alvotia.base.AppBaseFragmentActivity;
import com.alvotia.suso56.ui.fragment.DriverMyPublishDetailFragment;
import com.alvotia.suso56.ui.fragment.ShipperMyPublishDetailFragment;

import app.cache.UserCache;

public class MyPublishDetailActivity extends AppBaseFragmentActivity {
    @Override
    protected Fragment createFragment() {
        // The role is read once, when the fragment is created, and needs a current user in
        // UserCache.
        return UserCache.loadItems().getCurrentUser().isDriver() ? new DriverMyPublishDetailFragment() :
                new ShipperMyPublishDetailFragment();
    }
}

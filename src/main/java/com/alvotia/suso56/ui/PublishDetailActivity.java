/*
 * Chooses the publish-detail page from the cached user: when isDriver() is true it returns
 * ShipperPublishDetailFragment, otherwise DriverPublishDetailFragment.
 */
package com.alvotia.suso56.ui;

import android.support.v4.app.Fragment;

import app.cache.UserCache;

import com.alvotia.base.AppBaseFragmentActivity;
import com.alvotia.suso56.model.User;
import com.alvotia.suso56.ui.fragment.DriverPublishDetailFragment;
import com.alvotia.suso56.ui.fragment.ShipperPublishDetailFragment;

public class PublishDetailActivity extends AppBaseFragmentActivity{
    @Override
    protected Fragment createFragment() {
        // The user is read from UserCache each time a fragment is created.
        User user = (User) UserCache.loadItems().getItem();
        if (user.isDriver()) {
            return new ShipperPublishDetailFragment();
        } else {
            return new DriverPublishDetailFragment();
        }
    }
}

/*
 * Chooses a layout from the cached user's role and the "beginner_guider_item" intent extra.
 * Drivers and shippers get a guide page when the extra is 0 or absent, and an identity page for
 * any other value.
 */
package com.alvotia.suso56.ui.fragment;

import android.view.View;

import app.cache.UserCache;
import com.alvotia.base.AppBaseFragment;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.User;

public class BeginnerGuideFragment extends AppBaseFragment {

    private int guideItem;
    private User user;
    @Override
    protected int getLayoutId() {
        guideItem = getActivity().getIntent().getIntExtra("beginner_guider_item", 0);
        user = UserCache.loadItems().getUser();
        // The driver check comes first, so a user who is both driver and shipper gets the driver
        // layouts.
        if (user.isDriver()) {
            return guideItem == 0 ? R.layout.fragment_driver_beginner_guide : R.layout.fragment_driver_beginner_identity;
        } else if (user.isShipper()) {
            return guideItem == 0 ? R.layout.fragment_shipper_beginner_guide : R.layout.fragment_shipper_beginner_identity;
        } else {
            // A user who is neither driver nor shipper always sees the shipper guide, whatever the
            // extra holds.
            return R.layout.fragment_shipper_beginner_guide;
        }
    }

    @Override
    protected void initViews(View view) {

    }
}

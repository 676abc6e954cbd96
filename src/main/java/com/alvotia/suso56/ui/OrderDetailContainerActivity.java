/*
 * Hosts OrderDetailContainerFragment and keeps a reference to the instance it creates, so that
 * results delivered to the activity can be passed on to it.
 */
package com.alvotia.suso56.ui;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.alvotia.base.AppBaseFragmentActivity;
import com.alvotia.suso56.ui.fragment.OrderDetailContainerFragment;

public class OrderDetailContainerActivity extends AppBaseFragmentActivity {

    /**
     * Set only inside createFragment and null before that, which is why onActivityResult checks it
     * first.
     */
    OrderDetailContainerFragment fragment;

    @Override
    protected Fragment createFragment() {
        fragment = new OrderDetailContainerFragment();
        return fragment;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (fragment != null) {
            fragment.onActivityResult(requestCode,resultCode,data);
        }
    }
}

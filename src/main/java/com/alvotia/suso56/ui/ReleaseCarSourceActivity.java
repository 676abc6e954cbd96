/*
 * Returns a new ReleaseCarSourceFragment from createFragment, leaving the car-source release page
 * entirely to that fragment.
 */
package com.alvotia.suso56.ui;

import android.support.v4.app.Fragment;

import com.alvotia.base.AppBaseFragmentActivity;
import com.alvotia.suso56.ui.fragment.ReleaseCarSourceFragment;

public class ReleaseCarSourceActivity extends AppBaseFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return new ReleaseCarSourceFragment();
    }
}

/*
 * Hosts NewMobileFragment: createFragment hands the AppBaseFragmentActivity base a new instance on
 * every call.
 */
package com.alvotia.suso56.ui;

import android.support.v4.app.Fragment;

import com.alvotia.base.AppBaseFragmentActivity;
import com.alvotia.suso56.ui.fragment.NewMobileFragment;

public class NewMobileActivity extends AppBaseFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return new NewMobileFragment();
    }
}

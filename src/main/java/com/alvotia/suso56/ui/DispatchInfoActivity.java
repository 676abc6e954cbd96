/*
 * Hosts a DispatchInfoFragment and forwards every activity result to it after the base handling.
 */
package com.alvotia.suso56.ui;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.alvotia.base.AppBaseFragmentActivity;
import com.alvotia.suso56.ui.fragment.DispatchInfoFragment;

public class DispatchInfoActivity extends AppBaseFragmentActivity {

    DispatchInfoFragment fragment;

    @Override
    protected Fragment createFragment() {
        fragment = new DispatchInfoFragment();
        return fragment;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Relies on createFragment having run, since that is the only place this field is
        // assigned.
        fragment.onActivityResult(requestCode, resultCode, data);
    }
}

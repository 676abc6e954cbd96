/*
 * Hosts a CheckUploadFragment in the base fragment activity and forwards every activity result to
 * it after the base handling.
 */
package com.alvotia.suso56.ui;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.alvotia.base.AppBaseFragmentActivity;
import com.alvotia.suso56.ui.fragment.CheckUploadFragment;

public class CheckUploadActivity extends AppBaseFragmentActivity {

    CheckUploadFragment fragment;

    @Override
    protected Fragment createFragment() {
        fragment = new CheckUploadFragment();
        return fragment;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The field is assigned only in createFragment, so this check skips forwarding if that has
        // not run.
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

}

/*
 * Hosts GoodsPolicyFragment and passes activity results on to it, so the fragment sees results for
 * requests started from this activity.
 */
package com.alvotia.suso56.ui;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.alvotia.base.AppBaseFragmentActivity;
import com.alvotia.suso56.ui.fragment.GoodsPolicyFragment;

public class GoodsPolicyActivity extends AppBaseFragmentActivity {
    /**
     * Set in createFragment; it keeps the instance that onActivityResult forwards to.
     */
    GoodsPolicyFragment goodsPolicyFragment;

    @Override
    protected Fragment createFragment() {
        goodsPolicyFragment = new GoodsPolicyFragment();
        return goodsPolicyFragment;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding is skipped while createFragment has not yet set the field.
        if (goodsPolicyFragment != null) {
            goodsPolicyFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}

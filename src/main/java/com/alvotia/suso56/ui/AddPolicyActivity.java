/*
 * Hosts an AddPolicyFragment and keeps the instance so activity results delivered here reach that
 * fragment as well.
 */
package com.alvotia.suso56.ui;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.alvotia.base.AppBaseFragmentActivity;
import com.alvotia.suso56.ui.fragment.AddPolicyFragment;

public class AddPolicyActivity extends AppBaseFragmentActivity {

    /**
     * Set in createFragment; null until then.
     */
    AddPolicyFragment addPolicyFragment;

    @Override
    protected Fragment createFragment() {
        addPolicyFragment = new AddPolicyFragment();
        return addPolicyFragment;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The guard skips forwarding when a result arrives before createFragment has run.
        if (addPolicyFragment != null) {
            addPolicyFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

}

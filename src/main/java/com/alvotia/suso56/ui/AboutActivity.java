/*
 * Returns a new AboutFragment from createFragment, the hook the base activity uses to get its
 * hosted fragment.
 */
package com.alvotia.suso56.ui;

import android.support.v4.app.Fragment;

import com.alvotia.base.AppBaseFragmentActivity;
import com.alvotia.suso56.ui.fragment.AboutFragment;

public class AboutActivity extends AppBaseFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return new AboutFragment();
    }
}

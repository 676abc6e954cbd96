/*
 * Returns a new QrLocationFragment from createFragment, leaving the QR location page entirely to
 * that fragment.
 */
package com.alvotia.suso56.ui;

import android.support.v4.app.Fragment;

import com.alvotia.base.AppBaseFragmentActivity;
import com.alvotia.suso56.ui.fragment.QrLocationFragment;

public class QrLocationActivity extends AppBaseFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return new QrLocationFragment();
    }
}

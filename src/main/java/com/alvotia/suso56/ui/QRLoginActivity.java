/*
 * Returns a new QRLoginFragment from createFragment, leaving the QR login page entirely to that
 * fragment.
 */
package com.alvotia.suso56.ui;

import android.support.v4.app.Fragment;

import com.alvotia.base.AppBaseFragmentActivity;
import com.alvotia.suso56.ui.fragment.QRLoginFragment;

public class QRLoginActivity extends AppBaseFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return new QRLoginFragment();
    }
}

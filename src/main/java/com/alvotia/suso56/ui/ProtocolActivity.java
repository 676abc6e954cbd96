/*
 * Returns a new ProtocolFragment from createFragment, leaving the protocol page entirely to that
 * fragment.
 */
package com.alvotia.suso56.ui;

import android.support.v4.app.Fragment;

import com.alvotia.base.AppBaseFragmentActivity;
import com.alvotia.suso56.ui.fragment.ProtocolFragment;

/**
 * 平台协议
 */
public class ProtocolActivity extends AppBaseFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return new ProtocolFragment();
    }
}

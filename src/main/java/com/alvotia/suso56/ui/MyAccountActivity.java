/*
 * Hosts MyAccountFragment and passes it both activity results and every key press, keeping its own
 * default key handling.
 */
package com.alvotia.suso56.ui;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import com.alvotia.base.AppBaseFragmentActivity;
import com.alvotia.suso56.ui.fragment.MyAccountFragment;

public class MyAccountActivity extends AppBaseFragmentActivity {
    MyAccountFragment myAccountFragment;

    @Override
    protected Fragment createFragment() {
        myAccountFragment = new MyAccountFragment();
        return myAccountFragment;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (myAccountFragment != null) {
            myAccountFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The fragment sees each key first, but its handling never changes the result; super still
        // decides what is returned.
        myAccountFragment.handleKeyEvent(keyCode, event);
        return super.onKeyDown(keyCode, event);
    }
}

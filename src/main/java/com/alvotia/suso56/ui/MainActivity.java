/*
 * Hosts MainFragment, needs back pressed twice within EXIT_INTERVAL to exit, and forwards activity
 * results to the fragment.
 */
package com.alvotia.suso56.ui;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import com.alvotia.base.AppBaseActivity;
import com.alvotia.base.AppBaseFragmentActivity;
import com.alvotia.suso56.R;
import com.alvotia.suso56.ui.fragment.MainFragment;

import app.common.ActivityStack;

public class MainActivity extends AppBaseFragmentActivity {

    private static final long EXIT_INTERVAL = 2000;
    private long lastBackPressTime = 0;
    private MainFragment mainFragment;

    @Override
    protected Fragment createFragment() {
        // Reuses the cached fragment, so repeated calls return the same instance that
        // onActivityResult forwards to.
        if (mainFragment == null) {
            mainFragment = new MainFragment();
        }
        return mainFragment;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        long backPressTime = System.currentTimeMillis();
        // Example: with lastBackPressTime 0, back at 10000 ms gives a gap of 10000 ≥ 2000, so it
        // shows the toast, stores 10000 and consumes the key. Back at 11500 gives 1500 < 2000, so
        // the else branch finishes all activities. Any other key only reaches super.
        if (keyCode == KeyEvent.KEYCODE_BACK && backPressTime - lastBackPressTime >= EXIT_INTERVAL) {
            AppBaseActivity.showToast("再按一次退出" + getString(R.string.app_name));
            lastBackPressTime = backPressTime;
            result = true;
        } else {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                ActivityStack.getInstance().finishAll();
            }
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mainFragment != null) {
            mainFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}

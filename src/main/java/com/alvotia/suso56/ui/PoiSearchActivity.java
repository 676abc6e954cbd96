/*
 * Hosts PoiSearchFragment and relays every onActivityResult call to the instance that
 * createFragment built most recently.
 */
package com.alvotia.suso56.ui;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.alvotia.base.AppBaseFragmentActivity;
import com.alvotia.suso56.ui.fragment.PoiSearchFragment;

public class PoiSearchActivity extends AppBaseFragmentActivity {

    /**
     * Replaced on each createFragment call; onActivityResult forwards to whichever instance was
     * built last.
     */
    PoiSearchFragment fragment;

    @Override
    protected Fragment createFragment() {
        fragment = new PoiSearchFragment();
        return fragment;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        fragment.onActivityResult(requestCode,resultCode,data);
    }
}

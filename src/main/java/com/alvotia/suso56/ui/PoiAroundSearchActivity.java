/*
 * Returns a new PoiAroundSearchFragment from createFragment; the nearby-search behaviour lives
 * entirely in that fragment, not here.
 */
package com.alvotia.suso56.ui;

import android.support.v4.app.Fragment;

import com.alvotia.base.AppBaseFragmentActivity;
import com.alvotia.suso56.ui.fragment.PoiAroundSearchFragment;

/**
 * 搜索周围功能的activity
 */
public class PoiAroundSearchActivity extends AppBaseFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return new PoiAroundSearchFragment();
    }
}

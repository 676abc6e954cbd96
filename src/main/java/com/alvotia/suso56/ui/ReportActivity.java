/*
 * Returns a new ReportFragment from createFragment, leaving the report page entirely to that
 * fragment.
 */
package com.alvotia.suso56.ui;

import android.support.v4.app.Fragment;

import com.alvotia.base.AppBaseFragmentActivity;
import com.alvotia.suso56.ui.fragment.ReportFragment;

/**
 * 举报
 */
public class ReportActivity extends AppBaseFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return new ReportFragment();
    }
}

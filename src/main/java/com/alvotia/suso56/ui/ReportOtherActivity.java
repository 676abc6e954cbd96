/*
 * Returns a new ReportOtherFragment from createFragment, leaving this report page entirely to that
 * fragment.
 */
package com.alvotia.suso56.ui;

import android.support.v4.app.Fragment;

import com.alvotia.base.AppBaseFragmentActivity;
import com.alvotia.suso56.ui.fragment.ReportOtherFragment;

/**
 * 举报 其它
 */
public class ReportOtherActivity extends AppBaseFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return new ReportOtherFragment();
    }
}

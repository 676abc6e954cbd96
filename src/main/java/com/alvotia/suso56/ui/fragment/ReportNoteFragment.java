/*
 * Supplies the fragment_report_note layout to the base fragment; initViews leaves the inflated
 * views without listeners or data.
 */
package com.alvotia.suso56.ui.fragment;

import android.view.View;

import com.alvotia.base.AppBaseFragment;
import com.alvotia.suso56.R;

public class ReportNoteFragment extends AppBaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_report_note;
    }

    @Override
    protected void initViews(View rootView) {
    }
}

/*
 * Returns a new ReportNoteFragment from createFragment, leaving the report note page entirely to
 * that fragment.
 */
package com.alvotia.suso56.ui;

import android.support.v4.app.Fragment;

import com.alvotia.base.AppBaseFragmentActivity;
import com.alvotia.suso56.ui.fragment.ReportNoteFragment;

public class ReportNoteActivity extends AppBaseFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return new ReportNoteFragment();
    }
}

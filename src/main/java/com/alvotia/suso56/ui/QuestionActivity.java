/*
 * Returns a new QuestionFragment from createFragment, leaving the question page entirely to that
 * fragment.
 */
package com.alvotia.suso56.ui;

import android.support.v4.app.Fragment;

import com.alvotia.base.AppBaseFragmentActivity;
import com.alvotia.suso56.ui.fragment.QuestionFragment;

public class QuestionActivity extends AppBaseFragmentActivity{
    @Override
    protected Fragment createFragment() {
        return new QuestionFragment();
    }
}

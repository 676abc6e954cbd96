/*
 * Returns a new QuestionDetailFragment from createFragment, leaving the question detail page to
 * that fragment.
 */
package com.alvotia.suso56.ui;

import android.support.v4.app.Fragment;

import com.alvotia.base.AppBaseFragmentActivity;
import com.alvotia.suso56.ui.fragment.QuestionDetailFragment;

public class QuestionDetailActivity extends AppBaseFragmentActivity{
    @Override
    protected Fragment createFragment() {
        return new QuestionDetailFragment();
    }
}

/*
 * Returns a new SearchQuestionFragment from createFragment, leaving the question search page
 * entirely to that fragment.
 */
package com.alvotia.suso56.ui;

import android.support.v4.app.Fragment;

import com.alvotia.base.AppBaseFragmentActivity;
import com.alvotia.suso56.ui.fragment.SearchQuestionFragment;

public class SearchQuestionActivity extends AppBaseFragmentActivity{
    @Override
    protected Fragment createFragment() {
        return new SearchQuestionFragment();
    }
}

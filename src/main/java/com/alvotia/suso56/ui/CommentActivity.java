/*
 * Screen that shows a single CommentFragment, created fresh whenever the base class asks for one.
 */
package com.alvotia.suso56.ui;

import android.support.v4.app.Fragment;

import com.alvotia.base.AppBaseFragmentActivity;
import com.alvotia.suso56.ui.fragment.CommentFragment;

public class CommentActivity extends AppBaseFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return new CommentFragment();
    }
}

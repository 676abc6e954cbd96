/*
 * Declares layout id 0 and sets up no views; both base hooks are empty.
 */
package com.alvotia.suso56.ui.fragment;

import android.view.View;

import com.alvotia.base.AppBaseFragment;

public class InputCardInfoFragment extends AppBaseFragment {


    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initViews(View root) {
    }
}

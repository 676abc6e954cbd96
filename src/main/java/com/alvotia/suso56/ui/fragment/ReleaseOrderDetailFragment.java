/*
 * OrderDetailFragment variant with its own layout whose bindAgreement override is empty, so no
 * agreement is bound.
 */
package com.alvotia.suso56.ui.fragment;

import android.view.View;

import com.alvotia.suso56.R;

public class ReleaseOrderDetailFragment extends OrderDetailFragment {


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_release_order_detail;
    }

    @Override
    protected void bindAgreement(View rootView) {
    }

}

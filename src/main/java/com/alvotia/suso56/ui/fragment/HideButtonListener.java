/*
 * Hides the collect-cars notice container when the bound view is clicked, using GONE so that it no
 * longer takes up layout space.
 */
package com.alvotia.suso56.ui.fragment;

import android.view.View;

class HideButtonListener implements View.OnClickListener {

    final CollectCarsFragment fragment;

    HideButtonListener(CollectCarsFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        fragment.noticeContainer.setVisibility(View.GONE);
    }

}

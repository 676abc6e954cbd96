/*
 * Handles a pick in the single-choice list: it collapses the tab view, stores the chosen car
 * style's id in styleId and reloads cars with loadCars(true).
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.view.expandtableview.ViewSingle;

class AreaSelectListener implements ViewSingle.SingleSelectListener {

    final CollectCarsFragment fragment;

    AreaSelectListener(CollectCarsFragment f) {
        fragment = f;
    }

    @Override
    public void onItemSelected(int position) {
        fragment.tabView.collapse();
        // The position indexes carStyles directly, so the rows shown must be in the same order as
        // carStyles.
        fragment.styleId = fragment.carStyles.get(position).getId();
        fragment.loadCars(true);
    }
}

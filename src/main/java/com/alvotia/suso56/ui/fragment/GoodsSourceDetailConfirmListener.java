/*
 * Confirm-button handler for the grab-order dialog: it dismisses the dialog it received at
 * construction, then asks the fragment to grab the order for the current goods id.
 */
package com.alvotia.suso56.ui.fragment;

import com.alvotia.widget.NormalDialog;

class GoodsSourceDetailConfirmListener implements NormalDialog.NormalButtonListener {

    final GoodsSourceDetailFragment fragment;
    final NormalDialog dialog;


    GoodsSourceDetailConfirmListener(GoodsSourceDetailFragment fragment, NormalDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick2(NormalDialog dialog2) {

        this.dialog.dismiss();

        fragment.grabOrder(fragment.goods.getId());

    }
}

/*
 * Dialog button handler for the goods-source detail screen; it dismisses the clicked dialog, and
 * the stored fragment is not used.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.DialogInterface;

class GoodsSourceDetailDismissListener implements DialogInterface.OnClickListener {

    final GoodsSourceDetailFragment fragment;


    GoodsSourceDetailDismissListener(GoodsSourceDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        dialog.dismiss();

    }
}

/*
 * Dialog confirm handler for the publish detail screen: it dismisses the clicked dialog, then asks
 * the fragment to add an order for the current goods id.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.DialogInterface;

class GoodsSourceDetailPublishConfirmListener implements DialogInterface.OnClickListener {

    final GoodsSourceDetailPublishFragment fragment;


    GoodsSourceDetailPublishConfirmListener(GoodsSourceDetailPublishFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        dialog.dismiss();

        fragment.addOrder(fragment.goods.getId());

    }
}

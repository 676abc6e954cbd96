/*
 * Dialog button handler whose only action is dismissing the clicked dialog; it keeps a reference
 * to an EditGoodsSourceFragment.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.DialogInterface;

class DismissClickListener2 implements DialogInterface.OnClickListener {
    final EditGoodsSourceFragment fragment;

    DismissClickListener2(EditGoodsSourceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

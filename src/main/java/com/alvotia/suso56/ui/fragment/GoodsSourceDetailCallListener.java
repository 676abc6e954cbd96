/*
 * Dialer action of the sender contact dialog: it carries the number fixed when the dialog was
 * built.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * "呼叫" button of the contact dialog: dials the sender's full number.
 */
class GoodsSourceDetailCallListener implements DialogInterface.OnClickListener {

    final GoodsSourceDetailFragment fragment;
    final String mobile;


    GoodsSourceDetailCallListener(GoodsSourceDetailFragment fragment, String mobile) {
        this.fragment = fragment;
        // Number placed after "tel:" as given, with no formatting.
        this.mobile = mobile;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        dialog.dismiss();
        // ACTION_CALL dials directly and needs the CALL_PHONE permission.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mobile));
        // Started from the fragment, so the call screen opens on top of the fragment's activity.
        fragment.startActivity(intent);

    }
}

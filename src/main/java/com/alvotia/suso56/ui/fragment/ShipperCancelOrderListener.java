/*
 * Dialog button handler that dismisses the dialog, then has the fragment request the detail of its
 * current order by id. fragment.order must therefore be set before the click.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.DialogInterface;

class ShipperCancelOrderListener implements DialogInterface.OnClickListener {
    final ShipperChengyunzhongByDriverFragment fragment;

    ShipperCancelOrderListener(ShipperChengyunzhongByDriverFragment _fragment) {
        fragment = _fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        fragment.requestOrderDetail(fragment.order.getId());
    }
}

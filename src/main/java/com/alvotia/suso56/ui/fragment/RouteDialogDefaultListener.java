/*
 * Dismisses the dialog and calls updateRoute. Before that, a zero start or finish area id is
 * filled from the region id of the route's current goods start or goods end.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.DialogInterface;

class RouteDialogDefaultListener implements DialogInterface.OnClickListener {

    final ConfigRouteFragment fragment;

    RouteDialogDefaultListener(ConfigRouteFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Each id is filled on its own, so a start of 0 with a finish of 52 sends the route's
        // start region and 52.
        if (fragment.startAreaId == 0L)
            fragment.startAreaId = fragment.route.getGoods_start().getArea().getRegion_id();
        if (fragment.finishAreaId == 0L)
            fragment.finishAreaId = fragment.route.getGoods_end().getArea().getRegion_id();
        fragment.updateRoute(fragment.startAreaId, fragment.finishAreaId);
    }
}

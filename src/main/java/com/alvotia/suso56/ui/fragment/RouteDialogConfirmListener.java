/*
 * Closes the route dialog and saves a new route with the fragment's startAreaId and finishAreaId,
 * read at the moment of the click.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.DialogInterface;

class RouteDialogConfirmListener implements DialogInterface.OnClickListener {

    final ConfigRouteFragment fragment;

    RouteDialogConfirmListener(ConfigRouteFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        fragment.saveNewRoute(fragment.startAreaId, fragment.finishAreaId);
    }

}

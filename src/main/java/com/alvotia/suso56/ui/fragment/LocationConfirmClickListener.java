/*
 * Confirms a location dialog in ProfileFragment. It closes the dialog and splits the stored
 * comma-separated text. It then passes the pieces, together with the application's current
 * LocationInfo, to submitShipment.
 */
package com.alvotia.suso56.ui.fragment;

import android.view.View;

import com.alvotia.application.CustomApplication;
import com.alvotia.suso56.model.LocationInfo;
import com.alvotia.widget.NormalDialog;

class LocationConfirmClickListener implements View.OnClickListener {
                final ProfileFragment fragment;
                final NormalDialog dialog;
                final String locationText;

                LocationConfirmClickListener(ProfileFragment fragment, NormalDialog dialog, String locationText) {
                    this.fragment = fragment;
                    this.dialog = dialog;
                    this.locationText = locationText;
                }

                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    // String.split drops trailing empty pieces, so "a,b," yields two elements, not
                    // three. A null locationText would throw here.
                    String[] message = locationText.split(",");
                    LocationInfo locationInfo = CustomApplication.getInstance().getLocation();
                    fragment.submitShipment(message, locationInfo);
                }
            }

/*
 * Opens ConfigRouteActivity for the route under a tapped list row, passing that row's item as the
 * route extra with route_type set to 1.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alvotia.suso56.model.Route;
import com.alvotia.suso56.ui.ConfigRouteActivity;

class DriverSubmitRouteItemClickListener
    implements AdapterView.OnItemClickListener
{
    final DriverSubmitInfoFragment fragment;

    DriverSubmitRouteItemClickListener(DriverSubmitInfoFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        Intent intent = new Intent(fragment.getActivity(), ConfigRouteActivity.class);
        intent.putExtra("route", (Route)parent.getItemAtPosition(position));
        intent.putExtra("route_type", 1);
        // The activity is started for a result with request code 6, so its reply arrives in the
        // fragment's onActivityResult.
        fragment.startActivityForResult(intent, 6);
    }
}

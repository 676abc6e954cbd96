/*
 * Starts navigation from PoiAroundSearchFragment's current location to the point of interest the
 * user taps in the result list. Both points go to NavigationActivity as NaviLatLng extras.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.ui.NavigationActivity;

class PoiAroundItemClickListener implements AdapterView.OnItemClickListener {
            final PoiAroundSearchFragment fragment;

            PoiAroundItemClickListener(PoiAroundSearchFragment fragment) {
                this.fragment = fragment;
            }

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A location of exactly 0.0, 0.0 counts as unset, just like null. A point at
                // latitude 0.0 and longitude 116.4 still passes, because both values must be zero
                // to be rejected.
                if (fragment.location == null || (fragment.location.getLatitude() == 0.0 && fragment.location.getLongitude() == 0.0)) {
                    AppBaseActivity.showToast("当前位置信息为空");
                } else {
                    // The list adapter must hold PoiItem objects for this cast to succeed.
                    PoiItem poiItem = (PoiItem) parent.getItemAtPosition(position);
                    LatLonPoint endPoint = poiItem.getLatLonPoint();
                    Intent mapIntent = new Intent(fragment.getActivity(), NavigationActivity.class);
                    mapIntent.putExtra("start_latlng", new NaviLatLng(fragment.location.getLatitude(), fragment.location.getLongitude()));
                    mapIntent.putExtra("end_latlng", new NaviLatLng(endPoint.getLatitude(), endPoint.getLongitude()));
                    fragment.startActivity(mapIntent);
                }
            }
        }

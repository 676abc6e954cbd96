/*
 * Returns the point of interest tapped in PoiSearchFragment to the calling screen. It builds a
 * LocationInfo from the item's city, coordinates and a joined address. It then finishes the
 * fragment with an Intent holding the snippet, the LatLonPoint and that LocationInfo.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.amap.api.services.core.PoiItem;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.model.LocationInfo;

class PoiSearchItemClickListener implements AdapterView.OnItemClickListener {
            final PoiSearchFragment fragment;
            PoiSearchItemClickListener(PoiSearchFragment fragment) {
                this.fragment = fragment;
            }

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                PoiItem poiItem = (PoiItem) parent.getItemAtPosition(position);
                // A null item only shows a toast, and the fragment stays open.
                if (poiItem == null) {
                    AppBaseActivity.showToast("地址为空");
                } else {
                    // The parts are joined with no separator, so city A, district B, snippet C and
                    // title D give "ABCD". A null part is appended as the text null.
                    String address = poiItem.getCityName() + poiItem.getAdName() + poiItem.getSnippet() + poiItem.getTitle();
                    // The poi_title extra takes the snippet, not the title.
                    intent.putExtra("poi_title", poiItem.getSnippet());
                    intent.putExtra("poi_latlng", poiItem.getLatLonPoint());
                    LocationInfo locationInfo = new LocationInfo();
                    locationInfo.setCity(poiItem.getCityName());
                    locationInfo.setLatitude(poiItem.getLatLonPoint().getLatitude());
                    locationInfo.setLongitude(poiItem.getLatLonPoint().getLongitude());
                    locationInfo.setAddress(address);
                    intent.putExtra("location_info", locationInfo);
                    fragment.finishWithResult(intent);
                }
            }
        }

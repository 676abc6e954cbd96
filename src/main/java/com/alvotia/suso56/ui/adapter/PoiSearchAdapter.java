/*
 * Shows AMap PoiItem search results, each row with the item's title and snippet. When a current
 * location was given, the row also shows the straight-line distance from that location.
 * currentLocation is set only by the constructor; with the one-argument constructor it stays null
 * and the distance view is hidden.
 */
package com.alvotia.suso56.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.PoiItem;
import com.alvotia.base.BaseListAdapter;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.LocationInfo;

public class PoiSearchAdapter extends BaseListAdapter<PoiItem> {
    private LocationInfo currentLocation;

    public PoiSearchAdapter(Context context) {
        super(context);
    }

    public PoiSearchAdapter(Context context, LocationInfo currentLocation) {
        super(context);
        this.currentLocation = currentLocation;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PoiViewHolder holder = null;
        // Rows are recycled through a PoiViewHolder kept in the view tag, and are inflated again
        // when the view or its tag is missing.
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.poi_search_item, null);
            holder = new PoiViewHolder();
            holder.initViews(convertView);
            convertView.setTag(holder);
        } else {
            holder = (PoiViewHolder) convertView.getTag();
        }
        holder.bind(position);
        return convertView;
    }

    private class PoiViewHolder {

        private TextView titleView;
        private TextView addressView;
        private TextView distanceView;

        public void initViews(View convertView) {
            // Each view is looked up once per inflated row.
            titleView = (TextView) convertView.findViewById(R.id.tv_poi_title);
            addressView = (TextView) convertView.findViewById(R.id.tv_poi_address);
            distanceView = (TextView) convertView.findViewById(R.id.tv_distance);
        }

        public void bind(int position) {
            // Visibility is set on every bind so reused rows follow the same rule. The text is
            // still formatted, as 0.0, when there is no location.
            distanceView.setVisibility(currentLocation == null ? View.GONE : View.VISIBLE);
            distanceView.setText(String.format(getContext().getString(R.string.distance), calculateDistance(position)));
            titleView.setText(getItem(position).getTitle());
            addressView.setText(getItem(position).getSnippet());
        }

        // Distance in kilometres, rounded to one decimal place
        private float calculateDistance(int position) {
            if (currentLocation != null) {
                // calculateLineDistance returns metres. For example, 12345 m divided by 100 gives
                // 123.45, which rounds to 123, and divided by 10 gives 12.3 km.
                return Math.round(AMapUtils.calculateLineDistance(new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()), new LatLng(getItem(position).getLatLonPoint().getLatitude(), getItem(position).getLatLonPoint().getLongitude())) / 100.0f) / 10.0f;
            }
            else return 0.0f;
        }
    }
}

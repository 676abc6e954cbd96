/*
 * A read-only route list that reuses the common route row layout and shows start and end names.
 * Unlike RouteListAdapter, it attaches no click handling. Rows are recycled through a holder kept
 * in the view tag, and bind reads the route at the given position from the list passed to the
 * constructor.
 */
package com.alvotia.suso56.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvotia.suso56.R;
import com.alvotia.suso56.model.Route;

import java.util.List;

public class SimpleRouteAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    /**
     * Holds the caller's list reference, so getCount and bind reflect later changes to that list
     * once the view is refreshed.
     */
    private List<Route> routes;

    public SimpleRouteAdapter(Context context, List<Route> routes) {
        this.routes = routes;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public int getCount() {
        return routes.size();
    }

    @Override
    public Object getItem(int position) {
        return routes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Index-based id, so ids follow the current list order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        SimpleRouteViewHolder holder;
        // A tagged row is reused; otherwise the shared row layout is inflated and a fresh holder
        // is attached.
        if (convertView != null && convertView.getTag() != null) {
            holder = (SimpleRouteViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.common_route_item, null);
            holder = new SimpleRouteViewHolder();
            holder.bindViews(convertView);
            convertView.setTag(holder);
        }
        holder.bind(position);
        return convertView;
    }

    private class SimpleRouteViewHolder {

        private TextView startLocation;
        private ImageView line;
        private TextView endLocation;
        private ImageView deleteView;
        private long routeId;
        private int position;

        public void bindViews(View itemView) {
            startLocation = (TextView) itemView.findViewById(R.id.tv_start_location);
            line = (ImageView) itemView.findViewById(R.id.iv_line);
            endLocation = (TextView) itemView.findViewById(R.id.tv_end_location);
            deleteView = (ImageView) itemView.findViewById(R.id.iv_delete_route);
        }

        public void bind(int position) {
            routeId = routes.get(position).getId();
            this.position = position;
            // Shows the city name when the city id is nonzero, otherwise the province name; the
            // end point uses the same rule.
            if (routes.get(position).getGoods_start().getCity().getRegion_id() != 0) {
                startLocation.setText(routes.get(position).getGoods_start().getCity().getRegion_name());
            } else if (routes.get(position).getGoods_start().getCity().getRegion_id() == 0) {
                startLocation.setText(routes.get(position).getGoods_start().getProvince().getRegion_name());
            }

            if (routes.get(position).getGoods_end().getCity().getRegion_id() != 0L) {
                endLocation.setText(routes.get(position).getGoods_end().getCity().getRegion_name());
            } else if (routes.get(position).getGoods_end().getCity().getRegion_id() == 0) {
                endLocation.setText(routes.get(position).getGoods_end().getProvince().getRegion_name());
            }

        }
    }
}

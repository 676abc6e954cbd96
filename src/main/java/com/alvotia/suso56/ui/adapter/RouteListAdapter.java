/*
 * Lists routes from a caller-supplied list, showing start and end names with a delete icon on each
 * row. Deletion flows from the icon through a confirm dialog (RouteDeleteConfirmListener) to
 * requestDelete, which sends the id to the server. RouteDeleteSuccessListener then removes the
 * route from the shared list and notifies OnRouteDeletedListener. The adapter holds the caller's
 * list reference, so changes made on either side appear after notifyDataSetChanged.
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
import com.alvotia.widget.CustomDialog;

import app.common.ApiUrls;
import app.net.ApiClient;

import java.util.HashMap;
import java.util.List;

public class RouteListAdapter extends BaseAdapter {

    /**
     * Package-visible so the delete listeners can read from it and remove from it.
     */
    List<Route> routes;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Optional; it stays null unless setListener is called, and the success path checks for null.
     */
    OnRouteDeletedListener listener;

    public void setListener(OnRouteDeletedListener listener) {
        this.listener = listener;
    }

    public interface OnRouteDeletedListener {
        void onRouteDeleted();
    }

    public RouteListAdapter(Context context, List<Route> routes) {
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
        // The id is just the index, so it changes whenever an earlier route is removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        CommonRouteViewHolder holder;
        // A tagged row is reused; otherwise the layout is inflated once and a new holder is
        // attached as the tag.
        if (convertView != null && convertView.getTag() != null) {
            holder = (CommonRouteViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.common_route_item, null);
            holder = new CommonRouteViewHolder();
            holder.bindViews(convertView);
            convertView.setTag(holder);
        }
        // Rebinding on every call keeps the holder's position in step with the row it is drawing.
        holder.bind(position);
        return convertView;

    }


    class CommonRouteViewHolder implements View.OnClickListener {

        // Outer adapter, reached by the delete callbacks
        final RouteListAdapter adapter = RouteListAdapter.this;

        private TextView startLocation;
        private ImageView line;
        private TextView endLocation;
        private ImageView deleteView;
        private long routeId;
        /**
         * Reset on every bind; RouteDeleteConfirmListener reads it to pick the route.
         */
        int position;

        private CommonRouteViewHolder() {}

        public void bindViews(View itemView) {
            startLocation = (TextView) itemView.findViewById(R.id.tv_start_location);
            line = (ImageView) itemView.findViewById(R.id.iv_line);
            endLocation = (TextView) itemView.findViewById(R.id.tv_end_location);
            deleteView = (ImageView) itemView.findViewById(R.id.iv_delete_route);
            deleteView.setOnClickListener(this);
        }

        public void bind(int position) {
            routeId = routes.get(position).getId();
            this.position = position;
            // Shows the city name when the city id is nonzero, otherwise the province name; the
            // end point below follows the same rule.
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

        final void requestDelete(int position, long id) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("id", id);
            RouteDeleteCallback callback = new RouteDeleteCallback(this);
            // Only the id is sent to the server; the position is used to capture the route that is
            // removed on success.
            ApiClient.request(ApiUrls.DEL_GOODS_LINE_URL, map, callback, new RouteDeleteSuccessListener(this, position), new RouteDeleteErrorListener(this));
        }

        @Override
        public void onClick(View view) {
            // Only the delete icon is given this listener, and it opens a confirmation dialog; the
            // request itself is sent from the dialog's confirm button.
            if (view.getId() == R.id.iv_delete_route) {
                CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(context);
                builder.setTitle("提示");
                builder.setMessage("确定删除该路线么？");
                builder.setPositiveButton("确定", new RouteDeleteConfirmListener(this));
                builder.setNegativeButton("取消", null);
                builder.create().show();
            }
        }
    }

}

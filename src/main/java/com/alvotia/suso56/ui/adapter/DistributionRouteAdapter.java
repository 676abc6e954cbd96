/*
 * Shows saved routes with start and end names and a match-count badge. Tapping a row opens a goods
 * or car search for that route, depending on the current user's role; tapping delete asks for
 * confirmation first. Deletion runs as a chain: onClick shows a dialog with
 * DeleteRouteDialogListener, which calls requestDelete, which sends the id with
 * DeleteSuccessListener and DeleteErrorListener attached. On success the route leaves the list and
 * the DistributionRouteListener is told. The holder's position field, reset on every bind, is what
 * ties a recycled row to the route it currently shows.
 */
package com.alvotia.suso56.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvotia.base.BaseListAdapter;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.Route;
import com.alvotia.suso56.model.User;
import com.alvotia.suso56.ui.CarSourceActivity;
import com.alvotia.suso56.ui.GoodsSourceActivity;
import com.alvotia.widget.CircleView;
import com.alvotia.widget.CustomDialog;

import app.cache.UserCache;
import app.common.ApiUrls;
import app.net.ApiClient;

import java.util.HashMap;

public class DistributionRouteAdapter extends BaseListAdapter<Route> {

    /**
     * Package-visible so DeleteSuccessListener can notify it; it may stay null, and the success
     * path checks for that.
     */
    DistributionRouteListener listener;

    public void setListener(DistributionRouteListener listener) {
        this.listener = listener;
    }

    /**
     * Called only after a route has been removed following a successful server reply.
     */
    public interface DistributionRouteListener {
        void onRouteDeleted();
    }

    public DistributionRouteAdapter(Context context) {
        super(context);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DistributionRouteViewHolder holder;
        // A recycled row is reused only if it carries a holder tag. Otherwise a new row is
        // inflated, its views are wired once, and the holder is stored as the tag.
        if (convertView != null && convertView.getTag() != null) {
            holder = (DistributionRouteViewHolder)convertView.getTag();
        } else {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.distribution_route_item, null);
            holder = new DistributionRouteViewHolder();
            holder.bindViews(convertView);
            convertView.setTag(holder);
        }
        // bind runs on every call, for new and recycled rows alike, so the holder's position
        // always matches the row being drawn.
        holder.bind(position);
        return convertView;
    }

    /**
     * There is one holder per row view. It is the click listener for both the row body and the
     * delete button, and it sends the delete request.
     */
    class DistributionRouteViewHolder implements View.OnClickListener {

        // Outer adapter, reached by the delete callbacks
        final DistributionRouteAdapter adapter = DistributionRouteAdapter.this;

        private TextView startLocation;
        private ImageView line;
        private TextView endLocation;
        private CircleView matchNum;
        private TextView deleteView;
        private long routeId;
        private View frontLayout;
        /**
         * Package-visible because DeleteRouteDialogListener reads it to pick the route to delete.
         */
        int position;

        private User user;

        private DistributionRouteViewHolder() {}

        /**
         * Must run before bind, since bind writes to the views found here.
         */
        public void bindViews(View itemView) {
            frontLayout = itemView.findViewById(R.id.rl_front);
            frontLayout.setOnClickListener(this);
            startLocation = (TextView) itemView.findViewById(R.id.tv_start_location);
            line = (ImageView) itemView.findViewById(R.id.iv_line);
            endLocation = (TextView) itemView.findViewById(R.id.tv_end_location);
            matchNum = (CircleView) itemView.findViewById(R.id.tv_match_num);
            deleteView = (TextView) itemView.findViewById(R.id.tv_del);
            deleteView.setOnClickListener(this);
        }

        public void bind(int position) {
            routeId = getItem(position).getId();
            this.position = position;
            // A city id of 0 means no city is set, so the province name is shown instead; the end
            // point follows the same rule.
            if (getItem(position).getGoods_start().getCity().getRegion_id() == 0) {
                startLocation.setText(getItem(position).getGoods_start().getProvince().getRegion_name());
            } else {
                startLocation.setText(getItem(position).getGoods_start().getCity().getRegion_name());
            }
            if (getItem(position).getGoods_end().getCity().getRegion_id() == 0) {
                endLocation.setText(getItem(position).getGoods_end().getProvince().getRegion_name());
            } else {
                endLocation.setText(getItem(position).getGoods_end().getCity().getRegion_name());
            }
            // The badge is hidden when the count is 0, but its text is still set every time, so
            // the number is correct whenever it becomes visible again.
            if (getItem(position).getGoods_num() == 0) {
                matchNum.setVisibility(View.GONE);
            } else {
                matchNum.setVisibility(View.VISIBLE);
            }
            matchNum.setText(String.valueOf(getItem(position).getGoods_num()));
            matchNum.setBackgroundColor(getContext().getResources().getColor(R.color.circle_view_bg));

        }

        @Override
        public void onClick(View view) {
            // The delete button does not call the server itself; the request is sent only from the
            // dialog's confirm button.
            if (view.getId() == R.id.tv_del) {
                CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(getContext());
                builder.setTitle("提示");
                builder.setMessage("确定删除该路线么？");
                builder.setPositiveButton("确定", new DeleteRouteDialogListener(this));
                builder.setNegativeButton("取消", null);
                builder.create().show();
            } else if (view.getId() == R.id.rl_front) {
                long startId;
                String title;
                // The start id comes from the most specific level that is set: the area if its id
                // is nonzero, else the province if the city id is 0, else the city. For example,
                // area 0 and city 12 give city 12 and the city's name. The title is taken from the
                // same level.
                if (getItem(position).getGoods_start().getArea().getRegion_id() != 0) {
                    startId = getItem(position).getGoods_start().getArea().getRegion_id();
                    title = getItem(position).getGoods_start().getArea().getRegion_name();
                } else if (getItem(position).getGoods_start().getCity().getRegion_id() == 0) {
                    startId = getItem(position).getGoods_start().getProvince().getRegion_id();
                    title = getItem(position).getGoods_start().getProvince().getRegion_name();
                } else {
                    startId = getItem(position).getGoods_start().getCity().getRegion_id();
                    title = getItem(position).getGoods_start().getCity().getRegion_name();
                }

                long endId;
                // The end point uses the same precedence, but only its id is sent, not its name.
                if (getItem(position).getGoods_end().getArea().getRegion_id() != 0) {
                    endId = getItem(position).getGoods_end().getArea().getRegion_id();
                } else if (getItem(position).getGoods_end().getCity().getRegion_id() == 0) {
                    endId = getItem(position).getGoods_end().getProvince().getRegion_id();
                } else {
                    endId = getItem(position).getGoods_end().getCity().getRegion_id();
                }

                // The current user is read from the cache at click time. Only drivers and shippers
                // open a screen; any other user gets no action.
                user = (User) UserCache.getInstance().getCurrent();
                if (user.isDriver()) {
                    Intent intent = new Intent(getContext(), GoodsSourceActivity.class);
                    // Both target screens receive the same three extras: start id, end id and
                    // title.
                    intent.putExtra("goods_start",startId);
                    intent.putExtra("goods_end",endId);
                    intent.putExtra("title",title);
                    getContext().startActivity(intent);
                } else if(user.isShipper()){
                    Intent intent = new Intent(getContext(), CarSourceActivity.class);
                    intent.putExtra("goods_start",startId);
                    intent.putExtra("goods_end",endId);
                    intent.putExtra("title",title);
                    getContext().startActivity(intent);
                }
            }
        }

        /**
         * Only the id goes to the server. The position is used by DeleteSuccessListener to
         * capture, at send time, the route it will remove on success.
         */
        final void requestDelete(int position, long id) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("id", id);
            DeleteRouteCallback callback = new DeleteRouteCallback(this);
            ApiClient.request(ApiUrls.DEL_GOODS_LINE_URL, map, callback, new DeleteSuccessListener(this, position), new DeleteErrorListener(this));
        }

    }

}

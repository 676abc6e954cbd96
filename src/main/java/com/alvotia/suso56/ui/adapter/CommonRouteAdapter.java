/*
 * Shows each Route as a row with its start and end location names and a delete icon. Tapping the
 * icon opens a confirmation dialog. Confirming sends a delete request carrying the route's id
 * through RequestHelper. A successful reply removes that route from the adapter's list, redraws
 * the rows and calls the optional OnRouteDeletedListener. A failed reply shows a toast with the
 * server's reason, or a fixed message when the parsed response is null, and a transport error goes
 * to the network-error display. Each row view keeps its CommonRouteHolder in its tag, so recycled
 * rows are rebound rather than inflated again.
 */
package com.alvotia.suso56.ui.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import app.common.ApiUrls;
import app.net.RequestHelper;
import app.parse.ResponseCallback;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.base.BaseListAdapter;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.BaseServerResponse;
import com.alvotia.suso56.model.Route;
import com.alvotia.widget.CustomDialog;

import java.util.HashMap;
import java.util.Map;

public class CommonRouteAdapter extends BaseListAdapter<Route> {

    /**
     * Called only after the server confirms a deletion and the list has been updated; it may stay
     * null, and every use checks for that.
     */
    OnRouteDeletedListener listener;

    public CommonRouteAdapter(Context context) {
        super(context);
    }

    public void setListener(OnRouteDeletedListener listener) {
        this.listener = listener;
    }

    public interface OnRouteDeletedListener {
        void onDeleted();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        CommonRouteHolder holder;
        // A view with no tag has no holder to reuse, so a fresh row is inflated for it as well as
        // for a null view.
        if (view == null || view.getTag() == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.common_route_item, null);
            holder = new CommonRouteHolder();
            holder.initViews(view);
            view.setTag(holder);
        } else {
            holder = (CommonRouteHolder) view.getTag();
        }
        holder.bind(i);
        return view;
    }

    /**
     * One holder lives with each row view, and bind overwrites position every time the view is
     * reused, so the click and dialog handlers act on whichever row the view shows at that moment.
     */
    class CommonRouteHolder implements View.OnClickListener {
        private TextView startText, endText;
        private ImageView lineImage, deleteIcon;
        private long routeId;
        int position;


        public void initViews(View view) {
            startText = (TextView) view.findViewById(R.id.tv_start_location);
            lineImage = (ImageView) view.findViewById(R.id.iv_line);
            endText = (TextView) view.findViewById(R.id.tv_end_location);
            deleteIcon = (ImageView) view.findViewById(R.id.iv_delete_route);
            deleteIcon.setOnClickListener(this);
        }

        public void bind(int position) {
            routeId = getItem(position).getId();
            this.position = position;
            // A start city whose region id is 0 has no city level, so the province name is shown
            // instead; for example, a start of city id 0 in some province shows that province's
            // name.
            if (getItem(position).getGoods_start().getCity().getRegion_id() != 0) {
                startText.setText(getItem(position).getGoods_start().getCity().getRegion_name());
            } else if (getItem(position).getGoods_start().getCity().getRegion_id() == 0) {
                startText.setText(getItem(position).getGoods_start().getProvince().getRegion_name());
            }


            // The start's city also decides which level the end location shows.
            if (getItem(position).getGoods_start().getCity().getRegion_id() != 0) {
                endText.setText(getItem(position).getGoods_end().getCity().getRegion_name());
            } else if (getItem(position).getGoods_start().getCity().getRegion_id() == 0) {
                // This branch keys off the start's city, not the end's: a start city id of 0 shows
                // the end's province name even when the end has a city set.
                endText.setText(getItem(position).getGoods_end().getProvince().getRegion_name());
            }

        }

        /**
         * Builds a single "id" parameter and passes the parse callback, success listener and error
         * listener to RequestHelper.request; the row index is handed to the success listener so it
         * can capture the route before any reply arrives.
         */
        final void deleteRoute(final int position, long id) {
            String url = ApiUrls.DEL_GOODS_LINE_URL;
            Map<String, Object> params = new HashMap<>();
            params.put("id", id);
            DeleteRouteCallback2 callback = new DeleteRouteCallback2();
            // The success listener is built here, so its getItem(position) runs at request time,
            // while position still points at the route being deleted.
            RequestHelper.request(url, params, callback, new DeleteRouteSuccessListener(position), new DeleteRouteErrorListener());
        }

        @Override
        public void onClick(View v) {
            // Only the delete icon has this holder registered as its click listener, so other
            // views never reach this check.
            if (v.getId() == R.id.iv_delete_route) {
                CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(getContext());
                builder.setTitle("提示");
                builder.setMessage("确定删除该路线么？");
                builder.setPositiveButton("确定", new DeleteRouteConfirmListener());
                builder.setNegativeButton("取消", null);
                CustomDialog d = builder.create();
                d.show();
            }
        }

        /**
         * Reads the holder's position when the positive button is pressed, fetches the route there
         * and starts the delete request for that route's id.
         */
        class DeleteRouteConfirmListener implements DialogInterface.OnClickListener {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The dialog is closed before the request is sent.
                dialog.dismiss();
                Route route = getItem(position);
                long id = route.getId();
                deleteRoute(position, id);
            }
        }

        /**
         * Holds the index and the route at that index from request time. On success that route is
         * removed, wherever it sits in the list when the reply arrives.
         */
        class DeleteRouteSuccessListener implements Response.Listener {
            final int position;
            final Route route;

            DeleteRouteSuccessListener(int position) {
                this.position = position;
                this.route = getItem(position);
            }

            @Override
            public void onResponse(Object o) {
                // The raw Response.Listener delivers an Object; it is cast to the type that
                // DeleteRouteCallback2 is declared to produce.
                handleResponse((BaseServerResponse<Object>) o);
            }

            public void handleResponse(BaseServerResponse<Object> response) {
                if (response == null || !response.isSuccess()) {
                    AppBaseActivity.showToast(response == null ? "删除失败" : response.reason);
                } else {
                    getList().remove(route);
                    // The rows are redrawn before the listener runs, so the listener sees a list
                    // that no longer contains the route.
                    notifyDataSetChanged();
                    if (listener != null) {
                        listener.onDeleted();
                    }
                }
            }
        }
    }

    /**
     * Handles transport-level failures only; the list is left untouched and the listener is not
     * called.
     */
    class DeleteRouteErrorListener implements Response.ErrorListener {


        @Override
        public void onErrorResponse(VolleyError error) {
            AppBaseActivity.showNetworkError(error);
        }
    }

    /**
     * Adds no members; it only fixes ResponseCallback's type argument to
     * BaseServerResponse<Object> for the delete reply.
     */
    class DeleteRouteCallback2 extends ResponseCallback<BaseServerResponse<Object>> {

    }

}

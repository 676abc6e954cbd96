/*
 * Shows each Route as a row with start and end location names and no actions. The name at each end
 * is chosen by the same rule: the city name when the start's city region id is non-zero, otherwise
 * the province name. Each row view keeps its ProfileRouteHolder in its tag, and getView rebinds
 * that holder to the row's index on every call.
 */
package com.alvotia.suso56.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvotia.base.BaseListAdapter;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.Route;

public class ProfileRouteAdapter extends BaseListAdapter<Route> {
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ProfileRouteHolder holder;
        // Views lacking a tag are inflated again, since there is no holder to rebind.
        if (view == null || view.getTag() == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.profile_route_item, null);
            holder = new ProfileRouteHolder();
            holder.initViews(view);
            view.setTag(holder);
        } else {
            holder = (ProfileRouteHolder) view.getTag();
        }
        holder.bind(i);
        return view;
    }

    public ProfileRouteAdapter(Context context) {
        super(context);
    }

    private class ProfileRouteHolder implements View.OnClickListener {
        private TextView startText, endText;
        private ImageView lineImage, extraImage;
        /**
         * Both fields are overwritten on every bind, so they always describe the row the view
         * currently shows.
         */
        private long routeId;
        private int position;

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.iv_delete_route) {

            }
        }


        /**
         * Only the start and end text views are filled in later; lineImage is looked up but never
         * changed by bind.
         */
        public void initViews(View view) {
            startText = (TextView) view.findViewById(R.id.tv_start_location);
            lineImage = (ImageView) view.findViewById(R.id.iv_line);
            endText = (TextView) view.findViewById(R.id.tv_end_location);

        }


        public void bind(int position) {
            routeId = getItem(position).getId();
            this.position = position;
            // Example: start city id 5 shows the start city's name; start city id 0 falls back to
            // the start province's name.
            if (getItem(position).getGoods_start().getCity().getRegion_id() != 0) {
                startText.setText(getItem(position).getGoods_start().getCity().getRegion_name());
            } else if (getItem(position).getGoods_start().getCity().getRegion_id() == 0) {
                startText.setText(getItem(position).getGoods_start().getProvince().getRegion_name());
            }


            // The start's city also decides which level the end location shows.
            if (getItem(position).getGoods_start().getCity().getRegion_id() != 0) {
                // The end's level follows the start's city id, so a start with city id 0 shows the
                // end's province even if the end has a city.
                endText.setText(getItem(position).getGoods_end().getCity().getRegion_name());
            } else if (getItem(position).getGoods_start().getCity().getRegion_id() == 0) {
                endText.setText(getItem(position).getGoods_end().getProvince().getRegion_name());
            }

        }


    }
}

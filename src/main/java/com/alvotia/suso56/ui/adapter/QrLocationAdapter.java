/*
 * Shows a list of QrLocationBean records in their list order. Each row shows a one-based index,
 * the address, the operator name after a fixed label, the mobile number and the flow time
 * formatted to the minute. Tapping the number opens the phone dialer with it filled in. The
 * adapter reads the list it was given on every call, and getView keeps a QrLocationHolder in each
 * row's tag so recycled rows skip the view lookups.
 */
package com.alvotia.suso56.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.util.DateUtils2;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.QrLocationBean;

import java.util.List;

public class QrLocationAdapter extends BaseAdapter {

    Context context;
    List<QrLocationBean> routes;


    public QrLocationAdapter(Context context, List<QrLocationBean> routes) {
        this.context = context;
        this.routes = routes;
    }

    @Override
    public int getCount() {
        // The row count follows the current size of the list passed to the constructor.
        return routes.size();
    }

    @Override
    public Object getItem(int position) {
        return routes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the index, so it stays stable only while the list order does not
        // change.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        QrLocationHolder holder;
        // A recycled convertView is expected to carry the QrLocationHolder set on this branch.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_qr_location_item, null);
            holder = new QrLocationHolder();
            holder.positionText = (TextView) convertView.findViewById(R.id.tv_position);
            holder.addressText = (TextView) convertView.findViewById(R.id.tv_qr_addr);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_qr_name);
            holder.phoneText = (TextView) convertView.findViewById(R.id.tv_qr_phone);
            holder.timeText = (TextView) convertView.findViewById(R.id.tv_qr_time);
            convertView.setTag(holder);
        } else {
            holder = (QrLocationHolder) convertView.getTag();
        }
        // The index is shown one-based: position 0 shows "[1]", position 4 shows "[5]".
        holder.positionText.setText("[" + (position + 1) + "]");
        holder.addressText.setText(routes.get(position).getAddress());
        holder.nameText.setText("操作人:" + routes.get(position).getUser_name());
        holder.phoneText.setText(routes.get(position).getUser_mobile());
        holder.timeText.setText(DateUtils2.formatMinute(routes.get(position).getFlow_time()));
        // A new listener is attached on every bind and captures this call's position, so a
        // recycled row dials the number of the record it now shows.
        holder.phoneText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call.
                Uri uri = Uri.parse("tel:" + routes.get(position).getUser_mobile());
                Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    class QrLocationHolder {
        TextView positionText;
        TextView addressText;
        TextView nameText;
        TextView phoneText;
        TextView timeText;
    }

}

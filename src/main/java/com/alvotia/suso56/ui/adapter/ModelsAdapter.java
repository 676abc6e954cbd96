/*
 * Rows are recycled through a ModelsViewHolder kept in the view tag. The holder finds the label
 * once at inflation and sets the CarModels name on each bind.
 */
package com.alvotia.suso56.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alvotia.suso56.R;
import com.alvotia.suso56.model.CarModels;

import java.util.List;

/**
 * Adapter over a list of CarModels passed in by the caller, stored as it is. Each row shows one name
 * in a single label.
 */
public class ModelsAdapter extends BaseAdapter {

    private Context context;
    private List<CarModels> models;

    public ModelsAdapter(Context context, List<CarModels> models) {
        this.models = models;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The row count follows the list's current size, so items added to it appear after
        // notifyDataSetChanged.
        return models.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the list element itself, which bind relies on when it casts back to CarModels.
        return models.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ModelsViewHolder holder = null;
        // A view without a tag cannot supply a holder, so a new row is inflated in that case as
        // well.
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.models_item, null);
            holder = new ModelsViewHolder();
            holder.initViews(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ModelsViewHolder) convertView.getTag();
        }
        // Binding by position reads the list again each time, so a reused row shows the item now
        // at that position.
        holder.bind(position);
        return convertView;
    }

    private class ModelsViewHolder {

        private TextView label;

        private void initViews(View convertView) {
            label = (TextView) convertView.findViewById(R.id.tv_label_name);
        }

        private void bind(int position) {
            // getItem returns Object, so the result is cast back to CarModels.
            label.setText(((CarModels) getItem(position)).getName());
        }
    }



}

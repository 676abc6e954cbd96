/*
 * Turns Balance items into list rows built from the balance_list_item layout, keeping one
 * BalanceViewHolder in each row view's tag so a recycled view skips inflation and view lookup.
 */
package com.alvotia.suso56.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvotia.base.BaseListAdapter;
import com.alvotia.suso56.R;
import com.alvotia.suso56.model.Balance;

public class BalanceAdapter extends BaseListAdapter<Balance> {

    public BalanceAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BalanceViewHolder holder;
        // A view without a tag gets a fresh layout, inflated with no parent, so a recycled view
        // never reaches the cast below without a holder.
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.balance_list_item, null);
            holder = new BalanceViewHolder();
            holder.bindViews(convertView);
            convertView.setTag(holder);
        } else {
            holder = (BalanceViewHolder) convertView.getTag();
        }
        // bind runs on every call, for new and recycled views alike, with the item at this
        // position.
        holder.bind(getItem(position), position);
        return convertView;
    }

    private static class BalanceViewHolder {

        public void bindViews(View convertView) {
        }

        public void bind(Balance balance, int position) {
        }

    }
}

/*
 * Lists bills by handing each row to ViewHolderHelper.getView. It passes the context, the recycled
 * view, the position, the bill, the adapter's extra and BillViewHolder as the holder class.
 */
package com.alvotia.suso56.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.alvotia.base.TypedListAdapter;
import com.alvotia.suso56.model.Bill;

import holder.BillViewHolder;
import viewholder.ViewHolderHelper;

public class BillAdapter extends TypedListAdapter<Bill> {

    public BillAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return ViewHolderHelper.getView(getContext(), convertView, position, getItem(position), getExtra(), BillViewHolder.class);
    }
}

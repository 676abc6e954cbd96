/*
 * Opens the bill detail screen for a tapped list row and hands it the row's Bill under the "bill"
 * extra.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alvotia.suso56.model.Bill;
import com.alvotia.suso56.ui.BillDetailActivity;

class BillItemClickListener implements AdapterView.OnItemClickListener {
    final BillFragment fragment;

    BillItemClickListener(BillFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        // The adapter behind this list must hold Bill items, or this cast fails.
        Bill bill = (Bill) parent.getItemAtPosition(position);
        Intent intent = new Intent(fragment.getActivity(), BillDetailActivity.class);
        intent.putExtra("bill", bill);
        fragment.startActivity(intent);
    }
}

package com.alvotia.suso56.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alvotia.suso56.model.Bill;
import com.alvotia.suso56.ui.BillDetailActivity;

/**
 * Opens the detail screen for the tapped bill.
 */
class BillItemClickListener implements AdapterView.OnItemClickListener {
    final BillFragment fragment;

    BillItemClickListener(BillFragment paramBillFragment) {
        fragment = paramBillFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> paramAdapterView, View paramView, final int paramInt, long paramLong) {
        Bill localBill = (Bill) paramAdapterView.getItemAtPosition(paramInt);
        Intent localIntent = new Intent(fragment.getActivity(), BillDetailActivity.class);
        // The whole Bill goes into the extra under key "bill". This compiles only because Bill is
        // Serializable or Parcelable.
        localIntent.putExtra("bill", localBill);
        fragment.startActivity(localIntent);
    }
}

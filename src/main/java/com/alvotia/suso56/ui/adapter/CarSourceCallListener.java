/*
 * Handles the call button on a vehicle-source row. It reads the poster's phone number and dials
 * only when the current user's verification status permits it; otherwise it shows a toast naming
 * that status.
 */
package com.alvotia.suso56.ui.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.cache.UserCache;
import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.R;

/**
 * 拨号
 */
class CarSourceCallListener implements View.OnClickListener {

    final CarSourceAdapter.CarSourceViewHolder holder;
    final int position;

    CarSourceCallListener(CarSourceAdapter.CarSourceViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        String mobile = holder.adapter.getItem(position).getMobile();
        // The user is reloaded from UserCache on each click rather than cached, so the latest
        // verification status decides, and the adapter keeps a copy.
        holder.adapter.currentUser = UserCache.loadItems().getUser();
        // A null or empty number makes the click do nothing at all.
        if (mobile != null && !mobile.equals("")) {

            // Statuses 0, 1 and 3 each show their own message and stop. Any other status, for
            // example 2, reaches the call.
            if (holder.adapter.currentUser.getAuth_status() == 0) {
                AppBaseActivity.showToastRes(R.string.never_identity);
            } else if (holder.adapter.currentUser.getAuth_status() == 1) {
                AppBaseActivity.showToastRes(R.string.now_identity);
            } else if (holder.adapter.currentUser.getAuth_status() == 3) {
                AppBaseActivity.showToastRes(R.string.fail_identity);
            } else {
                Intent intent = new Intent();
                // ACTION_CALL places the call without showing the dialer, which on Android
                // requires the CALL_PHONE permission.
                intent.setAction(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + mobile));
                holder.adapter.getContext().startActivity(intent);
            }
        }
    }
}

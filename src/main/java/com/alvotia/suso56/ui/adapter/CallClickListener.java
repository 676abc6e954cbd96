/*
 * Handles a tap on a goods row's call button by reading that row's mobile number and then either
 * showing a toast about the current user's auth status or dialling. A null or empty mobile makes
 * the click do nothing.
 */
package com.alvotia.suso56.ui.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.R;
import app.cache.UserCache;

class CallClickListener implements View.OnClickListener {
    final GoodsSourceAdapter.GoodsSourceViewHolder holder;
    final int position;

    CallClickListener(GoodsSourceAdapter.GoodsSourceViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The row is looked up by the position captured when the listener was created at bind
        // time.
        String mobile = holder.adapter.getItem(position).getMobile();

        if (mobile != null && !mobile.equals("")) {
            // Reloads the cached user into the adapter's shared user field, which
            // ChatClickListener also overwrites.
            holder.adapter.user = UserCache.loadItems().getValue();
            if (holder.adapter.user.getAuth_status() == 0) {
                AppBaseActivity.showToastRes(R.string.never_identity);
            } else if (holder.adapter.user.getAuth_status() == 1) {
                AppBaseActivity.showToastRes(R.string.now_identity);
            } else if (holder.adapter.user.getAuth_status() == 3) {
                AppBaseActivity.showToastRes(R.string.fail_identity);
            } else {
                // Reached for any auth status other than 0, 1 or 3. ACTION_CALL places the call
                // directly rather than opening the dialer, and Android requires the CALL_PHONE
                // permission for it.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + mobile));
                holder.adapter.getContext().startActivity(intent);
            }
        }
    }
}

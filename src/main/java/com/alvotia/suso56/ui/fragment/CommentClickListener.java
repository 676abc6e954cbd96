/*
 * Click handler that opens CommentActivity for the driver whose id DispatchFragment holds, passing
 * that id under the extra key "user_id".
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.alvotia.suso56.ui.CommentActivity;

class CommentClickListener implements View.OnClickListener {
    final DispatchFragment fragment;
    CommentClickListener(DispatchFragment fragment)
    {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), CommentActivity.class);
        intent.putExtra("user_id", fragment.driverId);
        fragment.startActivity(intent);
    }
}

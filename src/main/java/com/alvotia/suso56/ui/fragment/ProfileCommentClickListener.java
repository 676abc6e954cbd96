/*
 * Opens CommentActivity from DriverProfileFragment when the bound view is clicked, passing the
 * fragment's userId.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.alvotia.suso56.ui.CommentActivity;

class ProfileCommentClickListener implements View.OnClickListener {

    ProfileCommentClickListener(DriverProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.fragment.getActivity(), CommentActivity.class);
        // The fragment's userId field is read at click time, not when the listener is built.
        intent.putExtra("user_id", this.fragment.userId);
        this.fragment.startActivity(intent);
    }

    final DriverProfileFragment fragment;



}

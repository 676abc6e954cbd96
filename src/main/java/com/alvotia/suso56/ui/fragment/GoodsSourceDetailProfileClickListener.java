/*
 * Action-sheet entry that closes the sheet and sends a friend request for the goods owner's user
 * id through the fragment's requestFriend.
 */
package com.alvotia.suso56.ui.fragment;

import android.view.View;

import com.alvotia.widget.ActionSheet;

class GoodsSourceDetailProfileClickListener implements View.OnClickListener {

    final GoodsSourceDetailFragment fragment;
    final ActionSheet actionSheet;


    GoodsSourceDetailProfileClickListener(GoodsSourceDetailFragment fragment, ActionSheet actionSheet) {
        this.fragment = fragment;
        this.actionSheet = actionSheet;
    }

    @Override
    public void onClick(View v) {

        actionSheet.close();
        fragment.requestFriend(fragment.goods.getUser_id());

    }
}

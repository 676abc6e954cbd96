/*
 * Action-sheet entry that starts a chat with the goods owner: it closes the sheet, checks the
 * owner id, and then opens EMChatActivity with that user's id, head picture and name.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.alvotia.base.AppBaseActivity;
import com.alvotia.suso56.ui.EMChatActivity;
import com.alvotia.widget.ActionSheet;

class GoodsSourceDetailChatClickListener implements View.OnClickListener {

    final GoodsSourceDetailFragment fragment;
    final ActionSheet actionSheet;


    GoodsSourceDetailChatClickListener(GoodsSourceDetailFragment fragment, ActionSheet actionSheet) {
        this.fragment = fragment;
        this.actionSheet = actionSheet;
    }

    @Override
    public void onClick(View v) {

        actionSheet.close();

        // An owner id of 0 leaves no user to chat with. An id equal to the current user's would
        // open a chat with oneself. Both cases end with a toast instead of opening the chat
        // screen.
        if (fragment.goods.getUser_id() == 0) {
            AppBaseActivity.showToast("无法与该发货人聊天");
        } else if (fragment.goods.getUser_id() == fragment.user.getUser_id()) {
            AppBaseActivity.showToast("无法与本人聊天");
        } else {
            Intent intent = new Intent(fragment.getActivity(), EMChatActivity.class);
            intent.putExtra("userId", fragment.goods.getUser_id());
            intent.putExtra("toPic", fragment.goods.getHead_pic());
            intent.putExtra("toName", fragment.goods.getName());
            fragment.startActivity(intent);
        }
    }
}

/*
 * Handles the confirm button of the dialog shown after a friend is added. It closes that dialog
 * and opens the chat screen for the driver held by DispatchFragment, which it reaches through the
 * response listener that built the dialog.
 */
package com.alvotia.suso56.ui.fragment;

import android.content.Intent;

import com.alvotia.suso56.ui.ChattingActivity;
import com.alvotia.widget.NormalDialog;

class AddFriendConfirmListener implements NormalDialog.NormalButtonListener {
    final AddFriendResponseListener listener;
    final NormalDialog dialog;

    AddFriendConfirmListener(AddFriendResponseListener listener, NormalDialog dialog)
    {
        this.listener = listener;
        this.dialog = dialog;
    }
    @Override
    public void onClick2(NormalDialog clickedDialog) {
        this.dialog.dismiss();
        /** 跳转到聊天界面 **/
        Intent intent = new Intent(this.listener.fragment.getActivity(), ChattingActivity.class);
        // User id, name and head picture are read from the fragment's driver at click time, so
        // driver must still be set then.
        intent.putExtra("userId", this.listener.fragment.driver.getUser_id());
        intent.putExtra("name", this.listener.fragment.driver.getName());
        intent.putExtra("fPic", this.listener.fragment.driver.getHead_pic());
        this.listener.fragment.startActivity(intent);
    }
}

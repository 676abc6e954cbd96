/*
 * Opens EMChatActivity for the tapped contact, passing its user id, head image URL and name as the
 * userId, toPic and toName extras. The position indexes the activity's contacts list directly, so
 * that list must be the one the adapter shows, in the same order.
 */
package com.alvotia.suso56.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alvotia.base.AppBaseActivity;

class ContactItemClickListener implements AdapterView.OnItemClickListener {
   final ContactActicity activity;

   ContactItemClickListener(ContactActicity activity) {
      this.activity = activity;
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      // A contact whose user id is 0 gets a toast instead of a chat.
      if(this.activity.contacts.get(position).getUser_id() == 0L) {
         AppBaseActivity.showToast("无效的好友");
      } else {
         Intent intent = new Intent(this.activity, EMChatActivity.class);
         intent.putExtra("userId", this.activity.contacts.get(position).getUser_id());
         intent.putExtra("toPic", this.activity.contacts.get(position).getHeadUrl());
         intent.putExtra("toName", this.activity.contacts.get(position).getName());
         this.activity.startActivity(intent);
      }
   }
}
